/*
 * Starts TestActivity with AdStandIn.fill on so ad loads succeed, runs the main looper so the
 * posted load callbacks arrive, then checks the native title shows AdStandIn.title and an AdView
 * sits somewhere under the banner container.
 */
package com.custom.emoji.maker

import android.widget.FrameLayout
import android.widget.TextView
import com.anythink.core.api.AdStandIn
import com.google.android.gms.ads.AdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TestActivityTest {

    /**
     * AdStandIn.fill is static, so it is reset after each test; otherwise later tests in the
     * process would see loads fill.
     */
    @After
    fun noFill() {
        AdStandIn.fill = false
    }

    @Test
    fun showsTheFilledNativeAdAndTheBanner() {
        AdStandIn.fill = true
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val title = activity.findViewById<TextView>(R.id.native_ad_title)
        assertEquals(AdStandIn.title, title.text.toString())
        val banner = activity.findViewById<FrameLayout>(R.id.banner_container)
        assertTrue(allChildren(banner).any { it is AdView })
    }

    private fun allChildren(v: android.view.View): List<android.view.View> =
        listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { allChildren(v.getChildAt(it)) } else emptyList()
}
