/*
 * Handles a tap on a maker part. A usable part is added as a bitmap at the tapped index. A locked
 * part logs an unlock event and sets the activity's tipsEntity to an unlock prompt that carries
 * the same index and part.
 */
package com.custom.emoji.maker

import com.custom.emoji.maker.bean.EmojiPartBean
import com.custom.emoji.maker.bean.TipsEntity

public class PartClickHandler(
  private val activity: EmojiMakerActivity
) : (Int, EmojiPartBean.SinglePart) -> Unit {
  public override fun invoke(index: Int, part: EmojiPartBean.SinglePart) {
    if (part.isUsable) {
      activity.addBitmap(index, part.path)
    } else {
      activity.viewModel.onMakerEvent(Pair("make_action", "unlock_pop"))
      // The prompt texts come from string resources, so they follow the app's current locale.
      val title = activity.getString(R.string.unlock_emoji_part_title)
      val desc = activity.getString(R.string.unlock_emoji_part_desc)
      val actionText = activity.getString(R.string.unlock_now)
      // Unlocking goes through UnlockPartByAdLambda; UnlockCloseLambda handles dismissal.
      activity.tipsEntity = TipsEntity(title, desc, actionText, true,
          UnlockPartByAdLambda(activity, index, part), UnlockCloseLambda(activity))
    }
  }
}
