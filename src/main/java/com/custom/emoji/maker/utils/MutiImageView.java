/*
 * A horizontal LinearLayout that shows a list of image URLs as a row of padded ATNativeImageView
 * children with equal weights. setImageList rebuilds the row from scratch on each call. It derives
 * a shared height from the screen width and the image count, or from the image's aspect ratio when
 * one is given.
 */
package com.custom.emoji.maker.utils;

import android.content.Context;
import android.widget.LinearLayout;

import com.anythink.nativead.api.ATNativeImageView;

import java.util.List;

public class MutiImageView extends LinearLayout {
    /**
     * Inner padding for every image, in pixels, fixed at construction from a value of 5.
     */
    int padding;

    public MutiImageView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        padding = SelfRenderViewUtil.dip2px(context, 5);
    }

    /**
     * The parameters take height before width; an empty list leaves the view empty and never
     * divides by the zero size.
     */
    public void setImageList(List<String> imageList, int imageHeight, int imageWidth) {
        // 移除全部旧视图，避免重复添加view
        removeAllViews();
        // 传入多个图片链接
        int size = imageList.size();
        for (String imageUrl : imageList) {
            // 计算View宽和高
            int maxWidth = getResources().getDisplayMetrics().widthPixels;
            // Height for one of size slots at a 1024:600 shape; a width of 1080 with two images
            // gives 600*1080/2/1024 = 316.
            int maxHeight = 600 * maxWidth / size / 1024;

            ATNativeImageView imageView = new ATNativeImageView(getContext());
            imageView.setImage(imageUrl);
            imageView.setPadding(padding, padding, padding, padding);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, maxHeight);
            if (imageHeight > 0 && imageWidth > 0) {
                //宽高裁剪处理
                maxHeight = maxWidth * imageHeight / size / imageWidth;
                params.height = maxHeight;
            }
            // Equal weights share the row width among the images.
            params.weight = 1;
            addView(imageView, params);
        }
    }
}
