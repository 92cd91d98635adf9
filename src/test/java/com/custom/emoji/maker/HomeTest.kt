/*
 * Tests the home screen under Robolectric. launchHome waits until the asset libraries have been
 * copied to the cache, meaning four libraries with four emojis and a mask each, and then launches
 * MainActivity and waits for its view model's list. lockedTitles reads the unlock labels against
 * the titles in the order the screen shows them. touch finds a node in the topmost window that has
 * one and dispatches a real down and up touch at its centre, using the roots that roots() lays out
 * from WindowManagerGlobal's window list. noFill resets the ad state, closes the device and drains
 * the main looper between tests.
 */
package com.custom.emoji.maker

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.anythink.core.api.AdStandIn
import com.custom.emoji.maker.bean.EmojiFolderBean
import com.custom.emoji.maker.utils.AdManager
import com.custom.emoji.maker.utils.EmojiFileUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Home: the library cards and their lock state, the three tiles, opening and unlocking a library. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp-xhdpi") // tall enough that every library card is composed
class HomeTest {
    /**
     * Created only in launchHome, once the libraries exist, which is why noFill and await check
     * that it is initialized.
     */
    private lateinit var device: Device
    private val home get() = device.top as MainActivity
    /**
     * The label each locked card shows over its mask.
     */
    private val locked get() = home.getString(R.string.unlock_emoji_lib_by_video)

    @After
    fun noFill() {
        AdStandIn.fill = false
        AdManager.cacheAds.clear() // a filled ad left parked would fill the next test's unlock
        if (::device.isInitialized) device.close()
        // Runs any main-looper tasks left behind by the activities closed above.
        ShadowLooper.idleMainLooper()
    }

    /** Lets time pass until [done]: the app's file work runs on background threads. */
    private fun await(done: () -> Boolean) {
        // Ten seconds of wall-clock time; the device is settled only once launchHome has created
        // it.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            if (::device.isInitialized) device.settle(100)
        }
    }

    private fun launchHome() {
        // The start copies the libraries to the cache in the background; a device's splash outlasts it.
        await {
            // Reads the libraries again on every poll and passes when four of them are complete,
            // with four emojis and a mask.
            runBlocking { EmojiFileUtils.getAllInsideEmojiLibrary(ApplicationProvider.getApplicationContext()) }
                .count { it.emojiList.size == 4 && it.maskImgPath != null } == 4
        }
        device = Device()
        device.launch(Intent(device.app, MainActivity::class.java))
        // The launch fills the view model's list in the background, so the wait goes until all
        // four entries are in.
        await { home.viewModel.insideEmojiList.size == 4 }
    }

    /** The titles whose card shows the unlock mask, in the order the screen shows them. */
    private fun lockedTitles(): List<String> {
        val titles = home.viewModel.insideEmojiList.map { it.title }
        var current: String? = null
        // Walks the texts in screen order and remembers the last title seen, so each locked label
        // yields the title above it; for example, Love, Party Time and a locked label give Party
        // Time. A locked label before any title gives null and is dropped.
        return device.texts().mapNotNull { text ->
            if (text in titles) current = text
            current.takeIf { text == locked }
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun roots(): List<ViewRootForTest> {
        @Suppress("UNCHECKED_CAST")
        val views = WindowManagerGlobal::class.java.getDeclaredField("mViews")
            .apply { isAccessible = true }.get(WindowManagerGlobal.getInstance()) as List<View>
        fun all(v: View): List<View> =
            listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
        // Laying out each Compose root first keeps the node bounds read by touch current.
        return views.filter { it.isAttachedToWindow }.flatMap { all(it) }.filterIsInstance<ViewRootForTest>()
            .onEach { it.measureAndLayoutForTest() }
    }

    private fun hasText(n: SemanticsNode): Boolean =
        n.config.contains(SemanticsProperties.Text) || n.children.any { hasText(it) }

    /** Touches the screen at the middle of the first node [pick] takes, of the topmost window first. */
    private fun touch(pick: (SemanticsNode) -> Boolean) {
        // Searches the windows added last first, so a dialog on top wins over the page below it;
        // firstNotNullOf throws if no window has a match.
        val (root, node) = roots().reversed().firstNotNullOf { root ->
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).firstOrNull(pick)?.let { root to it }
        }
        val c = node.boundsInRoot.center
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and an up at the same point, with coordinates in the root's own space, go
            // through the real touch path rather than a semantics action.
            root.view.dispatchTouchEvent(MotionEvent.obtain(0, 10, action, c.x, c.y, 0))
        }
    }

    private fun touchText(text: String) =
        touch { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }

    @Test
    fun listsTheAssetLibrariesWithEverySecondOneUnlocked() {
        launchHome()
        val libs = home.viewModel.insideEmojiList
        assertEquals(listOf("Cool Animals", "Happy Faces", "Love", "Party Time"), libs.map { it.title }.sorted())
        assertTrue(device.texts().containsAll(libs.map { it.title }))
        // Nothing stored yet: the libraries at even places are unlocked and stored, the others locked.
        assertEquals(listOf(libs[1].title, libs[3].title), lockedTitles())
        assertEquals(listOf(libs[0].folderPath, libs[2].folderPath), MainViewModel().readAllUnlock())
    }

    @Test
    fun eachTileOpensItsScreen() {
        launchHome()
        for ((tile, screen) in listOf(
            R.string.start_maker to "EmojiMakerActivity",
            R.string.my_coustom_emoji to "CustomFolderActivity",
            R.string.setting to "SettingActivity",
        )) {
            device.tap(home.getString(tile))
            assertEquals("com.custom.emoji.maker.$screen", device.top!!.javaClass.name)
            // Finishing the opened screen and settling brings home back on top for the next tile.
            device.top!!.finish()
            device.settle()
        }
    }

    @Test
    fun anUnlockedLibraryOpensItsDetailPageAndALockedOneNothing() {
        launchHome()
        val (free, shut) = home.viewModel.insideEmojiList.let { it[0] to it[1] }
        // Tapping the locked library leaves home on top.
        device.tap(shut.title)
        assertTrue(device.top is MainActivity)
        device.tap(free.title)
        val detail = device.top!!
        assertEquals("com.custom.emoji.maker.FolderDetailActivity", detail.javaClass.name)
        // The detail page gets the same bean and is told that it shows a library.
        assertEquals(free, detail.intent.getSerializableExtra("folder") as EmojiFolderBean)
        assertTrue(detail.intent.getBooleanExtra("isLib", false))
    }

    @Test
    fun anUnlockWithNoFillShowsTheErrorTipsAndCancelClearsThem() {
        launchHome()
        touchText(locked)
        // Read right after the touch, before any settle, while the ad is still loading.
        assertTrue("loading shows while the rewarded ad loads", home.isShowLoading)
        device.settle()
        assertFalse(home.isShowLoading)
        assertTrue(device.texts().containsAll(listOf(
            home.getString(R.string.error), home.getString(R.string.tips_net_unlock_error), home.getString(R.string.retry))))
        // The close icon: the one control of the tips without a text.
        touch { it.config.contains(SemanticsActions.OnClick) && !hasText(it) }
        device.settle()
        assertNull(home.tipsEntity)
        assertFalse(device.texts().contains(home.getString(R.string.retry)))
        // Closing the tips unlocks nothing, so both libraries stay locked.
        assertEquals(2, lockedTitles().size)
    }

    @Test
    fun aRewardThatLoadsWhileTheAppIsAwayEndsTheLoadingAndARetryShowsIt() {
        launchHome()
        val main = home
        AdStandIn.fill = true
        touchText(locked)
        // The reward filled during the touch; fill is off again before the app goes away and comes
        // back.
        AdStandIn.fill = false // the reward has filled; the hot splash on return gets none
        device.backgroundAndReturn().settle(3000)
        // The same home instance comes back, with loading ended and the skip-ad tips shown.
        assertSame(main, home)
        assertFalse(main.isShowLoading)
        assertTrue(device.texts().contains(main.getString(R.string.tips_skip_ad_unlock_error)))
        device.tap(main.getString(R.string.retry))
        // Fill is off now, so the library the retry unlocks can only come from the ad that filled
        // earlier.
        await { main.tipsEntity == null && lockedTitles().size == 1 }
    }

    @Test
    fun aRewardedRetryUnlocksTheLibraryForGood() {
        launchHome()
        // Index 1 is the first locked library, the one that the touch on the first locked label
        // targets.
        val lib = home.viewModel.insideEmojiList[1]
        touchText(locked)
        // The settle lets the no-fill error tips show, and the retry then runs with fill on.
        device.settle()
        AdStandIn.fill = true
        device.tap(home.getString(R.string.retry))
        await { home.tipsEntity == null && lockedTitles().size == 1 }
        assertEquals(home.getString(R.string.unlock_success), ShadowToast.getTextOfLatestToast())
        // Only index 3 stays locked.
        assertEquals(listOf(home.viewModel.insideEmojiList[3].title), lockedTitles())
        // Stored: a new view model reads it, and its load keeps the stored set without new defaults.
        val fresh = MainViewModel()
        assertTrue(fresh.isUnlock(lib.folderPath))
        runBlocking { LoadEmojiLibrariesJob(fresh, home).load() }
        // Three paths: the two unlocked by default plus the library unlocked above.
        assertEquals(3, fresh.allUnlockLibPath.size)
    }
}
