/*
 * Binds a self-rendered native ad layout, inflated from R.layout.layout_native_self, to typed
 * fields for the thirteen child views under its RelativeLayout root. Callers either use an inflate
 * overload, which inflates the layout and then passes the root to bind, or call bind directly on a
 * view already inflated from that layout. bind resolves each child by resource id in a fixed
 * order. It then either builds an instance holding all thirteen views or throws, so a returned
 * binding never holds a null view. All fields are final and are set once in the private
 * constructor.
 */
package com.custom.emoji.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeImageView;
import com.custom.emoji.maker.R;

/**
 * Implements ViewBinding, so callers reach the root through getRoot while the child views are
 * exposed as public final fields.
 */
public final class LayoutNativeSelfBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts whatever view it is given to RelativeLayout before it
   * is stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 关闭
   */
  @NonNull
  public final ImageView nativeAdClose;

  /**
   * 正文图片以下的容器
   */
  @NonNull
  public final FrameLayout nativeAdContentImageArea;

  /**
   * 描述性文字
   */
  @NonNull
  public final TextView nativeAdDesc;

  /**
   * 推广域名
   */
  @NonNull
  public final TextView nativeAdDomain;

  /**
   * 广告来源
   */
  @NonNull
  public final TextView nativeAdFrom;

  /**
   * 正文图片内容,或者大图模式的主题图片,或者视频
   */
  @NonNull
  public final FrameLayout nativeAdImage;

  /**
   * Bound from R.id.native_ad_install_btn; like every field here, it is non-null once bind
   * returns.
   */
  @NonNull
  public final TextView nativeAdInstallBtn;

  /**
   * 广告logo
   */
  @NonNull
  public final ATNativeImageView nativeAdLogo;

  /**
   * A FrameLayout bound from R.id.native_ad_logo_container, held separately from the
   * ATNativeImageView in nativeAdLogo.
   */
  @NonNull
  public final FrameLayout nativeAdLogoContainer;

  /**
   * TextView bound from R.id.native_ad_title.
   */
  @NonNull
  public final TextView nativeAdTitle;

  /**
   * 广告标识AD
   */
  @NonNull
  public final TextView nativeAdWarning;

  /**
   * 广告详情icon
   */
  @NonNull
  public final TextView nativeAdvertiserIcon;

  /**
   * 倒立的AD
   */
  @NonNull
  public final ImageView nativeSelfAdlogo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutNativeSelfBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView nativeAdClose, @NonNull FrameLayout nativeAdContentImageArea,
      @NonNull TextView nativeAdDesc, @NonNull TextView nativeAdDomain,
      @NonNull TextView nativeAdFrom, @NonNull FrameLayout nativeAdImage,
      @NonNull TextView nativeAdInstallBtn, @NonNull ATNativeImageView nativeAdLogo,
      @NonNull FrameLayout nativeAdLogoContainer, @NonNull TextView nativeAdTitle,
      @NonNull TextView nativeAdWarning, @NonNull TextView nativeAdvertiserIcon,
      @NonNull ImageView nativeSelfAdlogo) {
    this.rootView = rootView;
    this.nativeAdClose = nativeAdClose;
    this.nativeAdContentImageArea = nativeAdContentImageArea;
    this.nativeAdDesc = nativeAdDesc;
    this.nativeAdDomain = nativeAdDomain;
    this.nativeAdFrom = nativeAdFrom;
    this.nativeAdImage = nativeAdImage;
    this.nativeAdInstallBtn = nativeAdInstallBtn;
    this.nativeAdLogo = nativeAdLogo;
    this.nativeAdLogoContainer = nativeAdLogoContainer;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeAdWarning = nativeAdWarning;
    this.nativeAdvertiserIcon = nativeAdvertiserIcon;
    this.nativeSelfAdlogo = nativeSelfAdlogo;
  }

  /**
   * Returns the RelativeLayout that was passed to bind, typed more narrowly than the interface's
   * View.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static LayoutNativeSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds its children; attachToParent
   * true requires a non-null parent because addView is called on it.
   */
  @NonNull
  public static LayoutNativeSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself, while a non-null parent
    // still supplies layout params for the root; attaching is done below, so the order is inflate,
    // attach, bind.
    View root = inflater.inflate(R.layout.layout_native_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in declaration order, so if both native_ad_desc and native_ad_title are
   * absent, the exception names native_ad_desc.
   */
  @NonNull
  public static LayoutNativeSelfBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that was just tried.
    missingId: {
      id = R.id.native_ad_close;
      ImageView nativeAdClose = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdClose == null) {
        break missingId;
      }

      id = R.id.native_ad_content_image_area;
      FrameLayout nativeAdContentImageArea = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContentImageArea == null) {
        break missingId;
      }

      id = R.id.native_ad_desc;
      TextView nativeAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdDesc == null) {
        break missingId;
      }

      id = R.id.native_ad_domain;
      TextView nativeAdDomain = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdDomain == null) {
        break missingId;
      }

      id = R.id.native_ad_from;
      TextView nativeAdFrom = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrom == null) {
        break missingId;
      }

      id = R.id.native_ad_image;
      FrameLayout nativeAdImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdImage == null) {
        break missingId;
      }

      id = R.id.native_ad_install_btn;
      TextView nativeAdInstallBtn = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdInstallBtn == null) {
        break missingId;
      }

      id = R.id.native_ad_logo;
      ATNativeImageView nativeAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLogo == null) {
        break missingId;
      }

      id = R.id.native_ad_logo_container;
      FrameLayout nativeAdLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLogoContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.native_ad_warning;
      TextView nativeAdWarning = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdWarning == null) {
        break missingId;
      }

      id = R.id.native_advertiser_icon;
      TextView nativeAdvertiserIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdvertiserIcon == null) {
        break missingId;
      }

      id = R.id.native_self_adlogo;
      ImageView nativeSelfAdlogo = ViewBindings.findChildViewById(rootView, id);
      if (nativeSelfAdlogo == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new LayoutNativeSelfBinding((RelativeLayout) rootView, nativeAdClose,
          nativeAdContentImageArea, nativeAdDesc, nativeAdDomain, nativeAdFrom, nativeAdImage,
          nativeAdInstallBtn, nativeAdLogo, nativeAdLogoContainer, nativeAdTitle, nativeAdWarning,
          nativeAdvertiserIcon, nativeSelfAdlogo);
    }
    // Turns the failing numeric id into its package:type/name resource string, so the message
    // names the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
