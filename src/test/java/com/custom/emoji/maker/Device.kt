package com.custom.emoji.maker

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Plays the part of the device for the app under Robolectric: starts the activities the app asks
 * for (Robolectric only records startActivity), keeps the back stack, closes finished activities,
 * lets time pass, taps what shows a text, and tells what the screen shows.
 */
class Device {
    val app: Application = ApplicationProvider.getApplicationContext()
    private val stack = ArrayList<ActivityController<out Activity>>()
    /** Intents the app sent to other programs (a browser, WhatsApp, a share sheet). */
    val sentOut = ArrayList<Intent>()
    val top: Activity? get() = stack.lastOrNull()?.get()

    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): Device {
        start(intent)
        return settle()
    }

    private fun start(intent: Intent) {
        val component = intent.component
        if (component == null || component.packageName != app.packageName) {
            sentOut.add(intent)
            return
        }
        stack.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<Activity>
        stack.add(Robolectric.buildActivity(cls, intent).setup())
    }

    /** Lets [ms] milliseconds pass on the main looper, starting and closing activities as asked. */
    fun settle(ms: Long = 2000): Device {
        var left = ms
        while (left > 0) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            left -= 100
            while (true) {
                val next = shadowOf(app).nextStartedActivity ?: break
                start(next)
            }
            while (stack.isNotEmpty() && stack.last().get().isFinishing) {
                stack.removeAt(stack.size - 1).pause().stop().destroy()
                stack.lastOrNull()?.let { if (!it.get().isFinishing) it.restart().resume() }
            }
        }
        return this
    }

    /** Sends the app to the background and brings it back, as the home button and the launcher do. */
    fun backgroundAndReturn(): Device {
        stack.lastOrNull()?.pause()?.stop()
        settle(500)
        stack.lastOrNull()?.restart()?.resume()
        return settle()
    }

    fun pressBack(): Device {
        (top as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: top?.onBackPressed()
        return settle()
    }

    private fun roots(): List<View> {
        @Suppress("UNCHECKED_CAST")
        val views = WindowManagerGlobal::class.java.getDeclaredField("mViews")
            .apply { isAccessible = true }.get(WindowManagerGlobal.getInstance()) as List<View>
        return views.filter { it.isAttachedToWindow && it.visibility == View.VISIBLE && it.width > 0 }
    }

    private fun composeNodes(): List<SemanticsNode> = roots().flatMap { allViews(it) }
        .filterIsInstance<ViewRootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    private fun allViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    private fun textOf(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
            ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")

    /** The texts that show now: those of Views and of Compose nodes, top to bottom. */
    fun texts(): List<String> {
        val views = roots().flatMap { allViews(it) }
            .filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
        return views + composeNodes().mapNotNull { textOf(it) }.filter { it.isNotBlank() }
    }

    /** Taps the first View or Compose node whose text contains [text] (or its clickable parent). */
    fun tap(text: String): Device {
        val node = composeNodes().firstOrNull { textOf(it)?.contains(text) == true }
        if (node != null) {
            var n: SemanticsNode? = node
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            val action = n?.config?.getOrNull(SemanticsActions.OnClick)?.action
                ?: error("'$text' shows but nothing around it takes a tap")
            action.invoke()
            return settle()
        }
        var view: View? = roots().flatMap { allViews(it) }
            .firstOrNull { it is TextView && it.isShown && it.text.contains(text) }
            ?: error("no '$text' on the screen: ${texts()}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        return settle()
    }

    /** Writes what the screen shows: a PNG of every window and the visible texts. */
    fun snapshot(dir: File, name: String) {
        dir.mkdirs()
        val roots = roots()
        val base = roots.firstOrNull() ?: return
        val bitmap = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        roots.forEach { root ->
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "$name.txt").writeText(
            "activity: ${top?.javaClass?.simpleName}\n" + texts().joinToString("\n") +
                sentOut.joinToString("") { "\nsent out: $it" } + "\n"
        )
    }
}
