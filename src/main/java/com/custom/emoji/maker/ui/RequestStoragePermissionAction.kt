package com.custom.emoji.maker.ui

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.custom.emoji.maker.bean.DetailEmojiItemBean
import com.custom.emoji.maker.bean.TipsEntity
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.CoroutineScope

/**
 * Confirm of the folder page's storage permission tip: asks for the permission; the callback saves
 * the emojis to the gallery when it is granted and closes the tip either way.
 */
class RequestStoragePermissionAction(
    private val activity: Activity,
    private val scope: CoroutineScope,
    private val images: SnapshotStateList<DetailEmojiItemBean>,
    private val tipsState: MutableState<TipsEntity?>
) : () -> Unit {
    override fun invoke() {
        XXPermissions.with(activity).permission(Permission.WRITE_EXTERNAL_STORAGE)
            .request(ImageDetailPermissionCallback(scope, activity, images, tipsState))
    }
}
