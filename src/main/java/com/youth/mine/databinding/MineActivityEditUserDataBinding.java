/*
 * Binds mine_activity_edit_user_data, whose ConstraintLayout root holds two ImageViews and two
 * TextViews. inflate builds the tree, optionally adds it to a parent, and calls bind. bind looks
 * the four children up by id and wraps them with the root in a holder whose fields never change. A
 * missing child ends binding with a NullPointerException that names it.
 */
package com.youth.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.mine.R;

public final class MineActivityEditUserDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarCamera;

  @NonNull
  public final TextView userName;

  /**
   * Bound to the view with id tvUserNameT, which is distinct from tvUserName, the view bound to
   * userName.
   */
  @NonNull
  public final TextView userNameLabel;

  public MineActivityEditUserDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView avatarCamera, @NonNull TextView userName,
      @NonNull TextView userNameLabel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarCamera = avatarCamera;
    this.userName = userName;
    this.userNameLabel = userNameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityEditUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityEditUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_edit_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityEditUserDataBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in declaration order and the first null breaks out. If
    // ivUserAvatarCamera is missing, for instance, the text views are never searched and id names
    // ivUserAvatarCamera.
    missingId: {
      id = R.id.ivUserAvatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivUserAvatarCamera;
      ImageView avatarCamera = ViewBindings.findChildViewById(rootView, id);
      if (avatarCamera == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.tvUserNameT;
      TextView userNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (userNameLabel == null) {
        break missingId;
      }

      // All four views were found non-null. The root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new MineActivityEditUserDataBinding((ConstraintLayout) rootView, avatar, avatarCamera,
          userName, userNameLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
