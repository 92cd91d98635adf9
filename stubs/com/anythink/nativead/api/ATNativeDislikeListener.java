// Stand-in for the TopOn (AnyThink) SDK's native close-button listener; the ad service is not rebuilt here.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public abstract class ATNativeDislikeListener {
    public abstract void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity);
}
