/*
 * Captures an n6 target and two strings for a later call to one of five static n6 methods chosen
 * by opId: 0 picks c, 1 picks a, 2 picks b, 3 picks d and any other value picks e.
 */
package app.dispatch2;

import com.inmobi.media.n6;

public final class N6StringTask implements Runnable {
    public final String first;
    public final int opId;
    public final String second;
    public final n6 target;

    public N6StringTask(n6 target, String first, String second, int opId) {
        this.opId = opId;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int opId = this.opId;
        n6 target = this.target;
        String second = this.second;
        String first = this.first;
        switch (opId) {
            case 0:
                // Every branch passes first before second, in the constructor's order, so swapping
                // them at construction swaps the arguments each method receives.
                n6.c(target, first, second);
                return;
            case 1:
                n6.a(target, first, second);
                return;
            case 2:
                n6.b(target, first, second);
                return;
            case 3:
                n6.d(target, first, second);
                return;
            default:
                n6.e(target, first, second);
                return;
        }
    }
}
