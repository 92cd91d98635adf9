package com.custom.emoji.maker.dbg

import android.content.Intent
import com.custom.emoji.maker.Device
import com.custom.emoji.maker.GuideActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DbgTest {
    @Test
    fun loading() {
        val d = Device()
        d.launch(Intent(d.app, GuideActivity::class.java))
        (d.top as GuideActivity).setShowLoading(true)
        val t0 = System.currentTimeMillis()
        for (i in 1..30) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            println("DBG idle $i " + (System.currentTimeMillis() - t0) + " " + d.texts())
        }
        d.top!!.finish()
        for (i in 1..30) {
            d.settle(10)
            println("DBG after finish $i " + (System.currentTimeMillis() - t0) + " " + d.texts())
        }
    }

    fun flow() {
        val d = Device().launch().settle(4000)
        println("DBG start " + d.top + d.texts())
        d.tap("Confirm")
        println("DBG confirm " + d.top + d.texts())
        for (i in 1..5) {
            d.tap("Continue")
            println("DBG continue $i " + d.top + d.texts())
        }
    }

    fun guide() {
        val d = Device()
        d.launch(Intent(d.app, GuideActivity::class.java))
        println("DBG launched " + d.texts())
        d.snapshot(File("target/dbg"), "g0")
        val t0 = System.currentTimeMillis()
        for (i in 1..20) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            println("DBG idle $i " + (System.currentTimeMillis() - t0))
        }
        println("DBG tapping")
        val node = d.texts()
        println("DBG texts $node")
        d.tap("Continue")
        println("DBG tapped " + d.texts())
        d.snapshot(File("target/dbg"), "g1")
    }
}
