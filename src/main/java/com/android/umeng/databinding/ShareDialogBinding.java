/*
 * Binds the share dialog layout. It inflates the layout, looks up the two RecyclerViews and the
 * cancel text view by id, and keeps them in final fields so callers never search the tree again.
 * Both inflate overloads end in bind, and bind can also wrap a view that was inflated elsewhere.
 * bind checks each required child in a fixed order and fails on the first one that is missing.
 */
package com.android.umeng.databinding;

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

import com.android.umeng.R;

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvShareList;

  @NonNull
  public final RecyclerView rvShareSysList;

  @NonNull
  public final AppCompatTextView tvCancel;

  public ShareDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvShareList,
      @NonNull RecyclerView rvShareSysList, @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.rvShareList = rvShareList;
    this.rvShareSysList = rvShareSysList;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so parent only supplies layout params and the view
    // is added by hand below. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // missing, so the error below names that exact view. On success the method returns from inside
    // the block.
    missingId: {
      id = R.id.rv_share_list;
      RecyclerView rvShareList = ViewBindings.findChildViewById(rootView, id);
      if (rvShareList == null) {
        break missingId;
      }

      id = R.id.rv_share_sys_list;
      RecyclerView rvShareSysList = ViewBindings.findChildViewById(rootView, id);
      if (rvShareSysList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ShareDialogBinding((LinearLayout) rootView, rvShareList, rvShareSysList, tvCancel);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
