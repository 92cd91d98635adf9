// Stand-in for the TopOn (AnyThink) SDK's rewarded video ad: no fill unless a test sets AdStandIn.fill; not rebuilt here.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdStandIn;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        boolean fill = AdStandIn.fill;
        AdStandIn.post(() -> {
            ready = fill;
            if (listener == null) return;
            if (fill) listener.onRewardedVideoAdLoaded();
            else listener.onRewardedVideoAdFailed(AdStandIn.noFill());
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /** A ready ad reports play start, play end, the reward, then its close; a shown ad is used up. */
    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = AdStandIn.info(placementId);
        AdStandIn.post(() -> {
            if (listener != null) listener.onRewardedVideoAdPlayStart(info);
        });
        AdStandIn.post(() -> {
            if (listener != null) listener.onRewardedVideoAdPlayEnd(info);
        });
        AdStandIn.post(() -> {
            if (listener != null) listener.onReward(info);
        });
        AdStandIn.post(() -> {
            if (listener != null) listener.onRewardedVideoAdClosed(info);
        });
    }
}
