/*
 * Handles folder actions, with behaviour fixed by the type given at construction. Types 0 and 1
 * store a Boolean as the activity's loading flag. Higher types take a folder: type 2 shows an ad
 * before opening the folder, and the others send its stickers to WhatsApp.
 */
package com.custom.emoji.maker

import com.custom.emoji.maker.bean.EmojiFolderBean
import com.custom.emoji.maker.utils.EmojiLog
import com.custom.emoji.maker.utils.Utils
import com.whatsapp.StickerUtils

class FolderActionLambda(
    private val activity: CustomFolderActivity,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (type) {
            0, 1 -> {
                // The cast throws if a non-Boolean value arrives for these types.
                activity.isShowLoading = it as Boolean
            }

            else -> {
                val folder = it as EmojiFolderBean
                loadFolder(folder)
            }
        }
    }

    fun loadFolder(folder: EmojiFolderBean) {
        when (type) {
            2 -> {
                Utils.loadAppPageInterAd(
                    activity,
                    "enter_sticker_int",
                    FolderActionLambda(activity, 1),
                    OpenFolderDetailLambda(activity, folder)
                )
            }

            else -> {
                // This branch also runs if type 0 or 1 calls loadFolder directly.
                EmojiLog.logEvent("create_page", "action" to "add_whatsapp")
                StickerUtils.startAddToWhatsapp(
                    activity,
                    folder.title,
                    folder.emojiList
                )
            }
        }
    }
}
