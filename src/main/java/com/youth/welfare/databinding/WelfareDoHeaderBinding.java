/*
 * Binds the layout_welfaredo_header layout: a ConstraintLayout root holding a FrameLayout under
 * R.id.mine_Container and a ModuleTitleView under R.id.mine_title. Both inflate overloads pass the
 * inflated root to bind, which checks the two required descendants and builds the instance.
 */
package com.youth.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.welfare.R;
import com.youth.welfare.view.widget.ModuleTitleView;

public final class WelfareDoHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mineContainer;

  /**
   * When built through bind this is the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ModuleTitleView mineTitle;

  public WelfareDoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mineContainer, @NonNull ConstraintLayout rootLayout,
      @NonNull ModuleTitleView mineTitle) {
    this.rootView = rootView;
    this.mineContainer = mineContainer;
    this.rootLayout = rootLayout;
    this.mineTitle = mineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareDoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareDoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps parent-based layout
    // parameters while leaving the attach choice to the caller; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_welfaredo_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareDoHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mine_Container;
      FrameLayout mineContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineContainer == null) {
        break missingId;
      }

      // This reference is the root itself, so it comes from a cast of the root rather than from a
      // descendant lookup, and it sets no id.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.mine_title;
      ModuleTitleView mineTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineTitle == null) {
        break missingId;
      }

      return new WelfareDoHeaderBinding((ConstraintLayout) rootView, mineContainer, rootLayout,
          mineTitle);
    }
    // id still holds whichever of the two ids was being searched when the break happened, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
