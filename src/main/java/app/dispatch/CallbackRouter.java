/*
 * Routes callbacks from several Android, Firestore, data transport and Remote Config interfaces
 * through one object holding an opcode, a target and a payload. Each callback casts target and
 * payload to the types its branch expects and combines them with the callback argument, mostly
 * through static methods of the target's class. apply, execute, get and then(Task) switch on
 * opcode, while attachCompleter and handle ignore it. A mismatched opcode, target and payload
 * fails with ClassCastException when the callback runs.
 */
package app.dispatch;

import android.database.Cursor;

import androidx.arch.core.util.Function;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import com.applovin.impl.sdk.ad.AppLovinAdImpl;
import com.applovin.impl.tl;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.AggregateQuery;
import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.bundle.NamedQuery;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.local.LruGarbageCollector;
import com.google.firebase.firestore.local.poqppopo_2;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.model.SnapshotVersion;
import com.google.firebase.firestore.model.mutation.MutationBatchResult;
import com.google.firebase.firestore.remote.Datastore;
import com.google.firebase.firestore.remote.GrpcCallProvider;
import com.google.firebase.firestore.util.Assert;
import com.google.firebase.firestore.util.Supplier;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firestore.bundle.BundledQuery;
import com.google.protobuf.InvalidProtocolBufferException;

import io.grpc.MethodDescriptor;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

final public class CallbackRouter implements CallbackToFutureAdapter.Resolver, Function, SynchronizationGuard.CriticalSection, Deferred.DeferredHandler, Continuation, Supplier, com.google.firebase.firestore.util.Function {
    public final int opcode;
    public final Object target;
    /**
     * Second value bound at construction; its type depends on opcode, for example a Set of keys, a
     * namespace String or another handler.
     */
    public final Object payload;

    public CallbackRouter(int opcode, Object target, Object payload) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object apply(Object it) {
        // Opcodes 1 and 10 are explicit; any other opcode runs the query filter in the default
        // branch.
        switch (opcode) {
            case 1:
                return AppLovinAdImpl.opqop((String) target, (String) payload, (tl) it);
            case 10:
                poqppopo_2 poqppopo2 = (poqppopo_2) target;
                String namespace = (String) payload;
                Cursor row = (Cursor) it;
                // Throws NullPointerException if target is null, even when the row is null.
                poqppopo2.getClass();
                NamedQuery namedQuery = null;
                // A null row yields a null NamedQuery instead of an error.
                if (row != null) {
                    try {
                        // Column 2 holds the serialized BundledQuery; columns 0 and 1 give the
                        // read time as seconds and nanoseconds.
                        BundledQuery bq = BundledQuery.parseFrom(row.getBlob(2));
                        namedQuery =
                                new NamedQuery(namespace, poqppopo2.opqqopqp.decodeBundledQuery(bq),
                                        new SnapshotVersion(new Timestamp(row.getLong(0), row.getInt(1))));
                    } catch (InvalidProtocolBufferException ex) {
                        // Assert.fail builds the exception thrown here, turning an unparseable
                        // stored blob into an unchecked failure.
                        throw Assert.fail("NamedQuery failed to parse: %s", ex);
                    }
                }
                return namedQuery;
            // Keeps a document if the query matches it or its key is in the payload set, so a
            // non-matching document whose key is in the set still yields true.
            default:
                Query query = (Query) target;
                Set keys = (Set) payload;
                MutableDocument mutableDocument = (MutableDocument) it;
                return query.matches(mutableDocument) || keys.contains(mutableDocument.getKey());
        }
    }


    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Ignores opcode; target is a Kotlin Deferred and payload is passed along with the
        // completer.
        return CoroutineAdapterKt.opqop((kotlinx.coroutines.Deferred) target, payload, completer);
    }

    @Override
    public Object execute() {
        // Opcode 2 passes the payload as an Iterable; any other opcode expects a Map.
        switch (opcode) {
            case 2:
                return Uploader.qqoo((Uploader) target, (Iterable) payload);
            default:
                return Uploader.popoooopq((Uploader) target, (Map) payload);
        }
    }

    @Override
    public Object get() {
        // Opcodes 6, 7 and 8 and the default each call a different static LocalStore method, with
        // payload typed as LruGarbageCollector, BundleMetadata, String or MutationBatchResult.
        switch (opcode) {
            case 6:
                return LocalStore.pqopopoqqp((LocalStore) target, (LruGarbageCollector) payload);
            case 7:
                return LocalStore.pqop((LocalStore) target, (BundleMetadata) payload);
            case 8:
                return LocalStore.pqqpop((LocalStore) target, (String) payload);
            default:
                return LocalStore.pqooqpo((LocalStore) target, (MutationBatchResult) payload);
        }
    }

    @Override
    public void handle(Provider provider) {
        // Runs both handlers in order with the same provider; if the first throws, the second is
        // never called.
        Deferred.DeferredHandler first = (Deferred.DeferredHandler) target;
        Deferred.DeferredHandler second = (Deferred.DeferredHandler) payload;
        first.handle(provider);
        second.handle(provider);
    }

    @Override
    public Object then(Task task) {
        // Opcode 5 serves an AggregateQuery, 12 a Datastore, 13 a GrpcCallProvider, 14 and 15 a
        // ConfigFetchHandler with a Date or a Map, and any other value ConfigRealtimeHttpClient
        // with a Task payload.
        switch (opcode) {
            case 5:
                return AggregateQuery.opqop((AggregateQuery) target, (TaskCompletionSource) payload, task);
            case 12:
                return Datastore.opqqopqp((Datastore) target, (HashMap) payload, task);
            case 13:
                return GrpcCallProvider.pqop((GrpcCallProvider) target, (MethodDescriptor) payload, task);
            case 14:
                return ConfigFetchHandler.ppqpqpqpo((ConfigFetchHandler) target, (Date) payload, task);
            case 15:
                return ConfigFetchHandler.oqqqqpq((ConfigFetchHandler) target, (Map) payload, task);
            default:
                return ConfigRealtimeHttpClient.opqop((ConfigRealtimeHttpClient) target, (Task) payload, task);
        }
    }
}
