/*
 * Saves the maker's preview bitmap into the given folder's path, switches the popup to the
 * complete page and reports which save path was taken.
 */
package com.custom.emoji.maker

import com.custom.emoji.maker.bean.EmojiFolderBean
import com.custom.emoji.maker.utils.EmojiFileUtils

class SaveFolderHandler(private val activity: EmojiMakerActivity): Function1<EmojiFolderBean, Unit> {

    override fun invoke(bean: EmojiFolderBean) {
        activity.saveFolderName = bean.title
        EmojiFileUtils.saveEmojiBitmap(bean.folderPath, activity.preViewBitmap)
        activity.popupState = EmojiMakerActivity.PopupState.COMPLETE_PAGE
        // saveFolderName is assigned first, so this compares the new title. A title equal to the
        // default folder name string gives "save_default", and any other title gives
        // "save_new_folder".
        activity.viewModel.onMakerEvent(
            Pair(
            "save_pop_action", if (activity.saveFolderName == activity.getString(R.string.default_folder_name)) "save_default"
            else "save_new_folder")
        )
    }
}
