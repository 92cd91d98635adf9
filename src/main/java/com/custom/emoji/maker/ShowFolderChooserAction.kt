/*
 * Sets the maker activity's popup state to CHOOSE_FOLDER when invoked.
 */
package com.custom.emoji.maker

public class ShowFolderChooserAction(
  private val activity: EmojiMakerActivity
) : () -> Unit {
  public override fun invoke() {
    activity.popupState = EmojiMakerActivity.PopupState.CHOOSE_FOLDER
  }
}
