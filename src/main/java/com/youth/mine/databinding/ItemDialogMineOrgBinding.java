/*
 * Binds the item_dialog_mine_org row to final fields: a company image, a selection mark, the
 * company name and a NumTextView count. bind resolves four children by id and reuses the root
 * itself for itemLayout, so the root appears in two fields. Any missing child stops binding with a
 * NullPointerException naming its id.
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

import com.android.common.ui.textview.NumTextView;
import com.youth.mine.R;

public final class ItemDialogMineOrgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCompanyImg;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Same object as rootView once bind has run. The public constructor accepts any
   * ConstraintLayout, so only instances from bind are sure to share it.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final NumTextView tvMsgNum;

  public ItemDialogMineOrgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCompanyImg, @NonNull ImageView ivSelected,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView tvCompanyName,
      @NonNull NumTextView tvMsgNum) {
    this.rootView = rootView;
    this.ivCompanyImg = ivCompanyImg;
    this.ivSelected = ivSelected;
    this.itemLayout = itemLayout;
    this.tvCompanyName = tvCompanyName;
    this.tvMsgNum = tvMsgNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogMineOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogMineOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_mine_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogMineOrgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCompanyImg;
      ImageView ivCompanyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyImg == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The root view itself is also exposed as the item layout.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // The itemLayout step performs no lookup and leaves id unchanged, so it can never trigger
      // the throw; the next possible failure reports tvCompanyName.
      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvMsgNum;
      // Like the other lookups, this relies on an unchecked generic return, so a tvMsgNum view of
      // another class fails here with ClassCastException rather than the missing-view message.
      NumTextView tvMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNum == null) {
        break missingId;
      }

      return new ItemDialogMineOrgBinding((ConstraintLayout) rootView, ivCompanyImg, ivSelected,
          itemLayout, tvCompanyName, tvMsgNum);
    }
    // Only reached through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
