/*
 * Fills the available space with the maker's part tab pager. The pager is fed from the part folder
 * list in EmojiFileUtils, and selections go to a handler bound to the activity.
 */
package com.custom.emoji.maker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import com.custom.emoji.maker.ui.MakerPartTabPager
import com.custom.emoji.maker.utils.EmojiFileUtils

class PartTabContent(private val activity: EmojiMakerActivity) {
    @Composable
    operator fun invoke() {
        // When the list is empty nothing is composed, which leaves the area blank.
        if (EmojiFileUtils.emojiMakerPartFolder.isNotEmpty()) MakerPartTabPager(
            modifier = Modifier.fillMaxSize(),
            emojiPartList = EmojiFileUtils.emojiMakerPartFolder,
            onSelect = PartClickHandler(activity)
        )
    }
}
