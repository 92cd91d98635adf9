package androidx.compose.foundation.text.selection

import android.app.Activity
import com.custom.emoji.maker.utils.AdEvent
import com.custom.emoji.maker.utils.ToponAd

/**
 * The app-page interstitial of Utils: shows the ad once it has loaded and runs onComplete when it
 * closes or when there is none. The index and scene name the call site.
 */
class qqqq_2(
    private val index: Int,
    private val activity: Activity,
    private val onComplete: () -> Unit,
    private val adScene: String
) : (ToponAd, AdEvent) -> Unit {
    override fun invoke(ad: ToponAd, event: AdEvent) {
        when (event) {
            AdEvent.LOADED -> ad.showIts(activity)
            AdEvent.ERROR, AdEvent.CLOSE -> onComplete()
            else -> {}
        }
    }
}
