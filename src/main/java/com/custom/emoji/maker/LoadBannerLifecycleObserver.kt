/*
 * Ties banner reloads and teardown to the activity lifecycle. On each ON_START it drops any
 * pending message 100 and queues a new one with a one-second delay; LoadBannerHandler turns that
 * message into a reload if the activity is resumed by then. Repeated starts therefore leave at
 * most one pending message. On ON_DESTROY it unregisters itself, empties the banner container and
 * destroys the AdView.
 */
package com.custom.emoji.maker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.custom.emoji.maker.databinding.BannerContainerBinding
import com.google.android.gms.ads.AdView

class LoadBannerLifecycleObserver(
    val handler: LoadBannerHandler,
    val activity: MainActivity,
    val nativeContainer: BannerContainerBinding,
    val bannerAd: AdView
) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        if (event == Lifecycle.Event.ON_START) {
            handler.removeMessages(100)
            handler.sendEmptyMessageDelayed(100, 1000)
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            activity.lifecycle.removeObserver(this@LoadBannerLifecycleObserver)
            nativeContainer.bannerContainer.removeAllViews()
            bannerAd.destroy()

        }

    }
}//end class
