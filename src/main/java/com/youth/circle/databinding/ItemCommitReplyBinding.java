/*
 * Wraps the comment reply item layout: a ConstraintLayout root holding the comment text, a user
 * view, reply and delete controls and a divider line. bind finds each child by ID in turn and
 * throws NullPointerException naming the first ID it fails to find. Only when every lookup
 * succeeds does it build the binding.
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

public final class ItemCommitReplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExpandableTextView commentText;

  @NonNull
  public final CommitUserView mCommitUserView;

  @NonNull
  public final TextView replyBtn;

  @NonNull
  public final ImageView replyDelete;

  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final View vReplyLine;

  public ItemCommitReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableTextView commentText, @NonNull CommitUserView mCommitUserView,
      @NonNull TextView replyBtn, @NonNull ImageView replyDelete,
      @NonNull ConstraintLayout replyLayout, @NonNull View vReplyLine) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.mCommitUserView = mCommitUserView;
    this.replyBtn = replyBtn;
    this.replyDelete = replyDelete;
    this.replyLayout = replyLayout;
    this.vReplyLine = vReplyLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommitReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommitReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_commit_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommitReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search order decides which ID the error names when several are absent. commentText is
      // checked first, so it is the one named even if the others are also missing.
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

      id = R.id.replyBtn;
      TextView replyBtn = ViewBindings.findChildViewById(rootView, id);
      if (replyBtn == null) {
        break missingId;
      }

      id = R.id.replyDelete;
      ImageView replyDelete = ViewBindings.findChildViewById(rootView, id);
      if (replyDelete == null) {
        break missingId;
      }

      // replyLayout is the root itself, not a child. findChildViewById searches only inside the
      // root, so the root is cast instead of looked up, and this step never breaks out.
      ConstraintLayout replyLayout = (ConstraintLayout) rootView;

      id = R.id.v_reply_line;
      View vReplyLine = ViewBindings.findChildViewById(rootView, id);
      if (vReplyLine == null) {
        break missingId;
      }

      // rootView and replyLayout hold the same object, so both fields refer to the one
      // ConstraintLayout.
      return new ItemCommitReplyBinding((ConstraintLayout) rootView, commentText, mCommitUserView,
          replyBtn, replyDelete, replyLayout, vReplyLine);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
