package com.custom.emoji.maker.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.custom.emoji.maker.bean.EmojiPartBean

class PartTabPagerContent(
    val modifier: Modifier,
    val list: List<EmojiPartBean>,
    val onPartSelected: (Int?, EmojiPartBean.SinglePart) -> Unit,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming flags are ignored; the captured changed value is forwarded with bit 0 set.
     */
    override fun invoke(composer: Composer, flags: Int) {
        MakerPartTabPager(modifier, list, onPartSelected, composer, updateChangedFlags(changed or 1))
    }
}
