// Stand-in for the TopOn (AnyThink) SDK's native load listener; the ad service is not rebuilt here.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
