/*
 * Tracks whether the app is in the foreground by counting started activities: onForeground fires
 * when the first one starts and onBackground when the last one stops. Each activity creation also
 * applies the stored language and logs an app_open event. Resume and pause are forwarded to
 * Adjust.
 */
package com.custom.emoji.maker

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.custom.emoji.maker.utils.EmojiLog
import com.custom.emoji.maker.utils.Utils
import java.util.Locale

class EmojiLifecycle(
    val onBackground: (Activity) -> Unit,
    val onForeground: (Activity) -> Unit
) : Application.ActivityLifecycleCallbacks {

    /**
     * Counts activities between onStart and onStop. For example, A starts (0→1, foreground), B
     * starts (2), A stops (1), then B stops (0, background).
     */
    private var resumeActivityCount = 0

    private fun initAppLanguage(context: Context) {
        AppStorage.chooseLanguage?.let {
            // An empty stored tag is skipped, so the context keeps its current locale.
            if(it.isNotEmpty()) Utils.changeContextLanguage(context, Locale.forLanguageTag(it))
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        initAppLanguage(activity)
        EmojiLog.logEvent(
            "applive_event",
            "active" to "app_open",
        )
        Utils.checkDate()
    }

    override fun onActivityStarted(activity: Activity) {
        if (resumeActivityCount == 0) {
            onForeground(activity)
        }
        resumeActivityCount++
    }

    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityStopped(activity: Activity) {
        resumeActivityCount--
        if (resumeActivityCount == 0) {
            onBackground(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
