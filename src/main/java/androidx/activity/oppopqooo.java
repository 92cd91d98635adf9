/*
 * Static helpers that wrap newer platform APIs. They read typed parcelable extras from an Intent
 * under the credential-service keys, register back callbacks on an OnBackInvokedDispatcher at
 * overlay or default priority, and build ResolveInfoFlags and EditorBoundsInfo.Builder instances.
 * The class has no fields and each method is a single platform call, so callers can use them in
 * any order.
 */
package androidx.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class oppopqooo {

    /**
     * Casts an untyped object to OnBackInvokedCallback; an argument of another type raises
     * ClassCastException, while null passes through unchanged.
     */
    public static OnBackInvokedCallback ooooqopp(
            Object onBackInvokedCallback) {
        OnBackInvokedCallback onBackInvokedCallbackDp =
                (OnBackInvokedCallback) onBackInvokedCallback;

        return onBackInvokedCallbackDp;
    }

    /**
     * Uses the two-argument getParcelableExtra so the extra is read as clazz; the result is null
     * when the intent lacks that key.
     */
    public static Object oooppqopqq(Intent intent, Class clazz) {
        Object parcelableExtra = intent.getParcelableExtra(
                "android.service.credentials.extra.BEGIN_GET_CREDENTIAL_RESPONSE", clazz);
        return parcelableExtra;
    }

    public static void ooqqopq(
            OnBackInvokedDispatcher dispatcher,
            androidx.appcompat.app.pqpoqqopop_2 callback) {
        // Overlay priority puts this callback ahead of those registered at default priority, such
        // as through poqppopo.
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static PackageManager.ResolveInfoFlags opqqopqp() {
        // A flags value of 0 means no resolve-info flags are set.
        PackageManager.ResolveInfoFlags of = PackageManager.ResolveInfoFlags.of(0L);
        return of;
    }

    public static void poqppopo(
            OnBackInvokedDispatcher dispatcher,
            OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                callback);
    }

    public static EditorBoundsInfo.Builder pqop() {
        EditorBoundsInfo.Builder builder = new EditorBoundsInfo.Builder();
        return builder;
    }

    /**
     * This and the following readers differ from oooppqopqq only in the extra key they look up.
     */
    public static Object pqpoqqopop(Intent intent, Class clazz) {
        Object parcelableExtra = intent.getParcelableExtra(
                "android.service.credentials.extra.BEGIN_GET_CREDENTIAL_REQUEST", clazz);
        return parcelableExtra;
    }

    public static Object pqqpop(Intent intent, Class clazz) {
        Object parcelableExtra = intent.getParcelableExtra(
                "android.service.credentials.extra.CREATE_CREDENTIAL_RESPONSE", clazz);
        return parcelableExtra;
    }

    public static Object qopo(Intent intent, Class clazz) {
        Object parcelableExtra = intent.getParcelableExtra(
                "android.service.credentials.extra.CREATE_CREDENTIAL_REQUEST", clazz);
        return parcelableExtra;
    }

    public static Object qoqoqqp(Intent intent, Class clazz) {
        Object parcelableExtra = intent.getParcelableExtra(
                "android.service.credentials.extra.CREATE_CREDENTIAL_EXCEPTION", clazz);
        return parcelableExtra;
    }

    public static Object qpqqpooqq(Intent intent, Class clazz) {
        Object parcelableExtra = intent.getParcelableExtra(
                "android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION", clazz);
        return parcelableExtra;
    }

    public static Object qqoooopp(Intent intent, Class clazz) {
        Object parcelableExtra = intent.getParcelableExtra(
                "android.service.credentials.extra.GET_CREDENTIAL_REQUEST", clazz);
        return parcelableExtra;
    }

    public static Object qqqq(Intent intent, Class clazz) {
        Object parcelableExtra = intent.getParcelableExtra(
                "android.service.credentials.extra.GET_CREDENTIAL_RESPONSE", clazz);
        return parcelableExtra;
    }
}
