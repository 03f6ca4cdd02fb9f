/*
 * Holds typed references to the views of the layout_bottom_keyboard layout, a ConstraintLayout
 * root with a SelectorImageView, three AppCompatImageViews and two plain Views. inflate builds the
 * tree and passes it to bind. bind casts the root and resolves six children by id in order, then
 * either builds the binding or throws naming the first absent id. rootLayout is the root itself,
 * so it and rootView always point at one object.
 */
package com.android.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.ui.R;
import com.android.common.ui.image.view.SelectorImageView;

public final class BottomKeyboardBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Assigned from the cast root in bind rather than found by id, so it aliases rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SelectorImageView emojiBtn;

  @NonNull
  public final AppCompatImageView imgBtn;

  @NonNull
  public final AppCompatImageView imgTopic;

  @NonNull
  public final AppCompatImageView imgUser;

  /**
   * line and lineTop are typed as plain View, so the layout may use any View subclass for them.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineTop;

  public BottomKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull SelectorImageView emojiBtn,
      @NonNull AppCompatImageView imgBtn, @NonNull AppCompatImageView imgTopic,
      @NonNull AppCompatImageView imgUser, @NonNull View line, @NonNull View lineTop) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.emojiBtn = emojiBtn;
    this.imgBtn = imgBtn;
    this.imgTopic = imgTopic;
    this.imgUser = imgUser;
    this.line = line;
    this.lineTop = lineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without attaching.
    // addView attaches only when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomKeyboardBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of the wrong type fails with
    // ClassCastException rather than the missing-id message.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    int id;
    // Before each lookup, id is set to that child's id, so breaking out leaves it naming the first
    // child not found; later children are not checked.
    missingId: {
      id = R.id.emojiBtn;
      SelectorImageView emojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (emojiBtn == null) {
        break missingId;
      }

      id = R.id.imgBtn;
      AppCompatImageView imgBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.imgTopic;
      AppCompatImageView imgTopic = ViewBindings.findChildViewById(rootView, id);
      if (imgTopic == null) {
        break missingId;
      }

      id = R.id.imgUser;
      AppCompatImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      return new BottomKeyboardBinding((ConstraintLayout) rootView, rootLayout, emojiBtn, imgBtn,
          imgTopic, imgUser, line, lineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
