package com.custom.emoji.maker

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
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
import androidx.compose.ui.text.AnnotatedString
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
class Device {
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

    /**
     * Starts [intent] and lets [ms] pass. A screen of the app started on its own counts as the app
     * coming to the foreground, so the hot splash shows over it first and closes (3 s covers that).
     */
    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!, ms: Long = 3000): Device {
        start(intent)
        return settle(ms)
    }

    /** As on a device: the one below pauses, the new one starts and resumes, then the one below stops. */
    private fun start(intent: Intent) {
        val component = intent.component
        if (component == null || component.packageName != app.packageName) {
            sentOut.add(intent)
            return
        }
        val below = stack.lastOrNull()?.takeUnless { it.get().isFinishing || it in stopped }
        below?.pause()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<Activity>
        stack.add(Robolectric.buildActivity(cls, intent).setup())
        below?.let { stop(it, paused = true) }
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
            // Finished activities close wherever they are; the one then on top comes back before
            // a finished one that showed stops, as on a device.
            val finished = stack.filter { it.get().isFinishing }
            stack.removeAll(finished)
            val shown = finished.filterNot { stopped.remove(it) }.onEach { it.pause() }
            if (finished.isNotEmpty()) stack.lastOrNull()?.let { resume(it) }
            shown.forEach { it.stop() }
            finished.forEach { it.destroy() }
        }
        return this
    }

    /**
     * Sends the app to the background and brings it back, as the home button and the launcher do;
     * returns at once, with what the return started (the hot splash) on top.
     */
    fun backgroundAndReturn(): Device {
        stack.lastOrNull()?.let { stop(it) }
        settle(500)
        stack.lastOrNull()?.let { resume(it) }
        return settle(200)
    }

    /** A stopped activity's window hides, as the system hides it, and shows again when it comes back. */
    private fun stop(c: ActivityController<out Activity>, paused: Boolean = false) {
        if (!stopped.add(c)) return
        if (!paused) c.pause()
        c.stop()
        c.get().window.decorView.visibility = View.INVISIBLE
    }

    private fun resume(c: ActivityController<out Activity>) {
        if (!stopped.remove(c)) return
        c.get().window.decorView.visibility = View.VISIBLE
        c.restart().resume()
    }

    /**
     * Closes the screens and runs what is left in the main looper. Robolectric drops it at a test's
     * end; a dropped Compose dispatch would leave the next tests' screens without recomposition.
     */
    fun close() {
        while (top != null) {
            top!!.finish()
            settle(100)
        }
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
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

    // Compose runs a pending measure (a lazy list's new items) on draw, which Robolectric skips.
    @OptIn(ExperimentalComposeUiApi::class)
    fun nodes(): List<SemanticsNode> = roots().flatMap { allViews(it) }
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
        return views + nodes().mapNotNull { textOf(it) }.filter { it.isNotBlank() }
    }

    /** Taps the last Compose node that shows exactly [text] (a popup's button over the page). */
    fun tapLast(text: String): Device {
        var n = nodes().last { textOf(it) == text }
        while (n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent!!
        n.config[SemanticsActions.OnClick].action!!.invoke()
        return settle(500)
    }

    /** Types [text] into the first text field that shows. */
    fun type(text: String): Device {
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        return settle(200)
    }

    /** Taps the first View or Compose node whose text contains [text] (or its clickable parent). */
    fun tap(text: String): Device {
        val node = nodes().firstOrNull { textOf(it)?.contains(text) == true }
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
