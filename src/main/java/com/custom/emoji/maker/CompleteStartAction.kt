/*
 * Launches the completion screen with the maker activity's save folder and source, then finishes
 * the maker activity.
 */
package com.custom.emoji.maker

public class CompleteStartAction(
  private val activity: EmojiMakerActivity
) : () -> Unit {
  public override fun invoke() {
    EmojiCompleteActivity.activityStart(activity, activity.saveFolderName,
        activity.viewModel.source)
    activity.finish()
  }
}
