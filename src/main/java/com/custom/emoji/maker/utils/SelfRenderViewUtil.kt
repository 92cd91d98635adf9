package com.custom.emoji.maker.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.custom.emoji.maker.databinding.LayoutNativeSelfBinding

/** Renders TopOn's self-render native ads into layout_native_self. */
object SelfRenderViewUtil {

    @JvmStatic
    fun dip2px(context: Context, dipValue: Float): Int =
        (dipValue * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Fills the views of layout_native_self with the ad's material and names in extraInfo the views
     * that open the ad and the one that closes it.
     */
    fun bindSelfRenderView(context: Context, material: ATNativeMaterial, selfView: View, extraInfo: ATNativePrepareExInfo) {
        val binding = LayoutNativeSelfBinding.bind(selfView)
        binding.nativeAdTitle.text = material.title
        binding.nativeAdDesc.text = material.descriptionText
        binding.nativeAdInstallBtn.text = material.callToActionText
        binding.nativeAdInstallBtn.visibility =
            if (material.callToActionText.isNullOrEmpty()) View.GONE else View.VISIBLE
        material.iconImageUrl?.let { binding.nativeAdLogo.setImage(it) }

        // Several images share the width; a single main image keeps the ad's aspect ratio.
        binding.nativeAdImage.removeAllViews()
        val images = material.imageUrlList ?: emptyList()
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (images.size > 1) {
            binding.nativeAdImage.addView(MutiImageView(context).apply { setImageList(images, 0, 0) }, params)
        } else if (!material.mainImageUrl.isNullOrEmpty()) {
            val image = ATNativeImageView(context)
            image.setImage(material.mainImageUrl)
            binding.nativeAdImage.addView(image, params)
            binding.nativeAdImage.viewTreeObserver.addOnGlobalLayoutListener(
                AspectRatioLayoutListener(binding.nativeAdImage, context, 0, 0, params)
            )
        }

        extraInfo.clickViewList = listOf(
            binding.nativeAdTitle, binding.nativeAdDesc, binding.nativeAdInstallBtn, binding.nativeAdImage
        )
        extraInfo.closeView = binding.nativeAdClose
    }
}
