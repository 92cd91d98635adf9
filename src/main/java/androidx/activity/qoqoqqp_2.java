/*
 * Platform back callback that runs a stored Kotlin action when back is invoked. For kind 0 the
 * action goes through OnBackPressedDispatcher.Api33Impl.opqop; for any other kind it is invoked
 * directly.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class qoqoqqp_2 implements OnBackInvokedCallback {
    public final int opqop;
    public final Function0 opqqopqp;

    public qoqoqqp_2(int kind, Function0 action) {
        this.opqop = kind;
        this.opqqopqp = action;
    }

    public final void onBackInvoked() {
        switch (this.opqop) {
            case 0:
                OnBackPressedDispatcher.Api33Impl.opqop(this.opqqopqp);
                break;
            default:
                {
                    this.opqqopqp.invoke();
                    break;
                }
        }
    }
}
