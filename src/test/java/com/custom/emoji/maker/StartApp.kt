package com.custom.emoji.maker

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start (README): launches the manifest's launcher activity as a device would, shows the
 * splash and lets it run out, then taps each text of -Dstart.taps ("A;B;..."; "back" presses back,
 * "home" leaves the app and returns, "type:X" types X, "last:X" taps the last X, a popup's). Each
 * screen reached is written to target/start/NN.png and NN.txt.
 * Not part of the test run (pom.xml's surefire excludes it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val out = File("target/start").apply { deleteRecursively() }
        val device = Device().launch(ms = 1000)
        var step = 0
        device.snapshot(out, "%02d".format(step++))
        device.settle(3000).snapshot(out, "%02d".format(step++))
        System.getProperty("start.taps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach {
            when (it) {
                "back" -> device.pressBack()
                "home" -> device.backgroundAndReturn().snapshot(out, "%02d".format(step++))
                else -> if (it.startsWith("type:")) device.type(it.removePrefix("type:"))
                    else if (it.startsWith("last:")) device.tapLast(it.removePrefix("last:"))
                    else device.tap(it)
            }
            Thread.sleep(1000) // images load on the app's own threads, in real time
            device.settle(2000).snapshot(out, "%02d".format(step++))
        }
        out.listFiles()!!.filter { it.name.endsWith(".txt") }.sorted().forEach {
            println("== ${it.name}\n${it.readText()}")
        }
    }
}
