// Stand-in for the TopOn (AnyThink) SDK's native image view (an ImageView); the ad service is not rebuilt here.
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;

public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ATNativeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the image of a local file path; a URL or anything else leaves the view as it is. */
    public void setImage(String path) {
        if (path == null || path.contains("://") || !new File(path).isFile()) return;
        setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
