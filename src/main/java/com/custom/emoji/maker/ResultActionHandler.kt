/*
 * Handles the completion-screen buttons. 0 finishes the screen, 1 calls loadIts, and any other
 * value logs a make click, starts the ad load with two callbacks, then finishes.
 */
package com.custom.emoji.maker

import com.custom.emoji.maker.utils.Utils

public class ResultActionHandler(
  private val activity: EmojiCompleteActivity,
  private val action: Int
) : () -> Unit {
  public override fun invoke() {
    when (action) {
      0 -> activity.finish()
      1 -> activity.loadIts()
      else -> {
        activity.onMakerEvent(Pair("result_action", "click_make"))
        Utils.loadAppPageInterAd(activity, "enter_make_int", ShowLoadingCallback(activity, 1),
            OpenResultAction(activity))
        // finish runs as soon as the ad call returns, not from inside its callbacks.
        activity.finish()
      }
    }
  }
}
