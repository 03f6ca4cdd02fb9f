/*
 * Binds the item_circle_commit_view layout, giving callers typed references to its comment text,
 * user view, reply area, delete buttons and other children. An inflate overload inflates the
 * layout and passes its root to bind. bind looks up each id in turn and either builds an instance
 * with all of them or throws, naming the first missing one. The root is exposed twice, as rootView
 * and as contentLayout, so both fields point at the same ConstraintLayout.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.ui.expandable.ExpandableTextView;
import com.youth.circle.R;
import com.youth.circle.view.widget.CommitUserView;

public final class ItemCircleCommitViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, so a change made through either field is seen through the other.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ExpandableTextView commentText;

  @NonNull
  public final CommitUserView commitUserView;

  @NonNull
  public final Space reserveSpace;

  @NonNull
  public final ImageView replyActDeleteButton;

  @NonNull
  public final ImageView replyDeleteButton;

  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final ExpandableTextView replyText;

  @NonNull
  public final TextView showAllCommentBtn;

  @NonNull
  public final View tagView;

  /**
   * Arguments arrive in the same order as the fields; bind passes the root for both rootView and
   * contentLayout.
   */
  public ItemCircleCommitViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ExpandableTextView commentText,
      @NonNull CommitUserView commitUserView, @NonNull Space reserveSpace,
      @NonNull ImageView replyActDeleteButton, @NonNull ImageView replyDeleteButton,
      @NonNull ConstraintLayout replyLayout, @NonNull ExpandableTextView replyText,
      @NonNull TextView showAllCommentBtn, @NonNull View tagView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.commentText = commentText;
    this.commitUserView = commitUserView;
    this.reserveSpace = reserveSpace;
    this.replyActDeleteButton = replyActDeleteButton;
    this.replyDeleteButton = replyDeleteButton;
    this.replyLayout = replyLayout;
    this.replyText = replyText;
    this.showAllCommentBtn = showAllCommentBtn;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleCommitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleCommitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. When attachToParent is true, the caller must
    // supply a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_circle_commit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleCommitViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root view itself doubles as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The cast above runs first, so a root that is not a ConstraintLayout throws
      // ClassCastException before any lookup. Each lookup then stores its id before searching, so
      // a failure reports the right one.
      id = R.id.commentText;
      ExpandableTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.mCommitUserView;
      CommitUserView commitUserView = ViewBindings.findChildViewById(rootView, id);
      if (commitUserView == null) {
        break missingId;
      }

      // Several field names differ from their ids: re_sp feeds reserveSpace, replyActDelete feeds
      // replyActDeleteButton, replyDelete feeds replyDeleteButton and v_tag feeds tagView. A
      // renamed layout id must be matched here.
      id = R.id.re_sp;
      Space reserveSpace = ViewBindings.findChildViewById(rootView, id);
      if (reserveSpace == null) {
        break missingId;
      }

      id = R.id.replyActDelete;
      ImageView replyActDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (replyActDeleteButton == null) {
        break missingId;
      }

      id = R.id.replyDelete;
      ImageView replyDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (replyDeleteButton == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      ConstraintLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.replyText;
      ExpandableTextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.showAllCommentBtn;
      TextView showAllCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (showAllCommentBtn == null) {
        break missingId;
      }

      id = R.id.v_tag;
      // tagView is typed only as View, so any view class placed under v_tag in the layout
      // satisfies this lookup.
      View tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      return new ItemCircleCommitViewBinding((ConstraintLayout) rootView, contentLayout,
          commentText, commitUserView, reserveSpace, replyActDeleteButton, replyDeleteButton,
          replyLayout, replyText, showAllCommentBtn, tagView);
    }
    // Reached only via a break; getResourceName turns the failing id back into its package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
