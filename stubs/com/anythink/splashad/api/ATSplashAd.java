// Stand-in for the TopOn (AnyThink) SDK's splash ad: no fill unless a test sets AdStandIn.fill; not rebuilt here.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdStandIn;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashExListener listener;
    private boolean ready;

    /** The load answers at once, so the timeout is never reached. */
    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        boolean fill = AdStandIn.fill;
        AdStandIn.post(() -> {
            ready = fill;
            if (listener == null) return;
            if (fill) listener.onAdLoaded(false);
            else listener.onNoAdError(AdStandIn.noFill());
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /** A ready ad reports its show, then its dismissal; nothing is drawn into the container. */
    public void show(Activity activity, ViewGroup container) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = AdStandIn.info(placementId);
        AdStandIn.post(() -> {
            if (listener != null) listener.onAdShow(info);
        });
        AdStandIn.post(() -> {
            if (listener != null) listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        });
    }
}
