/*
 * Wraps the bottom comment panel layout and exposes its FrameLayout root and six child views as
 * final fields. Both inflate overloads end in bind. bind looks up every child by ID, stops at the
 * first one that is absent, and otherwise builds the binding from all six children plus the root.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.circle.R;

public final class ItemCommitLayoutButtomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView itemRecyclerCommit;

  @NonNull
  public final ImageView ivCommentClose;

  @NonNull
  public final LinearLayout llContent;

  /**
   * ltRoot is typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View ltRoot;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCommentTop;

  public ItemCommitLayoutButtomBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView itemRecyclerCommit, @NonNull ImageView ivCommentClose,
      @NonNull LinearLayout llContent, @NonNull View ltRoot, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvCommentTop) {
    this.rootView = rootView;
    this.itemRecyclerCommit = itemRecyclerCommit;
    this.ivCommentClose = ivCommentClose;
    this.llContent = llContent;
    this.ltRoot = ltRoot;
    this.rlTop = rlTop;
    this.tvCommentTop = tvCommentTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommitLayoutButtomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommitLayoutButtomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for its layout params; attachment happens solely
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_commit_layout_buttom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommitLayoutButtomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one updates id first. A break therefore leaves id on
    // the missing view, and later views are never searched. For example, if ll_content is absent,
    // the first two lookups succeed, the third breaks, and the message names ll_content.
    missingId: {
      id = R.id.item_recycler_commit;
      RecyclerView itemRecyclerCommit = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerCommit == null) {
        break missingId;
      }

      id = R.id.iv_comment_close;
      ImageView ivCommentClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.lt_root;
      View ltRoot = ViewBindings.findChildViewById(rootView, id);
      if (ltRoot == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_comment_top;
      TextView tvCommentTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTop == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout, even
      // when all six children were found.
      return new ItemCommitLayoutButtomBinding((FrameLayout) rootView, itemRecyclerCommit,
          ivCommentClose, llContent, ltRoot, rlTop, tvCommentTop);
    }
    // getResourceName turns the numeric ID back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
