/*
 * Runs one of three static n6 methods on a stored target: opId 0 picks c, 1 picks b and any other
 * value picks a.
 */
package app.dispatch2;

import com.inmobi.media.n6;

public final class N6Task implements Runnable {
    public final int opId;
    public final n6 target;

    public N6Task(n6 target, int opId) {
        this.opId = opId;
        this.target = target;
    }

    @Override
    public final void run() {
        int opId = this.opId;
        n6 target = this.target;
        switch (opId) {
            case 0:
                n6.c(target);
                break;
            case 1:
                n6.b(target);
                break;
            // Negative ids also reach n6.a.
            default:
                n6.a(target);
                break;
        }
    }
}
