/*
 * Sizes a FrameLayout.LayoutParams once, after the first global layout of a view, from that view's
 * width and a source image size. Landscape sources keep their own aspect ratio at the reduced
 * width, and every other case falls back to full width with a 600:1024 height ratio.
 */
package com.custom.emoji.maker.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class AspectRatioLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Context context;
    public final FrameLayout.LayoutParams params;
    public final int sourceHeight;
    public final int sourceWidth;
    public final View view;

    public AspectRatioLayoutListener(View view, Context context, int sourceWidth, int sourceHeight, FrameLayout.LayoutParams params) {
        this.view = view;
        this.context = context;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
        this.params = params;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregistering first makes the sizing run only once; if left registered, the listener
        // would fire on every later layout pass.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // For example, a 1044-px view gives 1024 if dip2px returns 20 for 10.
        int width = view.getWidth() - SelfRenderViewUtil.dip2px(context, 10.0f);
        if (sourceWidth > 0) {
            // Only landscape sources with both sides known take this branch; square, portrait or
            // zero-size sources use the fallback.
            if (sourceHeight > 0 && sourceWidth > sourceHeight) {
                // Integer division truncates; a 1280x720 source at width 1024 gives 720*1024/1280
                // = 576.
                int height = (sourceHeight * width) / sourceWidth;
                params.width = width;
                params.height = height;
                return;
            }
        }
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        // The fallback height uses the reduced width, not the full width set above, so width 1024
        // gives 600.
        params.height = (width * 600) / 1024;
    }
}
