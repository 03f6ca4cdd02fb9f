/*
 * Binds item_share_top_behind, a ShapeConstraintLayout root with a ShapeView, two ImageViews and
 * three TextViews. inflate creates the tree and passes it to bind. bind finds the six children in
 * a fixed order by ID. It returns an instance only when all six are present and otherwise throws
 * NullPointerException naming the first missing one.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;
import com.youth.circle.R;

public final class ShareTopBehindBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeView bgSv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView rankIv;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final TextView totalTv;

  public ShareTopBehindBinding(@NonNull ShapeConstraintLayout rootView_,
      @NonNull ShapeView bgSv, @NonNull ImageView headIv, @NonNull TextView nameTv,
      @NonNull ImageView rankIv, @NonNull TextView rankTv, @NonNull TextView totalTv) {
    this.rootView = rootView_;
    this.bgSv = bgSv;
    this.headIv = headIv;
    this.nameTv = nameTv;
    this.rankIv = rankIv;
    this.rankTv = rankTv;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareTopBehindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareTopBehindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that attaching stays under the flag below. The parent still supplies
    // layout params, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_share_top_behind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareTopBehindBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so the shared throw after the labelled block can name the
    // child that was missing.
    int id;
    missingId: {
      id = R.id.bg_sv;
      // The assignment casts the found view to ShapeView. A view of another class under this ID
      // fails with ClassCastException, not with the missing-view message.
      ShapeView bgSv = ViewBindings.findChildViewById(rootView, id);
      if (bgSv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      // ItemMonthLikeBinding also looks up name_tv. Each bind searches only under the root it is
      // given, so the shared ID resolves to this layout's own TextView.
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rank_iv;
      ImageView rankIv = ViewBindings.findChildViewById(rootView, id);
      if (rankIv == null) {
        break missingId;
      }

      id = R.id.rank_tv;
      TextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.total_tv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      // The root is cast last, after all six children are found, so a root of another type fails
      // as ClassCastException.
      return new ShareTopBehindBinding((ShapeConstraintLayout) rootView, bgSv, headIv, nameTv,
          rankIv, rankTv, totalTv);
    }
    // Only the first missing child is named, because a null stops the remaining lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
