/*
 * Binds the settings screen layout. inflate builds mine_activity_setting and passes its root to
 * bind, which looks up seven children in a fixed order and throws, naming the first id not found.
 * Most fields are TextViews, but clearCacheBtn is a LinearLayout and swNoti is a SwitchButton, so
 * callers must use them as those types. Every field is final and set once in the constructor.
 */
package com.youth.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.android.widget.view.SwitchButton;
import com.youth.mine.R;

public final class SettingBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView aboutBtn;

  @NonNull
  public final TextView accountSettingBtn;

  @NonNull
  public final TextView cacheSizeText;

  @NonNull
  public final LinearLayout clearCacheBtn;

  @NonNull
  public final SwitchButton swNoti;

  @NonNull
  public final TextView tvGoSetting;

  @NonNull
  public final TextView tvLoginOut;

  public SettingBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutBtn,
      @NonNull TextView accountSettingBtn, @NonNull TextView cacheSizeText,
      @NonNull LinearLayout clearCacheBtn, @NonNull SwitchButton swNoti,
      @NonNull TextView tvGoSetting, @NonNull TextView tvLoginOut) {
    this.rootView = rootView;
    this.aboutBtn = aboutBtn;
    this.accountSettingBtn = accountSettingBtn;
    this.cacheSizeText = cacheSizeText;
    this.clearCacheBtn = clearCacheBtn;
    this.swNoti = swNoti;
    this.tvGoSetting = tvGoSetting;
    this.tvLoginOut = tvLoginOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it after
    // inflating with attach set to false.
    View root = inflater.inflate(R.layout.mine_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.aboutBtn;
      TextView aboutBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutBtn == null) {
        break missingId;
      }

      id = R.id.accountSettingBtn;
      TextView accountSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingBtn == null) {
        break missingId;
      }

      id = R.id.cacheSizeText;
      TextView cacheSizeText = ViewBindings.findChildViewById(rootView, id);
      if (cacheSizeText == null) {
        break missingId;
      }

      id = R.id.clearCacheBtn;
      // clearCacheBtn is found as a LinearLayout despite its name. A view of another class under
      // this id throws ClassCastException on assignment.
      LinearLayout clearCacheBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheBtn == null) {
        break missingId;
      }

      id = R.id.swNoti;
      // The result is cast to SwitchButton on assignment in the same way, so the layout must
      // declare that class under this id.
      SwitchButton swNoti = ViewBindings.findChildViewById(rootView, id);
      if (swNoti == null) {
        break missingId;
      }

      id = R.id.tvGoSetting;
      TextView tvGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSetting == null) {
        break missingId;
      }

      // This is the last of seven checks, so reaching the return below means every earlier lookup
      // succeeded.
      id = R.id.tvLoginOut;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which fails with ClassCastException for any other root
      // type.
      return new SettingBinding((LinearLayout) rootView, aboutBtn, accountSettingBtn, cacheSizeText,
          clearCacheBtn, swNoti, tvGoSetting, tvLoginOut);
    }
    // Example: if swNoti is missing, the first four views are found, id is R.id.swNoti at the
    // break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
