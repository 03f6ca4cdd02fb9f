/*
 * Binds mine_activity_account_setting, a LinearLayout root with two required TextViews. inflate
 * creates the tree and calls bind. bind finds both children by id in a fixed order and returns an
 * immutable holder, or throws when one is absent.
 */
package com.youth.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.mine.R;

public final class MineActivityAccountSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancellationAccount;

  @NonNull
  public final TextView phone;

  public MineActivityAccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancellationAccount, @NonNull TextView phone) {
    this.rootView = rootView;
    this.cancellationAccount = cancellationAccount;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and parent only supplies layout params; it is added
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAccountSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each failure breaks to the shared throw below with id still set to the failed lookup; a
      // miss here means tvPhone is never checked.
      id = R.id.cancellationAcount;
      TextView cancellationAccount = ViewBindings.findChildViewById(rootView, id);
      if (cancellationAccount == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      return new MineActivityAccountSettingBinding((LinearLayout) rootView, cancellationAccount,
          phone);
    }
    // The resource name, not the raw integer, goes into the message so the failing view can be
    // identified from a log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
