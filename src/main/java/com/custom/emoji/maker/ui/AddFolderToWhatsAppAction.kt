package com.custom.emoji.maker.ui

import android.app.Activity
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.custom.emoji.maker.bean.DetailEmojiItemBean
import com.custom.emoji.maker.bean.EmojiFolderBean
import com.whatsapp.StickerUtils

/**
 * The folder page's "Add to WhatsApp": sends the folder's emojis to WhatsApp as a sticker pack
 * named after the folder.
 */
class AddFolderToWhatsAppAction(
    private val activity: Activity,
    private val folder: EmojiFolderBean,
    private val images: SnapshotStateList<DetailEmojiItemBean>
) : () -> Unit {
    override fun invoke() {
        StickerUtils.startAddToWhatsapp(activity, folder.title, images.map { it.path })
    }
}
