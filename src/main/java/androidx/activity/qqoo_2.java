/*
 * Lifecycle observer that forwards each event, together with two stored objects, to one of three
 * static handlers. The handlers are ComponentActivity.opqop with an OnBackPressedDispatcher and an
 * activity, MenuHostHelper with a MenuProvider, or LifecycleController with a coroutine Job. Both
 * objects are untyped and cast on every event, so the kind must match their types.
 */
package androidx.activity;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;

public final class qqoo_2 implements LifecycleEventObserver {
    public final int pqop;
    public final Object pqqoqoqq;
    public final Object popoooopq;

    /**
     * Takes kind first, unlike the other dispatch classes here; for kind 0 the owner is the
     * OnBackPressedDispatcher and the target is the activity.
     */
    public qqoo_2(int kind, Object owner, Object target) {
        this.pqop = kind;
        this.pqqoqoqq = owner;
        this.popoooopq = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int kind = this.pqop;
        Object target = this.popoooopq;
        Object ownerRef = this.pqqoqoqq;
        // Kinds other than 0 and 1 all reach the LifecycleController branch.
        switch (kind) {
            case 0:
                ComponentActivity.opqop((OnBackPressedDispatcher) ownerRef, (ComponentActivity) target, lifecycleOwner, event);
                break;
            case 1:
                MenuHostHelper.opqqopqp((MenuHostHelper) ownerRef, (MenuProvider) target, lifecycleOwner, event);
                break;
            default:
                LifecycleController.opqop((LifecycleController) ownerRef, (Job) target, lifecycleOwner, event);
                break;
        }
    }
}
