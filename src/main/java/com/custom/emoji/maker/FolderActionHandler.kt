/*
 * Handles the two folder-screen buttons. Action 0 logs a back click and goes back. Any other value
 * logs a create click and hands control to Utils.loadAppPageInterAd.
 */
package com.custom.emoji.maker

import com.custom.emoji.maker.utils.EmojiLog
import com.custom.emoji.maker.utils.Utils

public class FolderActionHandler(
  private val activity: CustomFolderActivity,
  private val action: Int
) : () -> Unit {
  public override fun invoke() {
    when (action) {
      0 -> {
        EmojiLog.logEvent("create_page", Pair("action", "click_back"))
        activity.onBackPressed()
      }
      else -> {
        EmojiLog.logEvent("create_page", Pair("action", "click_create"))
        // FolderActionLambda(activity, 0) and OpenMyCreateAction are passed as callbacks, and
        // Utils decides when each one runs.
        Utils.loadAppPageInterAd(activity, "enter_make_int", FolderActionLambda(activity, 0),
            OpenMyCreateAction(activity))
      }
    }
  }
}
