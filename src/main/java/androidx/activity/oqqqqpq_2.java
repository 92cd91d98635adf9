/*
 * Listener that is called once a context is available. It hands the activity and context to
 * ComponentActivity.opqqopqp for kind 0, and to FragmentActivity.pqqoqoqq otherwise.
 */
package androidx.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

public final class oqqqqpq_2 implements OnContextAvailableListener {
    public final int opqop;
    public final ComponentActivity opqqopqp;

    public oqqqqpq_2(ComponentActivity activity, int kind) {
        this.opqop = kind;
        this.opqqopqp = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        int kind = this.opqop;
        ComponentActivity activity = this.opqqopqp;
        switch (kind) {
            case 0:
                ComponentActivity.opqqopqp(activity, context);
                break;
            default:
                // Non-zero kinds cast the activity to FragmentActivity, so pairing them with a
                // plain ComponentActivity raises ClassCastException here.
                FragmentActivity.pqqoqoqq((FragmentActivity) activity, context);
                break;
        }
    }
}
