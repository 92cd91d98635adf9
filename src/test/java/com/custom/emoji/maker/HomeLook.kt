package com.custom.emoji.maker

import android.content.Intent
import com.custom.emoji.maker.utils.EmojiFileUtils
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp-xhdpi")
class HomeLook {
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun look() {
        val d = Device()
        while (runBlocking { EmojiFileUtils.getAllInsideEmojiLibrary(d.app) }.count { it.emojiList.size == 4 && it.maskImgPath != null } < 4) Thread.sleep(20)
        repeat(6) { i ->
            d.launch(Intent(d.app, MainActivity::class.java))
            val a = d.top as MainActivity
            fun all(v: android.view.View): List<android.view.View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
            val root = all(a.window.decorView).filterIsInstance<androidx.compose.ui.platform.ViewRootForTest>().single()
            val before = d.texts().size
            root.measureAndLayoutForTest()
            val mal = d.texts().size
            val lr = root.view.isLayoutRequested
            root.view.invalidate(); d.settle(200)
            println("RUN$i before=$before afterMeasureAndLayout=$mal afterInvalidate=${d.texts().size} layoutRequested=$lr decorLR=${a.window.decorView.isLayoutRequested}")
            a.finish(); d.settle()
        }
    }
}
