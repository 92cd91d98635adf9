/*
 * Composable slot content that places the activity's FolderMenu at the bottom centre of the
 * enclosing Box. It wires the menu's delete, rename and close callbacks to the shared menu and
 * popup states.
 */
package com.custom.emoji.maker

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.custom.emoji.maker.CustomFolderActivity.PopupState
import com.custom.emoji.maker.bean.EmojiFolderBean

public class FolderMenuContent(
  private val activity: CustomFolderActivity,
  private val menuVisible: MutableState<EmojiFolderBean?>,
  private val popupState: MutableState<PopupState>
) {
  @Composable
  public operator fun invoke(scope: BoxScope) {
    // Modifier.align exists only inside BoxScope, so the passed-in scope is used as the receiver.
    val modifier = with(scope) { Modifier.align(Alignment.BottomCenter) }
    // Each remember is keyed on the state holders its callback captures, so FolderMenu gets the
    // same callback instances across recompositions until one of those states is replaced.
    activity.FolderMenu(modifier,
        remember(menuVisible, popupState) { DeleteFolderAction(menuVisible, popupState) },
        remember(popupState) { RenameFolderClick(popupState) },
        remember(popupState) { ClosePopupClickListener(popupState) })
  }
}
