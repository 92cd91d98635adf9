/*
 * Lifecycle observer that passes each state change, with its source and event, to one of two
 * static ComponentActivity handlers chosen by the kind fixed at construction.
 */
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class opqqopqp_2 implements LifecycleEventObserver {
    public final int pqop;
    public final ComponentActivity pqqoqoqq;

    public opqqopqp_2(ComponentActivity activity, int kind) {
        this.pqop = kind;
        this.pqqoqoqq = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        int kind = this.pqop;
        ComponentActivity activity = this.pqqoqoqq;
        // Kind 0 goes to oqqqqpq; every other value, not only 1, goes to qqoo.
        switch (kind) {
            case 0:
                ComponentActivity.oqqqqpq(activity, source, event);
                break;
            default:
                ComponentActivity.qqoo(activity, source, event);
                break;
        }
    }
}
