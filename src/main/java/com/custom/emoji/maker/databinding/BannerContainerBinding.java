/*
 * Wraps the banner_container layout, whose one exposed view is its own root. bind therefore looks
 * up no child and reports no missing view.
 */
package com.custom.emoji.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.custom.emoji.maker.R;

/**
 * Binding for the banner_container layout, whose root is the FrameLayout bannerContainer.
 */
public final class BannerContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Both arguments are the same FrameLayout: it serves as rootView for getRoot and as
   * bannerContainer for callers.
   */
  private BannerContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bannerContainer) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.banner_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerContainerBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout bannerContainer = (FrameLayout) rootView;
    return new BannerContainerBinding(bannerContainer, bannerContainer);
  }
}
