/*
 * Test screen that requests one native ad and one banner ad through AdManager once its layout is
 * set. The banner view goes into a freshly inflated BannerContainerBinding, whose root then
 * replaces whatever R.id.banner_container holds. Native results go to a NativeAdLoadedHandler
 * bound to this activity. An insets listener pads the root so content stays clear of the system
 * bars under edge-to-edge.
 */
package com.custom.emoji.maker

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.custom.emoji.maker.databinding.BannerContainerBinding
import com.custom.emoji.maker.utils.AdConfig
import com.custom.emoji.maker.utils.AdManager
import com.custom.emoji.maker.utils.AdType

class TestActivity : AppCompatActivity() {

    private fun loadBanner() {
        val bannerAd = AdManager.createMutableSizeAdmobBanner(this)
        AdManager.loadBannerAd(bannerAd, true)
        // Inflated with no parent and without attaching, so its root has to be added to the screen
        // manually below.
        val binding = BannerContainerBinding.inflate(LayoutInflater.from(this), null, false)
        binding.bannerContainer.removeAllViews()
        binding.bannerContainer.addView(bannerAd)
        val container = findViewById<FrameLayout>(R.id.banner_container)
        // Clearing first means a repeated call replaces the banner rather than stacking a second
        // one.
        container.removeAllViews()
        container.addView(binding.root)
    }

    private fun loadNative() {
        AdManager.loadAd(
            AdConfig(
                "YOUR_NATIVE_PLACEMENT_ID",
                "emoji_native",
                AdType.NATIVE
            ),
            this,
            NativeAdLoadedHandler(this@TestActivity)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_test)
        // Padding the root by the system bar insets keeps the views out from under the status and
        // navigation bars that enableEdgeToEdge draws over.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Both loads come after setContentView, because loadBanner looks up banner_container with
        // findViewById.
        loadNative()
        loadBanner()
    }
}
