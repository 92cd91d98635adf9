/*
 * Handles a home-screen tap chosen by an action code. Each known code logs a home_click event and
 * opens a screen, and the maker screen waits behind the interstitial flow.
 */
package com.custom.emoji.maker

import android.content.Intent
import com.custom.emoji.maker.utils.EmojiLog
import com.custom.emoji.maker.utils.Utils

class HomeClickAction(
    private val activity: MainActivity,
    private val action:Int,
) : () -> Unit {
    override fun invoke() {
        // Codes 0, 1 and 2 open the maker, CustomFolderActivity and settings. Any other code only
        // clears the activity's tipsEntity and logs nothing.
        when (action) {
            0 -> {
                EmojiLog.logEvent("home_click", "action" to "make_emoji")
                // The maker screen starts only from onComplete, after the interstitial flow ends.
                Utils.loadAppPageInterAd(
                    activity = activity,
                    adScene = "enter_make_int",
                    onLoading = FolderClickHandler(activity, 2),
                    onComplete = { activity.startActivity(Intent(activity, EmojiMakerActivity::class.java)) }
                )
            }

            1 -> {
                EmojiLog.logEvent("home_click", "action" to "my_create")
                activity.startActivity(Intent(activity, CustomFolderActivity::class.java))
            }

            2 -> {
                EmojiLog.logEvent("home_click", "action" to "setting")
                activity.startActivity(Intent(activity, SettingActivity::class.java))
            }

            else -> activity.tipsEntity = null
        }
    }
}
