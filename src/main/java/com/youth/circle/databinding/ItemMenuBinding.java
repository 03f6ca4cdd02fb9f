/*
 * Inflates or wraps the item_menu view tree and keeps typed references to its menu image, menu
 * name text and a Space view. bind looks up the three child ids in order and builds the binding
 * only when all are present; the first missing one ends bind with a NullPointerException naming
 * it. The root is cast to ConstraintLayout once all lookups succeed.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.circle.R;

public final class ItemMenuBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMenuImg;

  @NonNull
  public final AppCompatTextView tvMenuName;

  /**
   * The Space child is bound like the others, so item_menu must contain a Space with id v_sp or
   * bind fails.
   */
  @NonNull
  public final Space vSp;

  public ItemMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMenuImg, @NonNull AppCompatTextView tvMenuName,
      @NonNull Space vSp) {
    this.rootView = rootView;
    this.ivMenuImg = ivMenuImg;
    this.tvMenuName = tvMenuName;
    this.vSp = vSp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is done by addView below when requested,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. For example, with
    // iv_menu_img and tv_menu_name found but v_sp absent, the error names v_sp.
    missingId: {
      id = R.id.iv_menu_img;
      AppCompatImageView ivMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuImg == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      AppCompatTextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.v_sp;
      Space vSp = ViewBindings.findChildViewById(rootView, id);
      if (vSp == null) {
        break missingId;
      }

      // The cast here throws ClassCastException if the root is not a ConstraintLayout, after all
      // three lookups have passed.
      return new ItemMenuBinding((ConstraintLayout) rootView, ivMenuImg, tvMenuName, vSp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
