/*
 * Acts as a no-argument callback for a failed permission check: it shows a localized toast and
 * then closes the tip popup by clearing its shared state.
 */
package com.custom.emoji.maker.ui

import android.app.Activity

import androidx.compose.runtime.MutableState

import com.custom.emoji.maker.R
import com.custom.emoji.maker.bean.TipsEntity
import com.custom.emoji.maker.utils.toast

/**
 * PermissionErrorAction：权限错误
 */
class PermissionErrorAction(
    private val activity: Activity,
    private val popupState: MutableState<TipsEntity?>,
) : () -> Unit {

    override fun invoke() {
        // The activity is only used to resolve the localized message.
        val string = activity.getString(R.string.toast_perm_error)
        toast(string)
        // Null closes the tip.
        popupState.value = null
    }
}
