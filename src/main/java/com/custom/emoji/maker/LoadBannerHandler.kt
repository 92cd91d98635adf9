/*
 * Handler that reloads the banner after each message it dispatches. The reload happens only while
 * the activity is resumed and only if the shared hasBannerResult flag is set. The flag is cleared
 * before AdManager.loadBannerAd is called, so later messages reload nothing until something sets
 * the flag again.
 */
package com.custom.emoji.maker

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.Lifecycle
import com.custom.emoji.maker.utils.AdManager
import com.google.android.gms.ads.AdView
import kotlin.jvm.internal.Ref

class LoadBannerHandler(
    val activity: MainActivity,
    val hasBannerResult: Ref.BooleanRef,
    val bannerAd: AdView,
    looper: Looper
) : Handler(looper) {

    override fun dispatchMessage(msg: Message) {
        super.dispatchMessage(msg)
        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (hasBannerResult.element) {
                hasBannerResult.element = false
                AdManager.loadBannerAd(bannerAd, true)
            }
        }


    }

}//end class
