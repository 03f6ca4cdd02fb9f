/*
 * Holds typed references to the views of the circle_menu_dialog layout: a ConstraintLayout root,
 * one RecyclerView and three AppCompatImageView children. There are two ways to get an instance.
 * Callers can inflate the layout through inflate, which hands the new root to bind, or they can
 * pass an existing root straight to bind. Either way the result has every field set, or an
 * exception is thrown.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.circle.R;

public final class CircleMenuDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final AppCompatImageView vMenuBg;

  @NonNull
  public final AppCompatImageView vMenuCancel;

  @NonNull
  public final AppCompatImageView vMenuTitle;

  public CircleMenuDialogBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RecyclerView menuList, @NonNull AppCompatImageView vMenuBg,
      @NonNull AppCompatImageView vMenuCancel, @NonNull AppCompatImageView vMenuTitle) {
    this.rootView = rootView_;
    this.menuList = menuList;
    this.vMenuBg = vMenuBg;
    this.vMenuCancel = vMenuCancel;
    this.vMenuTitle = vMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches the view, so the returned root has no parent and no
    // layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach false so that it can build layout params from
    // the parent, while adding the view is left to the branch below. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.circle_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleMenuDialogBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the view that was not
    // found, and the message below reports that one.
    int id;
    missingId: {
      id = R.id.menu_list;
      // findChildViewById searches below rootView. A view found under this ID but of another class
      // fails as ClassCastException at this assignment, not as a missing ID.
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.v_menu_bg;
      AppCompatImageView vMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (vMenuBg == null) {
        break missingId;
      }

      id = R.id.v_menu_cancel;
      AppCompatImageView vMenuCancel = ViewBindings.findChildViewById(rootView, id);
      if (vMenuCancel == null) {
        break missingId;
      }

      id = R.id.v_menu_title;
      AppCompatImageView vMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (vMenuTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root of another type therefore
      // fails with ClassCastException rather than with the missing-view message.
      return new CircleMenuDialogBinding((ConstraintLayout) rootView, menuList, vMenuBg, vMenuCancel,
          vMenuTitle);
    }
    // getResourceName turns the int ID into its full resource name for the message. Only the first
    // missing view is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
