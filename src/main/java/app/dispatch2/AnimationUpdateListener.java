/*
 * Keeps a callback and a view together with a fixed opId, and passes them to a static t0 method on
 * every animation frame along with the animator. opId 0 selects t0.b, and every other value
 * selects t0.a.
 */
package app.dispatch2;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.s8;
import com.inmobi.media.t0;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final s8.a_2 callback;
    public final int opId;
    public final View view;

    public AnimationUpdateListener(s8.a_2 callback, View view, int opId) {
        this.opId = opId;
        this.callback = callback;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int opId = this.opId;
        View view = this.view;
        s8.a_2 callback = this.callback;
        // Any opId other than 0, negative ones included, reaches the default branch, so only two
        // behaviours exist.
        switch (opId) {
            case 0:
                t0.b(callback, view, valueAnimator);
                return;
            default:
                t0.a(callback, view, valueAnimator);
                return;
        }
    }
}
