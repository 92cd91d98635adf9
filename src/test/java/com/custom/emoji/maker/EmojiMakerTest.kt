/*
 * Drives the emoji maker screen under Robolectric through Compose semantics nodes and compares
 * canvas bitmaps to see what a tap changed. maker() launches the activity and waits for the part
 * bar. addPart taps a cell and polls until the canvas bitmap differs from the one taken before.
 * waitFor polls in real time and pushes snapshot notifications so that work done off the main
 * thread reaches the screen. The shared state is reset around every test: the parts list is
 * cleared before it, and AdStandIn.fill and AdManager.cacheAds are reset after it. toChooseFolder
 * chains maker, a part, Done and Save, so the folder tests start from the chooser popup.
 */
package com.custom.emoji.maker

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.anythink.core.api.AdStandIn
import com.custom.emoji.maker.utils.AdManager
import com.custom.emoji.maker.utils.EmojiFileUtils
import com.outsbook.libs.canvaseditor.CanvasEditorView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The maker: parts, unlock, undo/redo, preview, save to a folder, the completion page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EmojiMakerTest {
    /**
     * One Device per test instance; noFill closes it after each test, and every helper reaches the
     * screen through its top activity.
     */
    private val device = Device()

    /**
     * maker() waits for more than three part cells, which the part bar shows only once the list
     * cleared here has been read again.
     */
    @Before
    fun readPartsAgain() {
        // The parts are read once per process; each test has a fresh database, so read them again.
        EmojiFileUtils.emojiMakerPartFolder.clear()
    }

    /**
     * Tests that turn AdStandIn.fill on rely on this reset, so an ad that filled in one test
     * cannot unlock a part in the next.
     */
    @After
    fun noFill() {
        AdStandIn.fill = false
        AdManager.cacheAds.clear() // a filled ad left parked would fill the next test's unlock
        device.close()
    }

    /** Lets real time pass too: the parts, Glide, Room and the folder list work off the main thread. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // Fifteen seconds of wall-clock time; on timeout the failure message carries every text on
        // screen, showing where the flow stopped.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what: ${device.texts()}" }
            // Each round sleeps 20 ms of real time for the background threads and then settles the
            // device for 100 ms so that posted main-thread work runs.
            Thread.sleep(20)
            // Robolectric resets the main looper between tests, which stops Compose's own sender of
            // these (started once per process); writes from other threads then never recompose.
            Snapshot.sendApplyNotifications()
            device.settle(100)
        }
    }

    /**
     * Returns only after at least four part cells show, because the tests tap indexes up to 3 and
     * treat index 3 as a locked part.
     */
    private fun maker(): EmojiMakerActivity {
        device.launch(Intent(device.app, EmojiMakerActivity::class.java))
        // The cast throws if the launch left some other activity on top.
        val maker = device.top as EmojiMakerActivity
        waitFor("the parts") { partCells(maker).size > 3 }
        return maker
    }

    /**
     * The tests never read the editor's state; picture() takes a fresh bitmap of the canvas each
     * time, and they compare these bitmaps with sameAs.
     */
    private val EmojiMakerActivity.canvas get() = findViewById<CanvasEditorView>(R.id.emoji_maker)!!
    private fun EmojiMakerActivity.picture(): Bitmap = canvas.downloadBitmap()

    /**
     * A Compose root yields all of its unmerged semantics nodes without any further descent, any
     * other group recurses into its children, and a leaf view yields none.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Invokes the semantics click action directly rather than sending a touch, then settles 3000
     * ms so that dialogs and state changes finish.
     */
    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        device.settle(3000)
    }

    /** The part cells of the tab on show: the clickable nodes of the part bar that are not tabs. */
    private fun partCells(maker: EmojiMakerActivity) = nodes(maker.findViewById<ComposeView>(R.id.part_bar_compose)!!)
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Role) == null }

    /**
     * The index follows the semantics order of the cells of the tab on show; an index past the end
     * throws.
     */
    private fun tapPart(maker: EmojiMakerActivity, index: Int) = click(partCells(maker)[index])

    /** Taps a free part and waits until the canvas shows it. */
    private fun addPart(maker: EmojiMakerActivity, index: Int): Bitmap {
        // The wait ends on any pixel change, so a part that drew nothing would run waitFor into
        // its timeout.
        val before = maker.picture()
        tapPart(maker, index)
        waitFor("part $index on the canvas") { !maker.picture().sameAs(before) }
        return maker.picture()
    }

    /**
     * Also searches other attached windows, so dialogs and popups that open in their own window
     * are found too.
     */
    private fun allNodes(): List<SemanticsNode> = device.top!!.window.decorView.let { nodes(it) } + dialogNodes()

    /**
     * Reads the private mViews list of WindowManagerGlobal, which holds the root views of every
     * window the process added, and leaves out the activity's decor view, which allNodes already
     * walks.
     */
    private fun dialogNodes(): List<SemanticsNode> {
        @Suppress("UNCHECKED_CAST")
        val views = android.view.WindowManagerGlobal::class.java.getDeclaredField("mViews")
            .apply { isAccessible = true }.get(android.view.WindowManagerGlobal.getInstance()) as List<View>
        return views.filter { it.isAttachedToWindow && it !== device.top!!.window.decorView }.flatMap { nodes(it) }
    }

    /** Taps the button whose text is exactly [text]. */
    private fun tapExact(text: String) {
        // Joining the pieces of an annotated text allows an exact match against a label split into
        // spans; first throws if no node matches.
        var node: SemanticsNode? = allNodes().first {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text } == text
        }
        // The Text often sits on a child of the clickable node, so this climbs the parents;
        // reaching the root without a click action ends in a null-pointer failure.
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        click(node)
    }

    /**
     * The tests pair tab 0 with the cells shown at launch, so partPath(0, 3) is the part that
     * tapPart(maker, 3) targets.
     */
    private fun partPath(tab: Int, index: Int) = EmojiFileUtils.emojiMakerPartFolder[tab].singleFileList[index].path

    /**
     * Blocks the test thread on a DAO lookup on the IO dispatcher; a row for the path is what the
     * unlock tests count as unlocked.
     */
    private fun stored(path: String) = runBlocking(Dispatchers.IO) { App.instance.emojiPartDao.findByPath(path) } != null

    /** From the maker: a free part, Done, Save; the choose-folder popup shows. */
    private fun toChooseFolder(): EmojiMakerActivity {
        // Each step asserts that its screen showed: Cancel marks the preview, and Save to folder
        // marks the chooser.
        val maker = maker()
        addPart(maker, 0)
        device.tap(maker.getString(R.string.complete))
        assertTrue(device.texts().contains(maker.getString(R.string.cancel)))
        device.tap(maker.getString(R.string.preview_emoji_popup_save_button_text))
        assertTrue(device.texts().contains(maker.getString(R.string.save_to_folder)))
        // The folder list loads off the main thread, so the Add button shows only after this wait.
        waitFor("the folders") { device.texts().contains(maker.getString(R.string.add)) }
        return maker
    }

    /**
     * one and two are the canvas after each add; undo must give back exactly the one-part picture
     * and redo the two-part one.
     */
    @Test
    fun twoFreePartsThenUndoLeavesOneAndRedoTwo() {
        val maker = maker()
        val empty = maker.picture()
        val one = addPart(maker, 0)
        val two = addPart(maker, 1)
        assertFalse(one.sameAs(empty))
        // Undo and redo are plain views, so performClick is used here instead of a semantics
        // action.
        maker.findViewById<View>(R.id.btn_undo)!!.performClick()
        assertTrue(maker.picture().sameAs(one))
        maker.findViewById<View>(R.id.btn_redo)!!.performClick()
        assertTrue(maker.picture().sameAs(two))
    }

    @Test
    fun lockedPartWithNoFillShowsErrorTipsAndRetryUnlocksOnceAnAdFills() {
        val maker = maker()
        val empty = maker.picture()
        // Index 3 is locked: the tap opens the unlock dialog and leaves the canvas as it was.
        tapPart(maker, 3)
        assertTrue(device.texts().contains(maker.getString(R.string.unlock_emoji_part_title)))
        assertTrue(maker.picture().sameAs(empty))
        // With fill off the rewarded ad never fills: the error tips show, loading is hidden and no
        // row is stored.
        device.tap(maker.getString(R.string.unlock_now))
        val texts = device.texts()
        assertTrue(texts.contains(maker.getString(R.string.error)))
        assertTrue(texts.contains(maker.getString(R.string.tips_net_unlock_error)))
        assertFalse(maker.isShowLoading)
        assertFalse(stored(partPath(0, 3)))

        // The retry now gets a filled ad; the wait needs both the stored row and a changed canvas.
        AdStandIn.fill = true
        device.tap(maker.getString(R.string.retry))
        waitFor("the unlocked part") { stored(partPath(0, 3)) && !maker.picture().sameAs(empty) }
    }

    @Test
    fun aRewardThatLoadsWhileTheAppIsAwayEndsTheLoadingWithRetryTips() {
        val maker = maker()
        tapPart(maker, 3)
        AdStandIn.fill = true
        // Tapped without letting time pass: the ad fills while the app is away.
        val unlock = allNodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == maker.getString(R.string.unlock_now) } == true }
        // Finds the clickable ancestor as tapExact does, but invokes the action directly so that
        // click()'s 3000 ms settle does not run before the app leaves.
        generateSequence(unlock) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Turned off before the app goes away and comes back, so only the unlock tapped above saw
        // a filled ad.
        AdStandIn.fill = false
        device.backgroundAndReturn().settle(3000)
        assertFalse(maker.isShowLoading)
        assertTrue(device.texts().contains(maker.getString(R.string.tips_skip_ad_unlock_error)))
    }

    @Test
    fun rewardedUnlockStoresThePartAndAddsIt() {
        // Set before the launch, so the first unlock attempt already fills.
        AdStandIn.fill = true
        val maker = maker()
        val empty = maker.picture()
        tapPart(maker, 3)
        device.tap(maker.getString(R.string.unlock_now))
        waitFor("the unlocked part") { !maker.picture().sameAs(empty) }
        assertTrue(stored(partPath(0, 3)))
        // The unlock also marks the part's list entry as usable, and no tips dialog is left open.
        assertTrue(EmojiFileUtils.emojiMakerPartFolder[0].singleFileList[3].isUsable)
        assertNull(maker.tipsEntity)
    }

    @Test
    fun savingToAFolderWritesOneWebpAndOpensTheCompletionPageNamingIt() {
        val maker = toChooseFolder()
        val folder = maker.getString(R.string.default_folder_name)
        device.tap(maker.getString(R.string.add))
        waitFor("the completion page") { device.top is EmojiCompleteActivity }
        // listFiles gives null when the folder was never made, which fails at the !!.
        val files = File(maker.cacheDir, "${EmojiFileUtils.CUSTOM_FOLDER}/$folder").listFiles()!!
        assertEquals(1, files.size)
        // Exactly one file, whose name fits the pattern of digits between a fixed prefix and the
        // .webp extension.
        assertTrue(files[0].name.matches(Regex("ab\\d+\\.webp")))
        assertTrue(device.top is EmojiCompleteActivity)
        // Saving opens the completion page and closes the maker, and the page names the folder in
        // corner brackets.
        assertTrue(maker.isFinishing)
        assertTrue(device.texts().any { it.contains("「$folder」") })
    }

    @Test
    fun creatingAFolderFromTheChooserListsItThere() {
        val maker = toChooseFolder()
        device.tap(maker.getString(R.string.create))
        // The first node with a set-text action is the folder name field; the text goes in through
        // the action, not through typing.
        val field = allNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Cats"))
        device.settle(500)
        // tapExact confirms the dialog's create button; device.tap above only opened the dialog.
        tapExact(maker.getString(R.string.create))
        assertTrue(device.texts().contains(maker.getString(R.string.save_to_folder)))
        // The new folder appears in the LiveData from a background write; value!! fails if the
        // list was never loaded.
        waitFor("the new folder") { EmojiFileUtils.customEmojiFolders.value!!.any { it.title == "Cats" } }
        // Robolectric keeps Compose's dispatcher across tests, and a later test's dialog may not
        // recompose on a LiveData change; the chooser composed anew shows the list as it is.
        maker.popupState = EmojiMakerActivity.PopupState.NONE
        device.settle(500)
        device.tap(maker.getString(R.string.complete))
        device.tap(maker.getString(R.string.preview_emoji_popup_save_button_text))
        assertTrue(device.texts().contains("Cats"))
        // Creating the folder also made its directory under the cache.
        assertTrue(File(maker.cacheDir, "${EmojiFileUtils.CUSTOM_FOLDER}/Cats").isDirectory)
    }

    @Test
    fun createAnotherOpensTheMaker() {
        val maker = toChooseFolder()
        device.tap(maker.getString(R.string.add))
        waitFor("the completion page") { device.top is EmojiCompleteActivity }
        val complete = device.top as EmojiCompleteActivity
        device.tap(complete.getString(R.string.create_another))
        // Create another closes the completion page and puts a maker back on top.
        assertTrue(complete.isFinishing)
        assertTrue(device.top is EmojiMakerActivity)
    }

    @Test
    fun cancellingThePreviewSavesNothingAndBackOnTheCompletionPageCloses() {
        val maker = maker()
        addPart(maker, 0)
        device.tap(maker.getString(R.string.complete))
        device.tap(maker.getString(R.string.cancel))
        // Cancel resets the popup state and writes no file anywhere under the custom folder root.
        assertEquals(EmojiMakerActivity.PopupState.NONE, maker.popupState)
        assertFalse(device.texts().contains(maker.getString(R.string.save_to_folder)))
        assertFalse(File(maker.cacheDir, EmojiFileUtils.CUSTOM_FOLDER).walk().any { it.isFile })

        device.tap(maker.getString(R.string.complete))
        device.tap(maker.getString(R.string.preview_emoji_popup_save_button_text))
        waitFor("the folders") { device.texts().contains(maker.getString(R.string.add)) }
        device.tap(maker.getString(R.string.add))
        waitFor("the completion page") { device.top is EmojiCompleteActivity }
        val complete = device.top as EmojiCompleteActivity
        // Back on the completion page finishes it.
        device.pressBack()
        assertTrue(complete.isFinishing)
    }
}
