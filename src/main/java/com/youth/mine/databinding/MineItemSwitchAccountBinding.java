/*
 * Binds the mine_item_switch_account row to typed fields under a ShapeConstraintLayout root from
 * the com.hjq.shape library. The fields are an inner item_main ConstraintLayout, a choose-tag
 * image, a company image, the company name and a NumTextView count. Inflation funnels into bind,
 * which looks up the five children in declaration order and throws a NullPointerException with the
 * resource name of the first one it cannot find.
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

public final class MineItemSwitchAccountBinding implements ViewBinding {
  /**
   * Typed as ShapeConstraintLayout rather than a plain ConstraintLayout, so getRoot gives callers
   * the shape layout's own API without a cast.
   */
  @NonNull
  public final com.hjq.shape.layout.ShapeConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemMain;

  @NonNull
  public final ImageView ivChooseTag;

  @NonNull
  public final ImageView ivCompanyImg;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final NumTextView tvMsgNum;

  public MineItemSwitchAccountBinding(@NonNull com.hjq.shape.layout.ShapeConstraintLayout rootView,
      @NonNull ConstraintLayout itemMain, @NonNull ImageView ivChooseTag,
      @NonNull ImageView ivCompanyImg, @NonNull TextView tvCompanyName,
      @NonNull NumTextView tvMsgNum) {
    this.rootView = rootView;
    this.itemMain = itemMain;
    this.ivChooseTag = ivChooseTag;
    this.ivCompanyImg = ivCompanyImg;
    this.tvCompanyName = tvCompanyName;
    this.tvMsgNum = tvMsgNum;
  }

  @Override
  @NonNull
  public com.hjq.shape.layout.ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; if attachToParent is true the view is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.mine_item_switch_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemSwitchAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // item_main is looked up as a child, so it is a separate view from the root; unlike the
      // dialog org row, the root is not reused here.
      id = R.id.item_main;
      ConstraintLayout itemMain = ViewBindings.findChildViewById(rootView, id);
      if (itemMain == null) {
        break missingId;
      }

      id = R.id.ivChooseTag;
      ImageView ivChooseTag = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseTag == null) {
        break missingId;
      }

      id = R.id.ivCompanyImg;
      ImageView ivCompanyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyImg == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvMsgNum;
      NumTextView tvMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNum == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a ShapeConstraintLayout;
      // otherwise ClassCastException is thrown after all children were found.
      return new MineItemSwitchAccountBinding((com.hjq.shape.layout.ShapeConstraintLayout) rootView,
          itemMain, ivChooseTag, ivCompanyImg, tvCompanyName, tvMsgNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
