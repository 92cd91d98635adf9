package com.custom.emoji.maker

import com.custom.emoji.maker.bean.EmojiFolderBean
import com.whatsapp.StickerUtils

/**
 * The "add to WhatsApp" of a library card on home: hands the library's stickers to WhatsApp as the
 * custom folders do.
 */
class AddLibraryToWhatsAppAction(private val activity: MainActivity) : (EmojiFolderBean) -> Unit {
    override fun invoke(folder: EmojiFolderBean) {
        StickerUtils.startAddToWhatsapp(activity, folder.title, folder.emojiList)
    }
}
