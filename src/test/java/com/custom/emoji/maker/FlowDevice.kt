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
import androidx.compose.ui.ExperimentalComposeUiApi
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Plays the part of the device for the app under Robolectric: starts the activities the app asks
 * for (Robolectric only records startActivity), keeps the back stack, closes finished activities,
 * lets time pass, taps what shows a text, and tells what the screen shows.
 */
class FlowDevice {
    val app: Application = ApplicationProvider.getApplicationContext()
    private val stack = ArrayList<ActivityController<out Activity>>()
    /** Those of [stack] that are paused and stopped (under another one, or the app in the background). */
    private val stopped = HashSet<ActivityController<out Activity>>()
    /** Intents the app sent to other programs (a browser, WhatsApp, a share sheet). */
    val sentOut = ArrayList<Intent>()
    val top: Activity? get() = stack.lastOrNull()?.get()

    init {
        // Frames come as time passes, one each 16 ms, as on a device: a looping animation (the
        // loading popup's) then never keeps the main looper busy for good.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!, ms: Long = 2000): FlowDevice {
        start(intent)
        return settle(ms)
    }

    private fun start(intent: Intent) {
        val component = intent.component
        if (component == null || component.packageName != app.packageName) {
            sentOut.add(intent)
            return
        }
        stack.lastOrNull()?.let { if (!it.get().isFinishing) stop(it) }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<Activity>
        stack.add(Robolectric.buildActivity(cls, intent).setup())
    }

    /** Lets [ms] milliseconds pass on the main looper, starting and closing activities as asked. */
    fun settle(ms: Long = 2000): FlowDevice {
        var left = ms
        while (left > 0) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            left -= 100
            while (true) {
                val next = shadowOf(app).nextStartedActivity ?: break
                start(next)
            }
            // Finished activities close wherever they are; the one then on top comes back.
            val finished = stack.filter { it.get().isFinishing }
            for (done in finished) {
                stack.remove(done)
                if (stopped.remove(done)) done.destroy() else done.pause().stop().destroy()
            }
            if (finished.isNotEmpty()) stack.lastOrNull()?.let { resume(it) }
        }
        return this
    }

    /** Sends the app to the background and brings it back, as the home button and the launcher do. */
    fun backgroundAndReturn(): FlowDevice {
        stack.lastOrNull()?.let { stop(it) }
        settle(500)
        stack.lastOrNull()?.let { resume(it) }
        return settle()
    }

    /** A stopped activity's window hides, as the system hides it, and shows again when it comes back. */
    private fun stop(c: ActivityController<out Activity>) {
        if (!stopped.add(c)) return
        c.pause().stop()
        c.get().window.decorView.visibility = View.INVISIBLE
    }

    private fun resume(c: ActivityController<out Activity>) {
        if (!stopped.remove(c)) return
        c.get().window.decorView.visibility = View.VISIBLE
        c.restart().resume()
    }

    fun pressBack(): FlowDevice {
        (top as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: top?.onBackPressed()
        return settle()
    }

    private fun roots(): List<View> {
        @Suppress("UNCHECKED_CAST")
        val views = WindowManagerGlobal::class.java.getDeclaredField("mViews")
            .apply { isAccessible = true }.get(WindowManagerGlobal.getInstance()) as List<View>
        return views.filter { it.isAttachedToWindow && it.visibility == View.VISIBLE && it.width > 0 }
    }

    // Compose runs a pending measure (a lazy list's new items) on draw, which Robolectric skips.
    @OptIn(ExperimentalComposeUiApi::class)
    private fun composeNodes(): List<SemanticsNode> = roots().flatMap { allViews(it) }
        .filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }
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
    fun tap(text: String): FlowDevice {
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
