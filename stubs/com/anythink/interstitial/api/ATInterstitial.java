// Stand-in for the TopOn (AnyThink) SDK's interstitial ad: no fill unless a test sets AdStandIn.fill; not rebuilt here.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdStandIn;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        boolean fill = AdStandIn.fill;
        AdStandIn.post(() -> {
            ready = fill;
            if (listener == null) return;
            if (fill) listener.onInterstitialAdLoaded();
            else listener.onInterstitialAdLoadFail(AdStandIn.noFill());
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /** A ready ad reports its show, then its close; a shown ad is used up. */
    public void show(Activity activity, ATShowConfig config) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = AdStandIn.info(placementId);
        AdStandIn.post(() -> {
            if (listener != null) listener.onInterstitialAdShow(info);
        });
        AdStandIn.post(() -> {
            if (listener != null) listener.onInterstitialAdClose(info);
        });
    }
}
