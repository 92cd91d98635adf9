/*
 * Given an activity, starts WelcomeActivity with true only if no ad click is pending, no screen ad
 * is showing, and the activity is one of six listed types.
 */
package com.custom.emoji.maker

import android.app.Activity
import com.custom.emoji.maker.utils.AdManager

public object ScreenAdInterceptor : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        // The flag is reset here, so one ad click skips only this one call.
        if (AdManager.isClickAd) {
            AdManager.isClickAd = false
        } else {
            if (!AdManager.isShowingScreenAd) {
                if (activity is CustomFolderActivity || activity is EmojiCompleteActivity ||
                    activity is EmojiMakerActivity || activity is FolderDetailActivity ||
                    activity is MainActivity || activity is SettingActivity
                ) {
                    WelcomeActivity.activityStart(activity, true)
                }
            }
        }
    }
}
