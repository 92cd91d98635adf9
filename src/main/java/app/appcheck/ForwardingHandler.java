/*
 * Adapts one object to many Firebase, data transport, Vungle and OkHttp callback interfaces by
 * pairing a target with an integer opcode. Each callback casts target to the type it expects and
 * hands it, with the callback argument, to a static method of that type. Only apply, onImpression,
 * then(Task) and get read the opcode to choose among target types; the other callbacks ignore it.
 * Opcode and target must be paired consistently, since a mismatched pair fails with
 * ClassCastException only when the callback runs.
 */
package app.appcheck;

import android.database.Cursor;
import android.view.View;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.local.IndexBackfiller;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.local.SQLiteDocumentOverlayCache;
import com.google.firebase.firestore.local.qooqopq_2;
import com.google.firebase.firestore.remote.Datastore;
import com.google.firebase.firestore.util.Function;
import com.google.firebase.firestore.util.Supplier;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.vungle.ads.BannerView;
import com.vungle.ads.NativeAd;
import com.vungle.ads.VungleBannerView;
import com.vungle.ads.internal.ImpressionTracker;
import com.vungle.ads.internal.platform.AndroidPlatform;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

final public class ForwardingHandler implements Deferred.DeferredHandler, Continuation, Supplier, Function, SuccessContinuation, com.google.android.datatransport.Transformer, ImpressionTracker.ImpressionListener, OnSuccessListener, EventListener.Factory {
    /**
     * Selects the branch in the switching callbacks; any value outside a method's listed cases
     * falls to that method's default branch.
     */
    public final int opcode;
    public final Object target;

    public ForwardingHandler(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    /**
     * Opcodes 4 and 5 take a Cursor row; any other opcode treats the event as a SessionEvent and
     * passes it to EventGDTLogger.
     */
    public Object apply(Object event) {
        switch (opcode) {
            case 4:
                return SQLiteDocumentOverlayCache.opqqopqp((SQLiteDocumentOverlayCache) target, (Cursor) event);
            case 5:
                qooqopq_2 qooqopq2 = (qooqopq_2) target;
                Cursor logCommit = (Cursor) event;

                // Throws NullPointerException here if target is null, before the cursor is read.
                qooqopq2.getClass();
                // Reads column 0 as an int and column 1 as a blob, so the cursor must already be
                // positioned on a row.
                return qooqopq2.ppoooqo(logCommit.getInt(0), logCommit.getBlob(1));
            default:
                SessionEvent sessionEvent = (SessionEvent) event;
                return EventGDTLogger.opqop((EventGDTLogger) target, sessionEvent);
        }
    }

    /**
     * Ignores opcode; the target must be an EventListener.
     */
    public EventListener create(Call call) {
        EventListener eventListener = Util.opqop((EventListener) target, call);
        return eventListener;
    }

    public void handle(Provider provider) {
        FirebaseAuthCredentialsProvider firebaseAuthCredentialsProvider = (FirebaseAuthCredentialsProvider) target;
        FirebaseAuthCredentialsProvider.opqqopqp(firebaseAuthCredentialsProvider, provider);
    }

    /**
     * Opcode 11 routes to BannerView, 12 to NativeAd, and any other value to VungleBannerView.
     */
    public void onImpression(View view) {
        switch (opcode) {
            case 11:
                BannerView.opqop((BannerView) target, view);
                break;
            case 12:
                NativeAd.oqqqqpq((NativeAd) target, view);
                break;
            default:
                VungleBannerView.opqop((VungleBannerView) target, view);
                break;
        }
    }

    public void onSuccess(Object removedTarget) {
        AndroidPlatform.opqqopqp((AndroidPlatform) target, (AppSetIdInfo) removedTarget);
    }

    /**
     * Ignores opcode; the target must be a ConfigFetchHandler.FetchResponse and the argument a
     * ConfigContainer.
     */
    public Task then(Object container) {
        return ConfigFetchHandler.opqqopqp((ConfigFetchHandler.FetchResponse) target, (ConfigContainer) container);
    }

    /**
     * Opcode 1 continues a Transaction, 6 a Datastore, and any other value treats target as a Task
     * passed with the completed task to FirebaseRemoteConfig.
     */
    public Object then(Task task) {
        switch (opcode) {
            case 1:
                return Transaction.opqop((Transaction) target, task);
            case 6:
                return Datastore.opqop((Datastore) target, task);
            default:
                return FirebaseRemoteConfig.oqqqqpq((Task) target, task);
        }
    }

    /**
     * Opcode 2 runs against an IndexBackfiller; every other opcode expects a LocalStore.
     */
    public Object get() {
        switch (opcode) {
            case 2:
                return IndexBackfiller.opqop((IndexBackfiller) target);
            default:
                return LocalStore.ppoooqo((LocalStore) target);
        }
    }
}
