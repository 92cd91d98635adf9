// Stand-in for the TopOn (AnyThink) SDK's native ad material: the test text of AdStandIn; not rebuilt here.
package com.anythink.nativead.api;

import com.anythink.core.api.AdStandIn;

import java.util.ArrayList;
import java.util.List;

/** What a filled stand-in native ad says: AdStandIn's fields when the ad loaded. */
public class ATNativeMaterial {
    private final String title = AdStandIn.title;
    private final String descriptionText = AdStandIn.description;
    private final String callToActionText = AdStandIn.callToAction;
    private final String iconImageUrl = AdStandIn.iconImageUrl;
    private final String mainImageUrl = AdStandIn.mainImageUrl;

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    /** The main image, when there is one. */
    public List<String> getImageUrlList() {
        List<String> list = new ArrayList<>();
        if (mainImageUrl != null && !mainImageUrl.isEmpty()) list.add(mainImageUrl);
        return list;
    }
}
