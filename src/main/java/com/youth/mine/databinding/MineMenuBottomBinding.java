/*
 * Binds mine_menu_bottom into a parent supplied by the caller rather than into a new root. inflate
 * adds the layout's views straight into parent and then binds parent itself. bind finds four
 * children by id in order and wraps them with that root; a missing child makes it throw. Because
 * rootView is the caller's parent, getRoot returns that ViewGroup, not a view created here.
 */
package com.youth.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.mine.R;

public final class MineMenuBottomBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final TextView drawerCollect;

  @NonNull
  public final TextView drawerSwitchSetting;

  @NonNull
  public final TextView inviteCount;

  public MineMenuBottomBinding(@NonNull View rootView, @NonNull LinearLayout countLayout,
      @NonNull TextView drawerCollect, @NonNull TextView drawerSwitchSetting,
      @NonNull TextView inviteCount) {
    this.rootView = rootView;
    this.countLayout = countLayout;
    this.drawerCollect = drawerCollect;
    this.drawerSwitchSetting = drawerSwitchSetting;
    this.inviteCount = inviteCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Accepts any View as root, with no cast, since the root is whatever container the views were
   * inflated into.
   */
  @NonNull
  public static MineMenuBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countLl;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.tvDrawerCollect;
      TextView drawerCollect = ViewBindings.findChildViewById(rootView, id);
      if (drawerCollect == null) {
        break missingId;
      }

      id = R.id.tvDrawerSwitchSetting;
      TextView drawerSwitchSetting = ViewBindings.findChildViewById(rootView, id);
      if (drawerSwitchSetting == null) {
        break missingId;
      }

      id = R.id.tvInviteCount;
      TextView inviteCount = ViewBindings.findChildViewById(rootView, id);
      if (inviteCount == null) {
        break missingId;
      }

      return new MineMenuBottomBinding(rootView, countLayout, drawerCollect, drawerSwitchSetting,
          inviteCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MineMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this explicit check fails early with the message
    // parent instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so bind is run on parent
    // to search its children.
    inflater.inflate(R.layout.mine_menu_bottom, parent);
    return bind(parent);
  }
}
