package com.youth.welfare.databinding;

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

import com.android.common.ui.textview.qqface.QMUIQQFaceView;
import com.youth.welfare.R;

/**
 * Binding for layout_charitable_home_head: the community header of the welfare home (background,
 * hours, activities, people and the introduction).
 */
public final class CharitableTopHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCharitableHeadBg;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvActNumber;

  @NonNull
  public final TextView tvUserTotal;

  @NonNull
  public final QMUIQQFaceView tvIntroduction;

  private CharitableTopHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCharitableHeadBg, @NonNull TextView tvDuration,
      @NonNull TextView tvActNumber, @NonNull TextView tvUserTotal,
      @NonNull QMUIQQFaceView tvIntroduction) {
    this.rootView = rootView;
    this.ivCharitableHeadBg = ivCharitableHeadBg;
    this.tvDuration = tvDuration;
    this.tvActNumber = tvActNumber;
    this.tvUserTotal = tvUserTotal;
    this.tvIntroduction = tvIntroduction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharitableTopHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_charitable_home_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharitableTopHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_charitable_head_bg;
      ImageView ivCharitableHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCharitableHeadBg == null) {
        break missingId;
      }

      id = R.id.tv_home_head_time;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_charitable_total;
      TextView tvActNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvActNumber == null) {
        break missingId;
      }

      id = R.id.tv_charitable_people;
      TextView tvUserTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTotal == null) {
        break missingId;
      }

      id = R.id.fv_charitable_desc;
      QMUIQQFaceView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      return new CharitableTopHeadBinding((ConstraintLayout) rootView, ivCharitableHeadBg,
          tvDuration, tvActNumber, tvUserTotal, tvIntroduction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
