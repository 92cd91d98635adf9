// Stand-in for the TopOn (AnyThink) SDK: the test switch of the ad stand-ins; the ad service is not rebuilt here.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Tests only: a test's own call may set these fields; nothing in the app, its start or a setting
 * may. With {@link #fill} false (the default) every load fails with a no-fill {@link AdError}.
 */
public final class AdStandIn {
    /** Tests only: when true, loads fill and a show reports impression (and reward) and close. */
    public static volatile boolean fill = false;
    /** Tests only: what the material of a filled native ad says. */
    public static String title = "Test ad";
    public static String description = "Test ad description";
    public static String callToAction = "Test ad action";
    public static String iconImageUrl = "";
    public static String mainImageUrl = "";

    private AdStandIn() {
    }

    /** Every ad callback of the stand-ins runs on the main looper, in the order posted. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static AdError noFill() {
        return new AdError("4001", "No fill (ad stand-in)");
    }

    public static ATAdInfo info(String placementId) {
        return new ATAdInfo("stand-in", placementId);
    }
}
