/*
 * Handles the storage permission result for the detail page's download. On grant it starts saving
 * the shared emoji list on the IO dispatcher, on denial it shows a toast, and either way it clears
 * the page's tip.
 */
package com.custom.emoji.maker.ui

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.custom.emoji.maker.R
import com.custom.emoji.maker.bean.DetailEmojiItemBean
import com.custom.emoji.maker.bean.TipsEntity
import com.custom.emoji.maker.utils.toast
import com.hjq.permissions.OnPermissionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageDetailPermissionCallback(
    private val scope: CoroutineScope,
    private val activity: Activity,
    private val allImagePath: SnapshotStateList<DetailEmojiItemBean>,
    private val tips: MutableState<TipsEntity?>
) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // The save runs on the page's scope, so it stops if the page leaves composition; the tip
        // is cleared right after launching, not when the save ends.
        scope.launch(Dispatchers.IO, block = SaveEmojiPathsCoroutine(activity, allImagePath))
        tips.value = null
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        activity.getString(R.string.toast_perm_error).toast()
        tips.value = null
    }
}
