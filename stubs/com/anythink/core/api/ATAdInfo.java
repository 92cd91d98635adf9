// Stand-in for the TopOn (AnyThink) SDK's ad info; the ad service is not rebuilt here.
package com.anythink.core.api;

/** What a shown stand-in ad reports: no network behind it and no revenue. */
public class ATAdInfo {
    private final String networkName;
    private final String networkPlacementId;

    public ATAdInfo(String networkName, String networkPlacementId) {
        this.networkName = networkName;
        this.networkPlacementId = networkPlacementId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public double getEcpm() {
        return 0.0;
    }

    public double getPublisherRevenue() {
        return 0.0;
    }

    public String getCurrency() {
        return "USD";
    }
}
