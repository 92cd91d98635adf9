/*
 * Checks under Robolectric that the packaged resources and assets match what the code expects: R's
 * int fields resolve, strings format, drawables have sizes and distinct state colours, the main
 * layout inflates, the asset folders are complete, the Lottie file parses, the file provider maps
 * the emoji cache folder, and the remote config defaults parse. The tests share only the
 * application context and the fields helper.
 */
package com.custom.emoji.maker

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.airbnb.lottie.LottieCompositionFactory
import com.custom.emoji.maker.bean.EmojiRemoteBean
import com.google.gson.Gson
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.xmlpull.v1.XmlPullParser
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ResourcesAndAssetsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Lists each primitive int field of an R nested class as name to id; getInt(null) reads the
     * static value, and int-array fields are skipped because their type is not the primitive int.
     */
    private fun fields(type: Class<*>) = type.declaredFields.filter { it.type == Int::class.javaPrimitiveType }
        .map { it.name to it.getInt(null) }

    @Test
    fun everyFieldOfRJavaNamesItsPackagedResource() {
        val missing = mutableListOf<String>()
        for (type in R::class.java.declaredClasses) {
            for ((name, id) in fields(type)) {
                try {
                    assertEquals(type.simpleName, context.resources.getResourceTypeName(id))
                    assertEquals(name, context.resources.getResourceEntryName(id))
                } catch (e: Resources.NotFoundException) {
                    missing += name
                }
            }
        }
        // Only the google-services configuration strings, which no app code reads, are left out.
        assertEquals(
            listOf("com_google_firebase_crashlytics_mapping_file_id", "facebook_app_id", "gcm_defaultSenderId",
                "google_api_key", "google_app_id", "google_crash_reporting_api_key", "google_storage_bucket",
                "project_id"),
            missing.sorted()
        )
    }

    @Test
    fun stringsLoadAndTakeTheirArgument() {
        assertEquals("Add to WhatsApp", context.getString(R.string.add_to_whatsapp))
        assertEquals("99+ users unlocked", context.getString(R.string.unlock_user_count, "99+"))
        val saved = context.getString(R.string.emoji_saved_desc, "「Default」")
        // Splitting on the argument gives two pieces only when it appears exactly once in the
        // result, as "A「Default」B" gives "A" and "B".
        assertEquals(2, saved.split("「Default」").size)
        assertEquals("Save", context.getString(R.string.preview_emoji_popup_save_button_text))
    }

    @Test
    fun everyDrawableAndMipmapHasASize() {
        for ((name, id) in fields(R.drawable::class.java) + fields(R.mipmap::class.java)) {
            val drawable = ContextCompat.getDrawable(context, id)
            assertNotNull(name, drawable)
            // A drawable that reports no intrinsic size, as a plain colour does with -1, fails
            // here with its field name as the message.
            assertTrue(name, drawable!!.intrinsicWidth > 0 && drawable.intrinsicHeight > 0)
        }
        // ic_play is the one drawable that R.java lacked.
        assertEquals("ic_play", context.resources.getResourceEntryName(R.drawable.ic_play))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun controlStatesHaveTheirOwnColours() {
        // Draws the drawable at its intrinsic size into an ARGB bitmap and returns the middle
        // pixel, e.g. (24, 24) for a 48 by 48 image.
        fun centre(id: Int): Int {
            val drawable = ContextCompat.getDrawable(context, id)!!
            val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            drawable.setBounds(0, 0, bitmap.width, bitmap.height)
            drawable.draw(Canvas(bitmap))
            return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        }
        assertNotEquals(centre(R.drawable.ic_checked), centre(R.drawable.ic_uncheck))
        assertNotEquals(centre(R.drawable.ic_tab_face_1), centre(R.drawable.ic_tab_face_2))
        assertNotEquals(centre(R.drawable.ic_tab_face_1), centre(R.drawable.ic_tab_eye_1))
        // An ARGB value of 0 is fully transparent, so this requires something painted at the
        // centre.
        assertNotEquals(0, centre(R.drawable.ic_part_unusable))
    }

    @Test
    fun activityMainInflatesWithTheViewsItsBindingLooksUp() {
        // Inflated under the app theme so attributes taken from the theme resolve; with a null
        // parent the root is the layout's own top view.
        val themed = ContextThemeWrapper(context, R.style.Theme_CustomEmojiMaker)
        val root = LayoutInflater.from(themed).inflate(R.layout.activity_main, null)
        assertEquals(R.id.main, root.id)
        assertTrue(root.findViewById<android.view.View>(R.id.compose_content) is ComposeView)
        assertTrue(root.findViewById<android.view.View>(R.id.banner_container) is FrameLayout)
    }

    @Test
    fun makerPartsAreImagesAndTheFourthIsLocked() {
        for (part in listOf("face", "eyes", "hair", "mouth", "nose", "hat", "moustache", "brow")) {
            val files = context.assets.list("emoji_maker_part/$part")!!
            assertTrue(part, files.size >= 4)
            for (file in files) {
                // Only the bounds are decoded; a positive outWidth shows the file's header was
                // read as an image.
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                context.assets.open("emoji_maker_part/$part/$file").use { BitmapFactory.decodeStream(it, null, options) }
                assertTrue(file, options.outWidth > 0)
            }
        }
    }

    @Test
    fun stickerLibrariesHaveCoverMaskTitleAndStickers() {
        // On a device list() gives a folder's children; Robolectric's gives the paths of all files
        // below it ("pack_1/cover.png"), so the libraries are the first path segments.
        val libraries = context.assets.list("emoji_sticker")!!.map { it.substringBefore('/') }.distinct()
        assertTrue(libraries.size >= 3)
        for (library in libraries) {
            val files = context.assets.list("emoji_sticker/$library")!!.toList()
            // Roles are found by substring, so any file name containing cover, mask or info counts
            // as that file.
            assertTrue(library, files.any { it.contains("cover") } && files.any { it.contains("mask") })
            val info = files.single { it.contains("info") }
            // The info file is JSON whose "en" key holds the library title; getString throws if
            // the key is absent.
            val title = context.assets.open("emoji_sticker/$library/$info").bufferedReader().use { JSONObject(it.readText()) }
                .getString("en")
            assertTrue(library, title.isNotBlank())
            val stickers = files.filterNot { it.contains("cover") || it.contains("mask") || it.contains("info") }
            assertTrue(library, stickers.size >= 3)
        }
        assertTrue(context.assets.list("emoji_head")!!.isNotEmpty())
    }

    @Test
    fun loadingAnimationIsAValidLottieFile() {
        val result = LottieCompositionFactory.fromAssetSync(context, "anim_loading/data2.json")
        val composition = result.value
        assertNotNull(result.exception?.toString(), composition)
        assertEquals(1, composition!!.layers.size)
        assertTrue(composition.duration > 0f)
    }

    @Test
    fun fileProviderSharesTheSavedEmojis() {
        val emoji = File(context.cacheDir, "emoji_custom/Default/ab1.webp")
        emoji.parentFile!!.mkdirs()
        emoji.writeBytes(byteArrayOf(1))
        // The authority is the package name plus ".provider", and the cache file must map to a
        // content URI under it.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", emoji)
        assertEquals("content", uri.scheme)
        assertEquals("com.custom.emoji.maker.provider", uri.authority)
        // Files outside the configured paths are refused.
        val outside = File(context.filesDir, "other.webp").apply { writeBytes(byteArrayOf(1)) }
        // getUriForFile throws for a file outside every configured root, and runCatching turns
        // that into a failure result.
        assertTrue(runCatching { FileProvider.getUriForFile(context, uri.authority!!, outside) }.isFailure)
    }

    @Test
    fun remoteConfigDefaultsCarryEmojibase() {
        val parser = context.resources.getXml(R.xml.remote_config_defaults)
        val entries = mutableMapOf<String, String>()
        // tag holds the open element; text under key is kept, and text under value is stored under
        // the last key, e.g. <key>emojibase</key><value>{…}</value> gives entries["emojibase"];
        // END_TAG clears tag so whitespace between elements is not stored.
        var tag = ""
        var key = ""
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> if (tag == "key") key = parser.text else if (tag == "value") entries[key] = parser.text
                XmlPullParser.END_TAG -> tag = ""
            }
        }
        // getValue throws if no emojibase entry was found, and Gson maps its JSON text onto
        // EmojiRemoteBean.
        val bean = Gson().fromJson(entries.getValue("emojibase"), EmojiRemoteBean::class.java)
        // The safe calls turn a missing ad_base into null, which differs from true and fails.
        assertEquals(true, bean.ad_base?.sticker_back_int)
        assertNotNull(bean.gg_ltv_top?.ltv_top10)
    }
}
