/*
 * Scroll listener that, on each scroll change, computes the view's position in its window and
 * offers that Rect to a coroutine channel.
 */
package androidx.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlinx.coroutines.channels.ProducerScope;

public final class qpqopqqo_2 implements ViewTreeObserver.OnScrollChangedListener {
    public final ProducerScope pqop;
    public final View pqqoqoqq;

    public qpqopqqo_2(ProducerScope channel, View view) {
        this.pqop = channel;
        this.pqqoqoqq = view;
    }

    @Override
    public final void onScrollChanged() {
        Rect rect = PipHintTrackerKt.trackPipAnimationHintView$positionInWindow(this.pqqoqoqq);
        // trySend never suspends; if the channel cannot take the Rect, it is not delivered and the
        // returned result is ignored.
        this.pqop.trySend_JP2dKIU(rect);
    }
}
