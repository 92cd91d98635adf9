/*
 * Looks up the localized save-success message from the context and passes it to toast.
 */
package com.custom.emoji.maker.utils

import android.content.Context
import com.custom.emoji.maker.R

class SaveSuccessToast(private val context: Context) {

    suspend fun show() {
        val string = context.getString(R.string.toast_save_suc)
        toast(string)
    }
}
