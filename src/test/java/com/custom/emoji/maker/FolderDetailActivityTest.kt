/*
 * Tests the folder page under Robolectric. openFolder writes three solid-colour bitmaps through
 * EmojiFileUtils.saveEmojiBitmap into a "Cats" folder in the cache, builds an EmojiFolderBean from
 * the sorted paths and launches FolderDetailActivity with it. cells() picks the grid's tappable
 * cells out of the Compose semantics tree, ordered by position, and tapCell invokes their click
 * action. The tests check selection and deletion, the WhatsApp sticker provider, sharing, the
 * download to the gallery and back handling. openFolder has to run before cells or tapCell, and
 * the device is closed after every test.
 */
package com.custom.emoji.maker

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.custom.emoji.maker.bean.EmojiFolderBean
import com.custom.emoji.maker.utils.EmojiFileUtils
import org.junit.Assert.assertArrayEquals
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
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FolderDetailActivityTest {
    private val device = Device()

    @After
    fun closeActivities() = device.close()

    /** A custom folder of three emojis saved by the app, opened on the folder page. */
    private fun openFolder(isLib: Boolean = false): EmojiFolderBean {
        // The folder is named Cats, and the provider lookups in the WhatsApp test use that same
        // name.
        val dir = File(device.app.cacheDir, "${EmojiFileUtils.CUSTOM_FOLDER}/Cats")
        // Three different colours, so that each file has different bytes.
        listOf(Color.RED, Color.GREEN, Color.BLUE).forEach {
            val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(it) }
            assertTrue(EmojiFileUtils.saveEmojiBitmap(dir.path, bitmap))
            Thread.sleep(2) // the file name is the save's millisecond
        }
        // Names from successive milliseconds sort in save order, so index 0 of emojiList is the
        // red file and the deletion test can map its indexes onto the files.
        val paths = dir.listFiles()!!.map { it.path }.sorted()
        val bean = EmojiFolderBean("Cats", dir.path, paths, null)
        // isLib tells the page whether it shows a library, which the library test sets to true.
        device.launch(Intent(device.app, FolderDetailActivity::class.java)
            .putExtra("isLib", isLib).putExtra("folder", bean))
        return bean
    }

    private fun nodes(): List<SemanticsNode> {
        // Flattens a view and all of its descendants.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // Only the top activity's window is walked, and only its Compose roots give nodes.
        return all(device.top!!.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
    }

    /** The grid's cells that take a tap: enabled, clickable, no text; top left first. */
    private fun cells(): List<SemanticsNode> {
        // Counts text on the node itself or on any descendant, which leaves out buttons whose
        // label sits in a child.
        fun hasText(n: SemanticsNode): Boolean =
            SemanticsProperties.Text in n.config || n.children.any { hasText(it) }
        // Sorting by top and then by left makes index 0 the top-left cell and keeps each row in
        // order from left to right.
        return nodes().filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config && !hasText(it) }
            .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))
    }

    private fun tapCell(i: Int) {
        cells()[i].config[SemanticsActions.OnClick].action!!.invoke()
        // Lets the selection state settle before the next lookup of the cells.
        device.settle(500)
    }

    @Test
    fun showsTheFolderAndItsEmojis() {
        openFolder()
        // Three cells, and the title, the count and the three action labels show.
        assertEquals(3, cells().size)
        assertTrue(device.texts().containsAll(listOf("Cats", "3", "Add to WhatsApp", "Share", "Download")))
    }

    @Test
    fun deletesTheSelectedEmojis() {
        val bean = openFolder()
        // The first tap enters select mode, in which the delete bar takes the place of Download.
        tapCell(0)
        tapCell(1)
        assertFalse("select mode shows the delete bar", "Download" in device.texts())
        device.tap("Delete")
        // Only the two selected files are gone from disk, and the grid drops to one cell.
        assertEquals(listOf(false, false, true), bean.emojiList.map { File(it).exists() })
        assertEquals(1, cells().size)
        assertTrue("Download" in device.texts())
    }

    @Test
    fun cancelLeavesSelectModeAndKeepsTheFiles() {
        val bean = openFolder()
        tapCell(2)
        // Cancel leaves select mode without deleting, so the files and all three cells stay.
        device.tap("Cancel")
        assertTrue("Download" in device.texts())
        assertEquals(3, cells().size)
        assertTrue(bean.emojiList.all { File(it).exists() })
    }

    @Test
    fun aLibraryCannotBeSelected() {
        openFolder(isLib = true)
        // For a library, no cell is an enabled click target.
        assertEquals(0, cells().size)
    }

    @Test
    fun addsTheFolderToWhatsApp() {
        // Registers the package, so the page sees WhatsApp as installed.
        shadowOf(device.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        val bean = openFolder()
        device.tap("Add to WhatsApp")
        // single() fails unless exactly one intent was sent out.
        val intent = device.sentOut.single()
        assertEquals("com.whatsapp", intent.`package`)
        assertEquals("Cats", intent.getStringExtra("sticker_pack_name"))
        // WhatsApp then reads the pack from the provider that the intent names, as here.
        val resolver = device.app.contentResolver
        val provider = Uri.parse("content://" + intent.getStringExtra("sticker_pack_authority"))
        // Reads the named column of every row of a provider query, in row order.
        fun column(path: String, name: String) = resolver.query(Uri.withAppendedPath(provider, path), null, null, null, null)!!
            .use { c -> List(c.count) { c.moveToPosition(it); c.getString(c.getColumnIndexOrThrow(name)) } }
        fun bytes(file: String) = resolver.openInputStream(Uri.withAppendedPath(provider, "stickers_asset/Cats/$file"))!!.use { it.readBytes() }
        assertEquals(listOf("Cats"), column("metadata", "sticker_pack_identifier"))
        assertEquals(listOf("Cats"), column("metadata/Cats", "sticker_pack_name"))
        val names = bean.emojiList.map { File(it).name }
        assertEquals(names, column("stickers/Cats", "sticker_file_name").sorted())
        assertArrayEquals(File(bean.emojiList[1]).readBytes(), bytes(names[1]))
        // The tray icon asset decodes to a 96 by 96 bitmap, although the saved emojis are 64 by
        // 64.
        val tray = bytes(column("metadata/Cats", "sticker_pack_icon").single()).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(listOf(96, 96), listOf(tray.width, tray.height))
        // A pack name the provider does not know gives no rows.
        assertEquals(emptyList<String>(), column("metadata/Dogs", "sticker_pack_name"))
    }

    @Test
    fun sharesAllEmojisThroughTheFileProvider() {
        val bean = openFolder()
        device.tap("Share")
        // The sent intent is a chooser whose EXTRA_INTENT holds the real send.
        val send = device.sentOut.single().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(listOf("com.custom.emoji.maker.provider"), uris.map { it.authority }.distinct())
        // The URIs all use the app's file provider, and their last segments list the files in the
        // bean's order.
        assertEquals(bean.emojiList.map { File(it).name }, uris.map { it.lastPathSegment })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // JDK 17 keeps java.io closed to Robolectric's native file descriptors
    fun downloadsAllEmojisToTheGallery() {
        shadowOf(device.app).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        // One stream per expected insert, keyed by the URI Robolectric gives it, so each saved
        // image's bytes can be checked apart.
        val written = (1..3).map { ByteArrayOutputStream() }
        written.forEachIndexed { i, out -> // the gallery's new images (Robolectric numbers inserts from 1)
            shadowOf(device.app.contentResolver).registerOutputStreamSupplier(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "${i + 1}")) { out }
        }
        val bean = openFolder()
        device.tap("Download")
        // Polls up to 50 times 100 ms until the last stream has bytes; on timeout the assertions
        // below report the failure.
        repeat(50) { if (written.last().size() == 0) { Thread.sleep(100); device.settle(100) } }
        val inserted = shadowOf(device.app.contentResolver).insertStatements
        // All inserts go to the external images table, with display names equal to the file names
        // in order.
        assertEquals(listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI), inserted.map { it.uri }.distinct())
        assertEquals(bean.emojiList.map { File(it).name },
            inserted.map { it.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME) })
        assertTrue(written.all { it.size() > 0 })
    }

    @Test
    fun aDeniedPermissionSavesNothingAndSaysSo() {
        openFolder()
        // No permission is granted here; after Allow the page shows the permission error toast,
        // closes the tip and inserts nothing.
        device.tap("Download").tap("Allow")
        assertEquals(device.app.getString(R.string.toast_perm_error), ShadowToast.getTextOfLatestToast())
        assertFalse("the tip closes", "Allow" in device.texts())
        assertEquals(0, shadowOf(device.app.contentResolver).insertStatements.size)
    }

    @Test
    fun backLeavesSelectModeFirstThenClosesThePage() {
        openFolder()
        tapCell(0)
        // The first back only leaves select mode, and the second one finishes the page.
        device.pressBack()
        assertFalse(device.top!!.isFinishing)
        assertTrue("Download" in device.texts())
        val page = device.top!!
        device.pressBack()
        assertTrue(page.isFinishing)
    }

    @Test
    fun withoutAFolderThePageCloses() {
        // With no folder extra the page finishes at once, so no activity is left on top.
        device.launch(Intent(device.app, FolderDetailActivity::class.java))
        assertEquals(null, device.top)
    }
}
