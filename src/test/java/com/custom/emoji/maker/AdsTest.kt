/*
 * Robolectric tests of the ad flow, driven by AdStandIn.fill: while it is false every request
 * errs, and once it is true ads load and show. After each request the test idles the main looper
 * so the callbacks run. The @After hook resets fill and empties AdManager.cacheAds, because both
 * are static and would otherwise carry over into the next test.
 */
package com.custom.emoji.maker

import android.os.Looper
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import com.anythink.core.api.AdStandIn
import com.custom.emoji.maker.ui.NativeAdViewFactory
import com.custom.emoji.maker.utils.AdConfig
import com.custom.emoji.maker.utils.AdEvent
import com.custom.emoji.maker.utils.AdManager
import com.custom.emoji.maker.utils.AdType
import com.custom.emoji.maker.utils.ToponAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * One set-up activity per test instance hosts the loading and showing.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun noFill() {
        AdStandIn.fill = false
        AdManager.cacheAds.clear()
    }

    @Test
    fun rewardedRequestErrsWithoutFillAndRunsTheWholeShowWhenFilled() {
        val config = { AdConfig("reward_pid", "sticker_unlock", AdType.REWARDED_VIDEO) }
        val events = mutableListOf<Pair<AdEvent, Boolean>>()
        // Records each event together with whether a full-screen ad counts as showing at that
        // moment, and shows the reward ad as soon as it loads, so one request runs from load
        // through close.
        val callback: (ToponAd, AdEvent) -> Unit = { ad, event ->
            events += event to AdManager.isShowingScreenAd
            if (event == AdEvent.LOADED) ad.showReward(activity)
        }
        AdManager.loadAd(config(), activity, callback)
        idle()
        // Without fill, a single ERROR arrives and no ad is ever marked showing.
        assertEquals(listOf(AdEvent.ERROR to false), events)

        events.clear()
        AdStandIn.fill = true
        AdManager.loadAd(config(), activity, callback)
        idle()
        assertEquals(
            listOf(AdEvent.LOADED to false, AdEvent.SHOW to true, AdEvent.REWARDED to true, AdEvent.CLOSE to true),
            events
        )
        // Once CLOSE has arrived, the showing flag is cleared again.
        assertFalse(AdManager.isShowingScreenAd)
    }

    @Test
    fun preloadedAdIsHandedToTheNextRequestAndAFailedOneLeavesTheCache() {
        val config = { AdConfig("its_pid", "enter_make_int", AdType.INTERSTITIAL) }
        AdManager.preLoadAd(config(), activity)
        idle()
        // A preload that gets no fill leaves nothing in the cache.
        assertTrue(AdManager.cacheAds.isEmpty())

        AdStandIn.fill = true
        AdManager.preLoadAd(config(), activity)
        idle()
        val cached = AdManager.cacheAds["its_pid"]
        assertNotNull(cached)
        val events = mutableListOf<AdEvent>()
        // The cached ad is handed to this request at once, without idling the looper, which is why
        // the events are checked straight after.
        AdManager.loadAd(config(), activity) { ad, event ->
            assertTrue(ad === cached)
            events += event
        }
        assertEquals(listOf(AdEvent.LOADED), events)
        // Handing the cached ad out removes it from the cache.
        assertTrue(AdManager.cacheAds.isEmpty())
    }

    @Test
    fun filledNativeAdIsBoundIntoTheSelfRenderLayout() {
        var failed = false
        AdManager.loadNativeWithToponAd("guide_native", activity, { }, { failed = true })
        idle()
        // Without fill, the failure callback runs and the success callback does not.
        assertTrue(failed)

        AdStandIn.fill = true
        val state = mutableStateOf<ToponAd?>(null)
        AdManager.loadNativeWithToponAd("guide_native", activity, { state.value = it }, { })
        idle()
        // Builds the native view from the state holding the loaded ad; the title text showing in
        // the self-render layout proves the ad was bound.
        val view = NativeAdViewFactory(activity, state)(activity)
        assertEquals(AdStandIn.title, view.findViewById<TextView>(R.id.native_ad_title)!!.text.toString())
    }
}
