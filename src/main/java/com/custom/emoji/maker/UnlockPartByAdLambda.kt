/*
 * Click handler for unlocking a part through unlockByAd: logs an unlock_click event, then passes
 * index i and the part's path to the activity.
 */
package com.custom.emoji.maker

import com.custom.emoji.maker.bean.EmojiPartBean

class UnlockPartByAdLambda(
    val activity: EmojiMakerActivity,
    val i: Int,
    val part: EmojiPartBean.SinglePart
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.onMakerEvent("make_action" to "unlock_click")
        activity.unlockByAd(i, part.path)
    }
}
