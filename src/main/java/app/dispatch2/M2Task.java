/*
 * Defers a call that hands an l5 owner, a string key, a boolean and a z1 callback, all captured at
 * construction, to m2. When run, opId 0 picks m2.a and every other value picks m2.b.
 */
package app.dispatch2;

import com.inmobi.media.l5;
import com.inmobi.media.m2;
import com.inmobi.media.z1;

public final class M2Task implements Runnable {
    /**
     * Because all fields are final, the thread that runs the task sees the values set by the
     * constructor.
     */
    public final boolean flag;
    public final String key;
    public final z1 callback;
    public final int opId;
    public final l5 owner;

    public M2Task(l5 owner, String key, boolean flag, z1 callback, int opId) {
        this.opId = opId;
        this.owner = owner;
        this.key = key;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int opId = this.opId;
        String key = this.key;
        l5 owner = this.owner;
        z1 callback = this.callback;
        boolean flag = this.flag;
        switch (opId) {
            case 0:
                m2.a(owner, key, flag, callback);
                return;
            default:
                m2.b(owner, key, flag, callback);
                return;
        }
    }
}
