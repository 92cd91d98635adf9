/*
 * Answers WhatsApp's sticker-pack queries and file opens from the packs that
 * StickerUtils.handedOver reads back out of shared preferences. query builds in-memory
 * MatrixCursors. For metadata it gives one row per pack id, and for stickers/<id> one row per
 * sticker base name. openFile serves those same base names, or the generated tray icon, as
 * read-only descriptors. Both look the pack up by the second path segment, so a sticker row only
 * opens if a stored path for that pack ends in that file name.
 */
package com.whatsapp

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.custom.emoji.maker.R
import java.io.File

/**
 * The sticker packs that [StickerUtils] handed to WhatsApp, answered as WhatsApp's sticker-pack
 * provider contract asks: `metadata` (every pack), `metadata/<id>`, `stickers/<id>` and the files
 * `stickers_asset/<id>/<file name>`. The stickers are served as they are on disk; the tray icon is a
 * 96×96 PNG made from the pack's first sticker.
 */
class StickerContentProvider : ContentProvider() {
    /**
     * Nothing is loaded up front: each query and openFile reads the stored packs again, so a pack
     * stored after the provider started is seen.
     */
    override fun onCreate() = true

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor? {
        val segments = uri.pathSegments
        val packs = StickerUtils.handedOver(context!!)
        return when (segments.firstOrNull()) {
            "metadata" -> MatrixCursor(PACK_COLUMNS).apply {
                // With metadata/<id>, one row comes back only if <id> is a stored pack, else the
                // cursor is empty; plain metadata lists every id. For example, metadata/Cats with
                // packs {Cats, Dogs} gives one row.
                val ids = if (segments.size > 1) listOf(segments[1]).filter { it in packs } else packs.keys
                val publisher = context!!.getString(R.string.app_name)
                // Values go by position and must match PACK_COLUMNS: the id serves as identifier
                // and name, the icon column is the fixed name that openFile recognises,
                // image_data_version is "1", and the last two flags are 0.
                ids.forEach { addRow(arrayOf(it, it, publisher, TRAY_ICON, "", "", "", "", "", "", "1", 0, 0)) }
            }
            "stickers" -> MatrixCursor(STICKER_COLUMNS).apply {
                // An unknown or missing id gives an empty cursor, not null; only the base name
                // goes out, with empty emoji and accessibility text.
                packs[segments.getOrNull(1)].orEmpty().forEach { addRow(arrayOf(File(it).name, "", "")) }
            }
            else -> null
        }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        val segments = uri.pathSegments
        if (segments.size != 3 || segments[0] != "stickers_asset") return null
        val paths = StickerUtils.handedOver(context!!)[segments[1]] ?: return null
        // The tray icon name is checked before the sticker names, so a sticker file carrying that
        // same name is never served; the icon is built from the pack's first path.
        val file = if (segments[2] == TRAY_ICON) trayIcon(segments[1], paths.first())
        else paths.map(::File).firstOrNull { it.name == segments[2] }
        // Opened read-only whatever mode was asked; null when no stored path has the requested
        // base name.
        return file?.let { ParcelFileDescriptor.open(it, ParcelFileDescriptor.MODE_READ_ONLY) }
    }

    /**
     * Rewritten on every open into the cache under the pack id, replacing the last one; null if
     * the first sticker cannot be decoded as a bitmap.
     */
    private fun trayIcon(id: String, firstSticker: String): File? {
        val sticker = BitmapFactory.decodeFile(firstSticker) ?: return null
        val file = File(context!!.cacheDir, "sticker_tray/$id.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use {
            // Scaled to 96×96 whatever the source's aspect, with filtering; PNG is lossless, so
            // the quality value does not change the output.
            Bitmap.createScaledBitmap(sticker, TRAY_SIZE, TRAY_SIZE, true).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return file
    }

    override fun getType(uri: Uri): String? = null
    /**
     * The provider is read-only: insert, delete and update change nothing and report null or 0
     * rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    private companion object {
        const val TRAY_ICON = "tray_icon.png"
        const val TRAY_SIZE = 96
        /**
         * Thirteen names, matched position by position with the row arrays built in query.
         */
        val PACK_COLUMNS = arrayOf(
            "sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon",
            "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email",
            "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
            "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers",
            "animated_sticker_pack"
        )
        val STICKER_COLUMNS = arrayOf("sticker_file_name", "sticker_emoji", "sticker_accessibility_text")
    }
}
