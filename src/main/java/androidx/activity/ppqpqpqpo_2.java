/*
 * Saved-state provider that returns a Bundle from one of four static helpers, chosen by kind,
 * whenever the registry asks for state. The helpers are for ComponentActivity, a Compose
 * SaveableStateRegistry, FragmentActivity and FragmentManager. The owner is held as Object and
 * cast on each call, so the kind must match the owner's type.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.platform.DisposableSaveableStateRegistry_androidKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

public final class ppqpqpqpo_2 implements SavedStateRegistry.SavedStateProvider {
    public final int opqop;
    public final Object opqqopqp;

    public ppqpqpqpo_2(Object owner, int kind) {
        this.opqop = kind;
        this.opqqopqp = owner;
    }

    @Override
    public final Bundle saveState() {
        int kind = this.opqop;
        Object owner = this.opqqopqp;
        // Kinds above 2 all take the FragmentManager branch; an owner of another type raises
        // ClassCastException there.
        switch (kind) {
            case 0:
                return ComponentActivity.pqop((ComponentActivity) owner);
            case 1:
                return DisposableSaveableStateRegistry_androidKt.opqop((SaveableStateRegistry) owner);
            case 2:
                return FragmentActivity.ooooqopp((FragmentActivity) owner);
            default:
                return FragmentManager.opqqopqp((FragmentManager) owner);
        }
    }
}
