/*
 * Renders one card of the home library list. The composable invoke looks up the folder at the
 * given index, reads its ad-unlock state and the header data from the activity's view model, and
 * passes them to HomeEmojiLibListItem. It also passes the click callback it was given, plus
 * WhatsApp-add and folder-click handlers bound to the activity.
 */
package com.custom.emoji.maker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.custom.emoji.maker.bean.EmojiFolderBean
import com.custom.emoji.maker.ui.HomeEmojiLibListItem

class ItemsIndexedItemLambda(
    val items: List<EmojiFolderBean>,
    val activity: MainActivity,
    val onContentClick: (EmojiFolderBean) -> Unit
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {


        // A row is built from items[index] and state read from the view model.
        val item = items[index]
        // A folder counts as unlocked when its exact folderPath is in allUnlockLibPath.
        val isAdUnlocked = activity.viewModel.allUnlockLibPath.contains(item.folderPath)

        val allHeader = activity.viewModel.allHeader

        HomeEmojiLibListItem(
            item,
            isAdUnlocked,
            allHeader,
            onContentClick,
            AddLibraryToWhatsAppAction(activity),
            FolderClickHandler(activity, 3)
        )

    }
}//end class
