/*
 * Binds the drawer dialog layout. inflate builds mine_dialog_mine_drawer, and bind walks its
 * children, checking seven ids in order and throwing for the first one absent. One child is an
 * included layout, which gets its own MineMenuBottomBinding nested inside this one. The root
 * ShapeConstraintLayout is exposed twice, as rootView and llDialogHead, so both fields always
 * point to the same object.
 */
package com.youth.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.youth.mine.R;

public final class MineDrawerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final View drawerLine;

  @NonNull
  public final MineMenuBottomBinding includeBottom;

  @NonNull
  public final ImageView ivDrawerClose;

  @NonNull
  public final ImageView ivDrawerUserAvatar;

  @NonNull
  public final ShapeConstraintLayout llDialogHead;

  @NonNull
  public final RecyclerView rvOrg;

  @NonNull
  public final TextView tvDrawerUserName;

  @NonNull
  public final View vDrawerBar;

  public MineDrawerBinding(@NonNull ShapeConstraintLayout rootView, @NonNull View drawerLine,
      @NonNull MineMenuBottomBinding includeBottom, @NonNull ImageView ivDrawerClose,
      @NonNull ImageView ivDrawerUserAvatar, @NonNull ShapeConstraintLayout llDialogHead,
      @NonNull RecyclerView rvOrg, @NonNull TextView tvDrawerUserName, @NonNull View vDrawerBar) {
    this.rootView = rootView;
    this.drawerLine = drawerLine;
    this.includeBottom = includeBottom;
    this.ivDrawerClose = ivDrawerClose;
    this.ivDrawerUserAvatar = ivDrawerUserAvatar;
    this.llDialogHead = llDialogHead;
    this.rvOrg = rvOrg;
    this.tvDrawerUserName = tvDrawerUserName;
    this.vDrawerBar = vDrawerBar;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the inflated root is added to
    // it here rather than by the inflater.
    View root = inflater.inflate(R.layout.mine_dialog_mine_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDrawerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.drawerLine;
      View drawerLine = ViewBindings.findChildViewById(rootView, id);
      if (drawerLine == null) {
        break missingId;
      }

      id = R.id.includeBottom;
      // Looked up as a plain View because it is only passed on to MineMenuBottomBinding.bind on
      // the next line, which builds the nested binding from it.
      View includeBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeBottom == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before
      // ivDrawerClose and the later ids are checked.
      MineMenuBottomBinding binding_includeBottom = MineMenuBottomBinding.bind(includeBottom);

      id = R.id.ivDrawerClose;
      ImageView ivDrawerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerClose == null) {
        break missingId;
      }

      id = R.id.ivDrawerUserAvatar;
      ImageView ivDrawerUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerUserAvatar == null) {
        break missingId;
      }

      // The dialog head is the root view itself.
      ShapeConstraintLayout llDialogHead = (ShapeConstraintLayout) rootView;

      id = R.id.rvOrg;
      RecyclerView rvOrg = ViewBindings.findChildViewById(rootView, id);
      if (rvOrg == null) {
        break missingId;
      }

      id = R.id.tvDrawerUserName;
      TextView tvDrawerUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerUserName == null) {
        break missingId;
      }

      // The id is spelled vDrawer_bar but maps to the field vDrawerBar. If the id is renamed, this
      // lookup must change with it.
      id = R.id.vDrawer_bar;
      View vDrawerBar = ViewBindings.findChildViewById(rootView, id);
      if (vDrawerBar == null) {
        break missingId;
      }

      // llDialogHead is passed as both the root argument and the head argument, so getRoot() and
      // llDialogHead return the same ShapeConstraintLayout. The cast above assumes the layout root
      // has that type.
      return new MineDrawerBinding(llDialogHead, drawerLine,
          binding_includeBottom, ivDrawerClose, ivDrawerUserAvatar, llDialogHead,
          rvOrg, tvDrawerUserName, vDrawerBar);
    }
    // Example: if rvOrg is absent after the first four views and the include were found, id holds
    // R.id.rvOrg and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
