/*
 * Runs a static v9 method on a stored target: opId 0 calls v9.a, and every other value calls v9.b.
 */
package app.dispatch2;

import com.inmobi.media.v9;

public final class V9Task implements Runnable {
    public final int opId;
    public final v9 target;

    public V9Task(v9 target, int opId) {
        this.opId = opId;
        this.target = target;
    }

    @Override
    public final void run() {
        int opId = this.opId;
        v9 target = this.target;
        switch (opId) {
            case 0:
                v9.a(target);
                return;
            default:
                v9.b(target);
                return;
        }
    }
}
