/*
 * Guards a submit callback: a non-empty input string is passed on, and an empty one only shows a
 * toast.
 */
package com.custom.emoji.maker.ui

import android.content.Context

import com.custom.emoji.maker.R
import com.custom.emoji.maker.utils.toast

class SubmitIfNotEmptyAction(private val input: String,
    private val onSubmit: (String) -> Unit,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Only the empty string is rejected; whitespace-only input still passes.
        if (input.isNotEmpty()) {
            onSubmit(input)
        } else {
            context.getString(R.string.toast_input_empty).toast()
        }
    }
}
