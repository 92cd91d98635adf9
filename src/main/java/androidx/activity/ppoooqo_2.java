/*
 * Runnable that captures a target, an int and a value and, when run, hands them to one routine
 * chosen by kind. Kinds 0 to 9 and a default cover activity-result delivery, location status and
 * first-fix callbacks, profile writing, ad placement, future aggregation, an Inmobi call and
 * sticker handling. Because all fields are final, an instance can be posted to an executor and
 * later run with exactly the captured arguments.
 */
package androidx.activity;

import android.content.IntentSender;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.profileinstaller.DeviceProfileWriter;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.oopqqq;
import com.google.common.util.concurrent.pqoopqqqoq_2;
import com.inmobi.media.p1;
import com.inmobi.media.ub;
import com.outsbook.libs.canvaseditor.stickers.Sticker;
import com.outsbook.libs.canvaseditor.stickers.StickerView;

import java.util.Collection;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.logging.Logger;

public final class ppoooqo_2 implements Runnable {
    /**
     * Selects the branch in run; any value outside 0 to 9 falls to the StickerView default.
     */
    public final int pqop;
    public final Object pqqoqoqq;
    public final int popoooopq;
    public final Object ooooqopp;

    /**
     * Both constructors fill the same fields and differ only in whether the int comes before or
     * after the value; kind is last in each.
     */
    public ppoooqo_2(Object target, int code, Object value, int kind) {
        this.pqop = kind;
        this.pqqoqoqq = target;
        this.popoooopq = code;
        this.ooooqopp = value;
    }

    public ppoooqo_2(Object target, Object value, int code, int kind) {
        this.pqop = kind;
        this.pqqoqoqq = target;
        this.ooooqopp = value;
        this.popoooopq = code;
    }

    @Override
    public final void run() {
        // Each branch casts pqqoqoqq and ooooqopp to the types it expects, so a kind paired with
        // the wrong objects raises ClassCastException at run time rather than at construction.
        switch (this.pqop) {
            case 0:
                ComponentActivity$activityResultRegistry$1.ppqpqpqpo((ComponentActivity$activityResultRegistry$1) ((ppoooqo_2) this).pqqoqoqq, ((ppoooqo_2) this).popoooopq, (ActivityResultContract.SynchronousResult) ((ppoooqo_2) this).ooooqopp);
                break;
            case 1:
                ComponentActivity$activityResultRegistry$1.opqqopqp((ComponentActivity$activityResultRegistry$1) ((ppoooqo_2) this).pqqoqoqq, ((ppoooqo_2) this).popoooopq, (IntentSender.SendIntentException) ((ppoooqo_2) this).ooooqopp);
                break;
            case 2:
                androidx.core.location.pqooo_2 objects = (androidx.core.location.pqooo_2) ((ppoooqo_2) this).pqqoqoqq;
                Executor executor = (Executor) ((ppoooqo_2) this).ooooqopp;
                int status = ((ppoooqo_2) this).popoooopq;
                // The status reaches the listener only while the holder's executor field still
                // equals the captured one; otherwise the update is dropped with no error.
                if (objects.opqqopqp == executor) {
                    objects.opqop.onStatusChanged(status);
                }
                break;
            case 3:
                android.support.v4.media.qqpqqpo_2.pqpoqqopop(((ppoooqo_2) this).pqqoqoqq);
                throw null;
            case 4:
                androidx.core.location.qpqopqqo_2 _objects = (androidx.core.location.qpqopqqo_2) ((ppoooqo_2) this).pqqoqoqq;
                Executor executor2 = (Executor) ((ppoooqo_2) this).ooooqopp;
                int timeToFirstFixMilliseconds = ((ppoooqo_2) this).popoooopq;
                // The same executor check as kind 2 guards the first-fix callback.
                if (_objects.opqqopqp == executor2) {
                    _objects.opqop.onFirstFix(timeToFirstFixMilliseconds);
                }
                break;
            case 5:
                DeviceProfileWriter.opqop((DeviceProfileWriter) ((ppoooqo_2) this).pqqoqoqq, ((ppoooqo_2) this).popoooopq, ((ppoooqo_2) this).ooooqopp);
                break;
            case 6:
                MaxAdPlacer adPlacer = (MaxAdPlacer) ((ppoooqo_2) this).pqqoqoqq;
                Collection result = (Collection) ((ppoooqo_2) this).ooooqopp;
                int requestCount = ((ppoooqo_2) this).popoooopq;
                MaxAdPlacer.opqqopqp(adPlacer, requestCount, result);
                break;
            case 7:
                pqoopqqqoq_2 aggregate = (pqoopqqqoq_2) ((ppoooqo_2) this).pqqoqoqq;
                Future future = (ListenableFuture) ((ppoooqo_2) this).ooooqopp;
                int index = ((ppoooqo_2) this).popoooopq;
                Logger logger = pqoopqqqoq_2.pqqpop;
                try {
                    // A cancelled input clears opqqo and cancels the aggregate without
                    // interrupting it; otherwise the future's result is recorded at index.
                    if (future.isCancelled()) {
                        aggregate.opqqo = null;
                        aggregate.cancel(false);
                    } else {
                        aggregate.ppqpqpqpo(index, future);
                    }
                } finally {
                    // Runs on both paths, even when recording the result throws.
                    aggregate.oqqqqpq(null);
                }
                break;
            case 8:
                int i = ((ppoooqo_2) this).popoooopq;
                Futures.oqqopp((oopqqq) ((ppoooqo_2) this).pqqoqoqq, (ImmutableList) ((ppoooqo_2) this).ooooqopp, i);
                break;
            case 9:
                p1.a((p1) ((ppoooqo_2) this).pqqoqoqq, (ub) ((ppoooqo_2) this).ooooqopp, ((ppoooqo_2) this).popoooopq);
                break;
            default:
                StickerView.opqop((StickerView) ((ppoooqo_2) this).pqqoqoqq, (Sticker) ((ppoooqo_2) this).ooooqopp, ((ppoooqo_2) this).popoooopq);
                break;
        }
    }
}
