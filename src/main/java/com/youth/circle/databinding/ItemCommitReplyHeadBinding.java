/*
 * Wraps the head entry of a reply list: a ConstraintLayout root with the same field types as the
 * reply item binding but its own IDs for the button, delete image and divider. Callers go through
 * inflate or bind. bind resolves each child by ID and, if any lookup returns null, throws with the
 * first missing ID in the message.
 */
package com.youth.circle.databinding;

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

import com.android.common.ui.expandable.ExpandableTextView;
import com.youth.circle.R;
import com.youth.circle.view.widget.CommitUserView;

public final class ItemCommitReplyHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExpandableTextView commentText;

  @NonNull
  public final CommitUserView mCommitUserView;

  @NonNull
  public final TextView replyHeadBtn;

  @NonNull
  public final ImageView replyHeadDelete;

  @NonNull
  public final ConstraintLayout replyHeadLayout;

  @NonNull
  public final View vReplyHeadLineHead;

  public ItemCommitReplyHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableTextView commentText, @NonNull CommitUserView mCommitUserView,
      @NonNull TextView replyHeadBtn, @NonNull ImageView replyHeadDelete,
      @NonNull ConstraintLayout replyHeadLayout, @NonNull View vReplyHeadLineHead) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.mCommitUserView = mCommitUserView;
    this.replyHeadBtn = replyHeadBtn;
    this.replyHeadDelete = replyHeadDelete;
    this.replyHeadLayout = replyHeadLayout;
    this.vReplyHeadLineHead = vReplyHeadLineHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommitReplyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommitReplyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only to pick up matching layout params. It is attached
    // solely by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_commit_reply_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommitReplyHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commentText;
      ExpandableTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.mCommitUserView;
      CommitUserView mCommitUserView = ViewBindings.findChildViewById(rootView, id);
      if (mCommitUserView == null) {
        break missingId;
      }

      // commentText and mCommitUserView use the same ID names as in the reply item, while the
      // button, delete and line IDs are specific to this head layout.
      id = R.id.reply_headBtn;
      TextView replyHeadBtn = ViewBindings.findChildViewById(rootView, id);
      if (replyHeadBtn == null) {
        break missingId;
      }

      id = R.id.reply_headDelete;
      ImageView replyHeadDelete = ViewBindings.findChildViewById(rootView, id);
      if (replyHeadDelete == null) {
        break missingId;
      }

      // The root doubles as replyHeadLayout. It is cast rather than searched because
      // findChildViewById looks only below the root, so this step cannot fail.
      ConstraintLayout replyHeadLayout = (ConstraintLayout) rootView;

      id = R.id.v_reply_head_line_head;
      View vReplyHeadLineHead = ViewBindings.findChildViewById(rootView, id);
      if (vReplyHeadLineHead == null) {
        break missingId;
      }

      // When every lookup succeeds, the root is passed twice, as rootView and as replyHeadLayout.
      return new ItemCommitReplyHeadBinding((ConstraintLayout) rootView, commentText,
          mCommitUserView, replyHeadBtn, replyHeadDelete, replyHeadLayout, vReplyHeadLineHead);
    }
    // id names the lookup that failed. For example, if only v_reply_head_line_head is absent, the
    // four earlier lookups pass and the message names that last ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
