/*
 * Turns a click on a geolocation permission dialog into a call that carries the page's permission
 * callback and origin, captured at construction, together with the dialog and the pressed button.
 * Each instance handles one fixed choice, set by opId.
 */
package app.dispatch2;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.ub$j;

public final class GeoPermissionClickListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final int opId;
    public final String origin;

    public GeoPermissionClickListener(GeolocationPermissions.Callback callback, String origin, int opId) {
        this.opId = opId;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int opId = this.opId;
        String origin = this.origin;
        GeolocationPermissions.Callback callback = this.callback;
        // opId 0 goes to ub$j.a and any other value goes to ub$j.b; the which button code is
        // passed through unchanged.
        switch (opId) {
            case 0:
                ub$j.a(callback, origin, dialogInterface, which);
                return;
            default:
                ub$j.b(callback, origin, dialogInterface, which);
                return;
        }
    }
}
