/*
 * Applies the chosen language, then opens either the guide or the main screen depending on
 * toGuide, and closes the language screen.
 */
package com.custom.emoji.maker

import android.content.Intent
import com.custom.emoji.maker.utils.Utils
import java.util.Locale

internal class LanguageConfirmAction(
    private val activity: LanguageActivity,
    private val toGuide: Boolean,
) : () -> Unit {
    override fun invoke() {
        LanguageActivity.isLanguageChange().value = true
        // If no entry is selected, or it has no code, the stored language and locale stay
        // unchanged.
        activity.languageList.firstOrNull { it.isSelect }?.code?.let {
            AppStorage.chooseLanguage = it
            Utils.changeContextLanguage(activity, Locale.forLanguageTag(it))
        }
        // The change flag stays raised only around the locale switch.
        LanguageActivity.isLanguageChange().value = false
        if (toGuide) {
            activity.startActivity(Intent(activity, GuideActivity::class.java))
        } else activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
