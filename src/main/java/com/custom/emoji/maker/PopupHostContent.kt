/*
 * Composes the maker screen's overlays from the activity's fields, and this class keeps no state
 * of its own. popupState picks at most one flow: the preview, the folder chooser, folder naming or
 * the complete page. Apart from that, a loading popup and a tips popup are also composed whenever
 * isShowLoading or tipsEntity are set. Every dismiss callback writes back to those fields, and
 * that write drives the next recomposition. So the order of popups comes from the values written,
 * for example naming, then chooser, then none.
 */
package com.custom.emoji.maker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.custom.emoji.maker.ui.ChooseFolderToSavePopup
import com.custom.emoji.maker.ui.FullImeScreenPopup
import com.custom.emoji.maker.ui.FullScreenPopup
import com.custom.emoji.maker.ui.LoadingPopup
import com.custom.emoji.maker.ui.PreviewEmojiPopup
import com.custom.emoji.maker.utils.Utils

class PopupHostContent(private val activity: EmojiMakerActivity) {
    @Composable
    operator fun invoke() {
        when (activity.popupState) {
            EmojiMakerActivity.PopupState.PREVIEW_EMOJI -> {
                // If preViewBitmap is null, nothing is shown and popupState stays PREVIEW_EMOJI
                // until something else changes it.
                activity.preViewBitmap?.let { bitmap ->
                    LaunchedEffect(Unit) { activity.viewModel.onMakerEvent("make_action" to "confirm_pop_show") }
                    FullScreenPopup(
                        onDismissRequest = { activity.popupState = EmojiMakerActivity.PopupState.NONE },
                        content = {
                            Box(Modifier.fillMaxSize()) {
                                PreviewEmojiPopup(bitmap, ConfirmSaveAction(activity), ConfirmPopupCloseAction(activity))
                            }
                        }
                    )
                }
            }

            EmojiMakerActivity.PopupState.CHOOSE_FOLDER -> {
                // Keyed on Unit, the show event fires once each time this branch enters
                // composition, not on every recomposition. Leaving the state and coming back logs
                // it again.
                LaunchedEffect(Unit) { activity.viewModel.onMakerEvent("save_pop_action" to "show") }
                FullScreenPopup(
                    onDismissRequest = {
                        activity.popupState = EmojiMakerActivity.PopupState.NONE
                    },
                    content = { ChooseFolderToSavePopup(SaveFolderHandler(activity), ShowCreateFolderPopupLambda(activity)) }
                )
            }

            EmojiMakerActivity.PopupState.CREATE_FOLDER -> {
                FullImeScreenPopup(
                    onDismissRequest = { activity.popupState = EmojiMakerActivity.PopupState.CHOOSE_FOLDER },
                    content = { NameFolderPopupContent(activity)(this) }
                )
            }

            EmojiMakerActivity.PopupState.COMPLETE_PAGE -> {
                // The state is reset before the load starts. The recomposition this write causes
                // takes the else branch, so one entry into COMPLETE_PAGE starts one load.
                activity.popupState = EmojiMakerActivity.PopupState.NONE
                // The complete page opens only from onComplete.
                Utils.loadAppPageInterAd(
                    activity = activity,
                    adScene = "enter_complete_int",
                    onLoading = { activity.isShowLoading = it },
                    onComplete = CompleteStartAction(activity)
                )
            }

            else -> {}
        }

        // The dismiss request is empty, so this popup goes away only when isShowLoading becomes
        // false.
        if (activity.isShowLoading) {
            FullScreenPopup(
                onDismissRequest = {},
                content = {
                    LoadingPopup(Modifier.align(Alignment.Center))
                }
            )
        }

        // The tips popup is shown whenever tipsEntity is set, whatever popupState holds.
        activity.tipsEntity?.let {
            // Dismissing logs the title, then clears tipsEntity, which removes this popup.
            FullScreenPopup(
                onDismissRequest = {
                    activity.viewModel.onMakerEvent("tips_dismiss" to it.title)
                    activity.tipsEntity = null
                },
                content = { TipsPopupContent(it)(this) }
            )
        }
    }

}
