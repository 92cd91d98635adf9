/*
 * Plain holder of tip texts, a close flag and two callbacks; defaults are empty strings, true and
 * no-op lambdas.
 */
package com.custom.emoji.maker.bean

class TipsEntity(
    val title: String = "",
    val desc: String = "",
    val confirmText: String = "",
    val isShowClose:Boolean = true,
    val onConfirm: () -> Unit = {},
    val onCancel: () -> Unit = {},
)
