/*
 * Handles a tap on the download control. It logs a click event first. If the storage permissions
 * are held, it starts saving the images on the IO dispatcher. If they are not, it sets tipsState
 * to a TipsEntity, which brings up a permission dialog. The dialog's two actions get the same
 * activity, scope, images list and tipsState, so they work on the same list and the same dialog
 * state.
 */
package com.custom.emoji.maker.ui

import android.app.Activity
import com.custom.emoji.maker.bean.DetailEmojiItemBean
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.custom.emoji.maker.R
import com.custom.emoji.maker.bean.TipsEntity
import com.custom.emoji.maker.utils.EmojiLog
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadClickAction(
    val scope: CoroutineScope,
    val activity: Activity,
    val images: SnapshotStateList<DetailEmojiItemBean>,
    val tipsState: MutableState<TipsEntity?>
) : Function0<Unit> {
    override fun invoke() {
        // The event is logged before the permission check, so every tap is counted, whatever the
        // outcome.
        EmojiLog.logEvent("sticker_page", Pair("action", "click_download"))
        val permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES")
        if (XXPermissions.isGranted(activity, *permissions)) {
            // Saving runs on Dispatchers.IO so that the file work stays off the main thread.
            // SaveEmojiPathsCoroutine is given the images list passed to this action.
            scope.launch(Dispatchers.IO, block = SaveEmojiPathsCoroutine(activity, images))
        } else {
            // The strings are read from resources at the moment of the tap, so they follow the
            // current locale.
            val title = activity.getString(R.string.perm_tips_title)
            val desc = activity.getString(R.string.perm_tips_desc)
            val confirm = activity.getString(R.string.perm_tips_confirm)
            // Without the storage permissions, show the permission tips dialog instead
            tipsState.value = TipsEntity(
                title,
                desc,
                confirm,
                true,
                RequestStoragePermissionAction(activity, scope, images, tipsState),
                PermissionErrorAction(activity, tipsState)
            )
        }
    }
}
