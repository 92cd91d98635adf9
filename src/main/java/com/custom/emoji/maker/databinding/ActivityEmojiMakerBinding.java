/*
 * Holds typed references to the views of activity_emoji_maker. inflate builds the view tree and
 * passes its root to bind, which looks up every required child by id and constructs the binding
 * only when all of them are found. The layout root is kept apart from the public fields and is
 * what getRoot returns.
 */
package com.custom.emoji.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.emoji.maker.R;
import com.outsbook.libs.canvaseditor.CanvasEditorView;

/**
 * Binding for the activity_emoji_maker layout. Every view is never null once bind() returns.
 */
public final class ActivityEmojiMakerBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot for setContentView or for adding to a
   * parent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final ImageView btnRedo;

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final CanvasEditorView emojiMaker;

  @NonNull
  public final ComposeView fullCompose;

  @NonNull
  public final ComposeView partBarCompose;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityEmojiMakerBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnComplete, @NonNull ImageView btnRedo, @NonNull ImageView btnUndo,
      @NonNull CanvasEditorView emojiMaker, @NonNull ComposeView fullCompose,
      @NonNull ComposeView partBarCompose) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnComplete = btnComplete;
    this.btnRedo = btnRedo;
    this.btnUndo = btnUndo;
    this.emojiMaker = emojiMaker;
    this.fullCompose = fullCompose;
    this.partBarCompose = partBarCompose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmojiMakerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmojiMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the views exist before they are added; parent only
    // supplies layout params at this step.
    View root = inflater.inflate(R.layout.activity_emoji_maker, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast throws a ClassCastException.
   */
  @NonNull
  public static ActivityEmojiMakerBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id of the
    // missing view, which skips the return below.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_redo;
      ImageView btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.emoji_maker;
      CanvasEditorView emojiMaker = ViewBindings.findChildViewById(rootView, id);
      if (emojiMaker == null) {
        break missingId;
      }

      id = R.id.full_compose;
      ComposeView fullCompose = ViewBindings.findChildViewById(rootView, id);
      if (fullCompose == null) {
        break missingId;
      }

      id = R.id.part_bar_compose;
      ComposeView partBarCompose = ViewBindings.findChildViewById(rootView, id);
      if (partBarCompose == null) {
        break missingId;
      }

      return new ActivityEmojiMakerBinding((FrameLayout) rootView, btnBack, btnComplete, btnRedo,
          btnUndo, emojiMaker, fullCompose, partBarCompose);
    }
    // Reached only through a break. For example, with btn_undo absent, the first three lookups
    // pass, id is R.id.btn_undo, and the message ends with the name getResourceName returns for
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
