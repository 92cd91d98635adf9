/*
 * Runs a static rb method on a stored target when the task executes: opId 0 calls rb.b, and every
 * other value calls rb.c.
 */
package app.dispatch2;

import com.inmobi.media.rb;

public final class RbTask implements Runnable {
    public final int opId;
    public final rb target;

    public RbTask(rb target, int opId) {
        this.opId = opId;
        this.target = target;
    }

    @Override
    public final void run() {
        int opId = this.opId;
        rb target = this.target;
        switch (opId) {
            case 0:
                rb.b(target);
                return;
            default:
                rb.c(target);
                return;
        }
    }
}
