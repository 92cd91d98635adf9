package androidx.activity;

import android.view.View;
import android.view.Window;

/**
 * Applies system bar styles to an Activity's window.
 */
public interface qpoqp_2 {
    /**
     * Applies the given status and navigation bar styles to `window`.
     */
    void ppqpqpqpo(
        SystemBarStyle statusBarStyle,
        SystemBarStyle navigationBarStyle,
        Window window,
        View view,
        boolean statusBarIsLight,
        boolean navigationBarIsLight
    );

    /**
     * Prepares `window` independently of the resolved styles.
     */
    void opqop(Window window);
}
