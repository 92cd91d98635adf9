/*
 * Callback that starts LanguageActivity from the settings activity, passing false.
 */
package com.custom.emoji.maker

/**
 * 打开语言设置界面回调
 */
class OpenLanguageAction(private val activity: SettingActivity) : () -> Unit {
    override fun invoke() {
        LanguageActivity.activityStart(activity, false)
    }
}
