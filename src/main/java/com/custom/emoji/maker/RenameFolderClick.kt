/*
 * Sets the shared popup state to RENAME_FOLDER when invoked, and any composables that read that
 * state recompose.
 */
package com.custom.emoji.maker

import androidx.compose.runtime.MutableState

import com.custom.emoji.maker.CustomFolderActivity.PopupState

public class RenameFolderClick(
  private val popupVisible: MutableState<PopupState>
) : () -> Unit {
  public override fun invoke() {
    popupVisible.value = PopupState.RENAME_FOLDER
  }
}
