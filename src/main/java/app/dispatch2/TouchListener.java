/*
 * Forwards touches on a view to one of four static y3 methods along with the stored target, and
 * returns that method's result as the touch listener's consumed flag.
 */
package app.dispatch2;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.y3;

public final class TouchListener implements View.OnTouchListener {
    public final int opId;
    public final y3 target;

    public TouchListener(y3 target, int opId) {
        this.opId = opId;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int opId = this.opId;
        y3 target = this.target;
        // The ids do not follow the method letters: 0 picks a, 1 picks d, 2 picks c and any other
        // value picks b. A true result keeps the event from reaching the view's own onTouchEvent.
        switch (opId) {
            case 0:
                return y3.a(target, view, motionEvent);
            case 1:
                return y3.d(target, view, motionEvent);
            case 2:
                return y3.c(target, view, motionEvent);
            default:
                return y3.b(target, view, motionEvent);
        }
    }
}
