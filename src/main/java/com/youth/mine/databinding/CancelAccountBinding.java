/*
 * Binds the cancel-account screen layout, whose root is itself a ReconfirmCancelView, so no child
 * lookups are needed. The inflate overloads build the view tree and pass it to bind. bind casts
 * the root and stores it in both fields.
 */
package com.youth.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youth.mine.R;
import com.youth.mine.view.widget.ReconfirmCancelView;

public final class CancelAccountBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ReconfirmCancelView rootView;

  @NonNull
  public final ReconfirmCancelView root;

  public CancelAccountBinding(@NonNull ReconfirmCancelView rootView,
      @NonNull ReconfirmCancelView root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public ReconfirmCancelView getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and then added below, so the returned root is
    // the inflated view and not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.mine_cancel_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelAccountBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ReconfirmCancelView. Because the
    // same object is cast twice, root and rootView always hold one instance.
    ReconfirmCancelView root = (ReconfirmCancelView) rootView;

    return new CancelAccountBinding((ReconfirmCancelView) rootView, root);
  }
}
