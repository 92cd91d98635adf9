// Stand-in for the TopOn (AnyThink) SDK's native ad loader: no fill unless a test sets AdStandIn.fill; not rebuilt here.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdStandIn;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        boolean fill = AdStandIn.fill;
        AdStandIn.post(() -> {
            if (fill) nativeAd = new NativeAd(placementId);
            if (listener == null) return;
            if (fill) listener.onNativeAdLoaded();
            else listener.onNativeAdLoadFail(AdStandIn.noFill());
        });
    }

    /** The loaded ad, or null when nothing has loaded. */
    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
