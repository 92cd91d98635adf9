/*
 * Runs one of three static q9 methods on a stored target: opId 0 picks qqpqqpo, 1 picks oppopqooo
 * and any other value picks oqqq.
 */
package app.dispatch2;

import com.inmobi.media.q9;

public final class Q9Task implements Runnable {
    public final int opId;
    public final q9 target;

    public Q9Task(q9 target, int opId) {
        this.opId = opId;
        this.target = target;
    }

    @Override
    public final void run() {
        int opId = this.opId;
        q9 target = this.target;
        switch (opId) {
            case 0:
                q9.qqpqqpo(target);
                break;
            case 1:
                q9.oppopqooo(target);
                break;
            // Negative ids also land here.
            default:
                q9.oqqq(target);
                break;
        }
    }
}
