/*
 * Binds the bilibili_cover_layout, a ConstraintLayout overlay, to typed fields. inflate builds the
 * tree and passes its root to bind, which looks up nine descendant views under that root one after
 * another. The first lookup that returns null stops the sequence, and its id is reported by
 * resource name in a NullPointerException. When no lookup fails, every field of the returned
 * binding is non-null and belongs to the same inflated tree.
 */
package net.lanrorel.mojito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lanrorel.mojito.R;

public final class BilibiliCoverLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView commentNumTv;

  @NonNull
  public final TextView goodNumTv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView numTv;

  /**
   * Filled from R.id.pb_show_origin, not from an id matching the field name, so renaming this
   * field leaves the lookup unchanged, while changing the id means editing bind.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView transNumTv;

  /**
   * Stores the given views as they are, with no checks of its own; bind is the path that ensures
   * each one was found.
   */
  public BilibiliCoverLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView closeIv,
      @NonNull TextView commentNumTv, @NonNull TextView goodNumTv, @NonNull ImageView moreIv,
      @NonNull TextView numTv, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout topLayout, @NonNull TextView transNumTv) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.closeIv = closeIv;
    this.commentNumTv = commentNumTv;
    this.goodNumTv = goodNumTv;
    this.moreIv = moreIv;
    this.numTv = numTv;
    this.progressBar = progressBar;
    this.topLayout = topLayout;
    this.transNumTv = transNumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shortcut with no parent: the root is inflated detached and without parent-derived layout
   * params.
   */
  @NonNull
  public static BilibiliCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BilibiliCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built for its type; attaching is done below
    // so bind gets the inflated root rather than the parent. With attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.bilibili_cover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BilibiliCoverLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.commentNumTv;
      TextView commentNumTv = ViewBindings.findChildViewById(rootView, id);
      if (commentNumTv == null) {
        break missingId;
      }

      id = R.id.goodNumTv;
      TextView goodNumTv = ViewBindings.findChildViewById(rootView, id);
      if (goodNumTv == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      // The id here differs from the field name, so a missing progress bar is reported under
      // pb_show_origin.
      id = R.id.pb_show_origin;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.transNumTv;
      TextView transNumTv = ViewBindings.findChildViewById(rootView, id);
      if (transNumTv == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout; any other type
      // gives a ClassCastException rather than the missing-view error.
      return new BilibiliCoverLayoutBinding((ConstraintLayout) rootView, bottomLayout, closeIv,
          commentNumTv, goodNumTv, moreIv, numTv, progressBar, topLayout, transNumTv);
    }
    // id still holds the lookup that returned null; for example, if closeIv and numTv are both
    // absent, closeIv is reported because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
