// Stand-in for the TopOn (AnyThink) SDK's native ad: self-rendered with AdStandIn's test material; not rebuilt here.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdStandIn;

public class NativeAd {
    private final ATAdInfo info;
    private final ATNativeMaterial material = new ATNativeMaterial();
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    NativeAd(String placementId) {
        info = AdStandIn.info(placementId);
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    /**
     * Always false in this stub, whatever ad was loaded.
     */
    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    /** Puts the caller's self-rendered view into the container. */
    public void renderAdContainer(ATNativeAdView container, View selfRenderView) {
        if (selfRenderView != null) container.addView(selfRenderView);
    }

    /** Reports the impression and tracks the click and close views that extraInfo names. */
    public void prepare(ATNativeAdView view, ATNativePrepareExInfo extraInfo) {
        if (extraInfo != null) {
            for (View clickView : extraInfo.getClickViewList()) {
                clickView.setOnClickListener(v -> {
                    if (eventListener != null) eventListener.onAdClicked(view, info);
                });
            }
            if (extraInfo.getCloseView() != null) {
                extraInfo.getCloseView().setOnClickListener(v -> {
                    if (dislikeListener != null) dislikeListener.onAdCloseButtonClick(view, info);
                });
            }
        }
        // The impression is posted on every prepare call, even if the view never appears on
        // screen.
        AdStandIn.post(() -> {
            if (eventListener != null) eventListener.onAdImpressed(view, info);
        });
    }

    public void destory() {
        eventListener = null;
        dislikeListener = null;
    }
}
