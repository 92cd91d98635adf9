/*
 * Robolectric tests of the custom folder page, driven through Device. They create, rename, delete
 * and open folders by tapping texts in the Compose tree, then check both the screen and the
 * folders on disk. open makes the given folders, rescans EmojiFileUtils, launches the page and
 * waits until the folders are both listed and shown. Every tap lets looper time pass afterwards,
 * and each test closes its activities so the next starts clean. WhatsApp counts as not installed
 * unless a test installs a package under its name.
 */
package com.custom.emoji.maker

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.custom.emoji.maker.bean.EmojiFolderBean
import com.custom.emoji.maker.utils.EmojiFileUtils
import com.whatsapp.StickerUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CustomFolderActivityTest {
    /**
     * One Device per test instance; its app's cache directory holds CUSTOM_FOLDER.
     */
    private val device = Device()
    /**
     * A getter, so the path is recomputed on each use from the current cache directory.
     */
    private val base get() = File(device.app.cacheDir, EmojiFileUtils.CUSTOM_FOLDER)

    @After
    fun closeActivities() = device.close()

    private fun open(vararg folders: String): Device {
        folders.forEach { File(base, it).mkdirs() }
        // The rescan after making the folders on disk lets the list hold them before the page
        // starts.
        EmojiFileUtils.flushAllCustomEmoji()
        device.launch(Intent(device.app, CustomFolderActivity::class.java))
        // The model is awaited before the screen, since a folder can be in the list before its row
        // is composed.
        waitFor { EmojiFileUtils.customEmojiFolders.value?.map { it.title }?.containsAll(folders.toList()) == true }
        waitFor { folders.all { it in device.texts() } }
        return device
    }

    /**
     * The IO work of the folder jobs runs on real threads: let the main looper and them run. Compose
     * measures (and so composes a lazy list's new rows) when it draws, which Robolectric's windows
     * never do by themselves: [nodes] measures first.
     */
    private fun waitFor(condition: () -> Boolean) {
        // Up to 100 rounds, each sleeping 30 ms of real time for the IO threads and letting 100 ms
        // pass on the main looper.
        repeat(100) {
            device.nodes()
            if (condition()) return
            Thread.sleep(30)
            device.settle(100)
        }
        // One last check after the final round, failing with the screen's texts.
        assertTrue("timed out; screen: ${device.texts()}", condition())
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    private fun SemanticsNode.click() {
        var n: SemanticsNode? = this
        // Climbs from the text node to the nearest ancestor that takes a click; reaching the root
        // with none throws.
        while (n!!.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n.config[SemanticsActions.OnClick].action!!.invoke()
        device.settle(500)
    }

    /** The card of [folder] in the list holds its WhatsApp button and its menu button. */
    private fun cardButtons(folder: String): List<SemanticsNode> {
        // The card is the first clickable ancestor of the node whose text is exactly the folder
        // name.
        var card = device.nodes().first { it.text() == folder }
        while (card.config.getOrNull(SemanticsActions.OnClick) == null) card = card.parent!!
        fun all(n: SemanticsNode): List<SemanticsNode> = n.children.flatMap { listOf(it) + all(it) }
        // Collected depth first from the card's children, so the card itself is left out.
        return all(card).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
    }

    private fun openMenu(folder: String) =
        cardButtons(folder).first { b -> b.children.none { it.text() == "Add to WhatsApp" } }.click()

    private fun createFolder(name: String) {
        device.tapLast("Create")
        device.type(name)
        // The first Create opens the popup; this one is its confirm button, which tapLast picks as
        // the last node with that text.
        device.tapLast("Create")
        waitFor { File(base, name).isDirectory && name in device.texts() }
    }

    /** The folders the test made: the start makes a "Default" folder on its own thread. */
    private fun made() = base.list().orEmpty().toSet() - device.app.getString(R.string.default_folder_name)

    @Test
    fun createsTwoFoldersAndListsBoth() {
        open()
        createFolder("Cats")
        createFolder("Dogs")
        assertTrue(device.texts().containsAll(listOf("Cats", "Dogs")))
        assertEquals(setOf("Cats", "Dogs"), made())
    }

    @Test
    fun anEmptyNameIsRefused() {
        open()
        device.tapLast("Create")
        device.tapLast("Create")
        // An empty name is refused with the empty-input toast, and the popup stays open.
        assertEquals(device.app.getString(R.string.toast_input_empty), ShadowToast.getTextOfLatestToast())
        assertTrue("the popup stays open", "Create folder" in device.texts())
        assertTrue(made().isEmpty())
    }

    @Test
    fun renamesOneAndDeletesTheOtherFromTheMenu() {
        open("Cats", "Dogs")
        openMenu("Cats")
        device.tap("Rename")
        assertTrue("prefilled with the old name", "Rename folder" in device.texts())
        device.type("Lions")
        // This tap is the popup's confirm button, the last node showing Rename.
        device.tapLast("Rename")
        waitFor { "Lions" in device.texts() && "Cats" !in device.texts() }
        assertEquals(setOf("Lions", "Dogs"), made())

        openMenu("Dogs")
        device.tap("Delete folder")
        waitFor { "Dogs" !in device.texts() }
        assertEquals(setOf("Lions"), made())
        assertTrue("Lions" in device.texts())
    }

    @Test
    fun openingAFolderStartsTheDetailPageWithIt() {
        open("Cats")
        // The longer settle gives Device time to start the detail activity.
        device.tap("Cats").settle(2000)
        val intent = device.top!!.intent
        assertEquals("com.custom.emoji.maker.FolderDetailActivity", intent.component!!.className)
        // The default of true means a missing extra would fail too; false marks a custom folder.
        assertFalse(intent.getBooleanExtra("isLib", true))
        val bean = intent.getSerializableExtra("folder") as EmojiFolderBean
        assertEquals("Cats", bean.title)
        assertEquals(File(base, "Cats").path, bean.folderPath)
    }

    @Test
    fun theBackArrowClosesThePage() {
        open()
        device.tap("My custom emoji")
        // Tapping the title with its back arrow finishes the only activity, which leaves Device's
        // stack empty.
        assertEquals(null, device.top)
    }

    @Test
    fun goStartsTheMaker() {
        open()
        device.tap("Go").settle(2000)
        val intent = device.top!!.intent
        assertEquals("com.custom.emoji.maker.EmojiMakerActivity", intent.component!!.className)
        assertEquals("my_create", intent.getStringExtra("source"))
    }

    @Test
    fun addToWhatsAppChecksTheFolderAndWhatsApp() {
        open("Empty", "Three")
        // Three files are written straight to disk, then rescanned; the card showing 3 proves the
        // page picked them up.
        repeat(3) { File(base, "Three/ab$it.webp").writeText("x") }
        EmojiFileUtils.flushAllCustomEmoji()
        waitFor { "3" in device.texts() }
        cardButtons("Empty").first { b -> b.children.any { it.text() == "Add to WhatsApp" } }.click()
        assertEquals(device.app.getString(R.string.toast_whatsapp_fail_folder_empty), ShadowToast.getTextOfLatestToast())
        val three = cardButtons("Three").first { b -> b.children.any { it.text() == "Add to WhatsApp" } }
        three.click()
        // Three stickers are enough, but without WhatsApp installed the not-installed toast shows
        // and no intent is sent.
        assertEquals(device.app.getString(R.string.toast_whatsapp_not_install), ShadowToast.getTextOfLatestToast())
        assertTrue(device.sentOut.isEmpty())
    }

    @Test
    fun stickerUtilsRefusesSmallOrHastyPacksAndSendsTheRest() {
        val activity: Activity = open().top!!
        fun latest() = ShadowToast.getTextOfLatestToast()
        // With two paths, the at-least-three check refuses before any install check runs.
        StickerUtils.startAddToWhatsapp(activity, "Two", listOf("a", "b"))
        device.settle(100)
        assertEquals(activity.getString(R.string.toast_whatsapp_ad_least_3), latest())
        // With a com.whatsapp package installed, the install check passes; the intent has a
        // package but no component, so Device records it in sentOut instead of starting it.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        StickerUtils.startAddToWhatsapp(activity, "Three", listOf("a", "b", "c"))
        device.settle(100)
        val sent = device.sentOut.single()
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", sent.action)
        assertEquals("com.whatsapp", sent.`package`)
        assertEquals("Three", sent.getStringExtra("sticker_pack_id"))
        assertEquals("Three", sent.getStringExtra("sticker_pack_name"))
        // The same pack again well within 3000 ms is refused as too fast, and nothing more is
        // sent.
        StickerUtils.startAddToWhatsapp(activity, "Three", listOf("a", "b", "c"))
        device.settle(100)
        assertEquals(activity.getString(R.string.toast_whatsapp_too_fast), latest())
        assertEquals(1, device.sentOut.size)
    }
}
