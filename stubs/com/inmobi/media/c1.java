// Stand-in for the InMobi ad SDK's internal c1 that DispatchRunnable hands a value to: an ad service is
// not rebuilt here, so the value is only logged.
package com.inmobi.media;

import android.util.Log;

public final class c1 {
    private c1() {
    }

    public static void c(String value) {
        Log.i("InMobiStandIn", value);
    }
}
