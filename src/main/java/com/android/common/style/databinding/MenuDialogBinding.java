/*
 * Binds the menu dialog layout: a LinearLayout root with a RecyclerView for the menu entries and a
 * cancel text. inflate creates the views from the layout resource and hands the root to bind. bind
 * looks up the list first and the cancel text second, returning a binding only when both exist and
 * otherwise throwing a NullPointerException that names the missing id.
 */
package com.android.common.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.R;

public final class MenuDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final AppCompatTextView cancelText;

  public MenuDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView menuList,
      @NonNull AppCompatTextView cancelText) {
    this.rootView = rootView;
    this.menuList = menuList;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block skips the constructor call and leaves id naming the view that was
    // not found; for example, a layout without tv_menu_cancel passes the first check and breaks at
    // the second.
    missingId: {
      id = R.id.rv_menu_list;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.tv_menu_cancel;
      AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a wrong root type gives ClassCastException
      // rather than the missing-view message.
      return new MenuDialogBinding((LinearLayout) rootView, menuList, cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
