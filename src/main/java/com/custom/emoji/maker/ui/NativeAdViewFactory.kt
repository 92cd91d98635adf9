/*
 * Creates the Android view that hosts a native ad. It inflates a container layout and, if the
 * state holds an ad, asks that ad to fill the container's ad view using the self-rendered layout.
 */
package com.custom.emoji.maker.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.compose.runtime.MutableState

import com.custom.emoji.maker.R
import com.custom.emoji.maker.databinding.NativeContainerBinding
import com.custom.emoji.maker.utils.ToponAd

class NativeAdViewFactory(private val activity: Activity,
    private val adState: MutableState<ToponAd?>
) : (Context) -> View {
    override fun invoke(context: Context): View {
        // The inflater comes from the stored activity; the context argument is only handed to the
        // ad.
        val binding = NativeContainerBinding.inflate(LayoutInflater.from(activity), null, false)
        // When the state holds null, the empty container is returned and no ad is shown.
        adState.value?.showNative(
            context,
            binding.nativeAdView,
            R.layout.layout_native_self
        )
        return binding.root
    }
}
