/*
 * Binds the title block of a colleague card under a ConstraintLayout root. The children are an
 * avatar and its background, a recommendation image, a TableLayout for the user name, two
 * like-count texts and the user name text. bind looks up all seven in declaration order and
 * constructs the binding only once every one is found; otherwise it throws with the resource name
 * of the first missing id. The fields are final and fixed for the life of the binding.
 */
package com.example.lib_circle_post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_circle_post.R;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class ItemCircleColleagueTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeImageView ivAvatar;

  @NonNull
  public final ShapeView ivAvatarBg;

  @NonNull
  public final ImageView ivCircleRecommend;

  @NonNull
  public final TableLayout tlUserName;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final ShapeTextView tvLikeNum;

  @NonNull
  public final TextView tvUserName;

  /**
   * Stores references only; the non-null contract is kept by bind, not checked here.
   */
  public ItemCircleColleagueTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeImageView ivAvatar, @NonNull ShapeView ivAvatarBg,
      @NonNull ImageView ivCircleRecommend, @NonNull TableLayout tlUserName,
      @NonNull TextView tvLikeCount, @NonNull ShapeTextView tvLikeNum,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.ivCircleRecommend = ivCircleRecommend;
    this.tlUserName = tlUserName;
    this.tvLikeCount = tvLikeCount;
    this.tvLikeNum = tvLikeNum;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleColleagueTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false; the caller must add getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleColleagueTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches and the adding happens on the next line, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_circle_colleague_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleColleagueTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivAvatar, ivAvatarBg, iv_circle_recommend, tlUserName, tvLikeCount,
    // tvLikeNum, tvUserName, and the first null breaks out with id set to that view. For example,
    // a missing tvLikeNum is reported as R.id.tvLikeNum even if tvUserName is also absent.
    missingId: {
      id = R.id.ivAvatar;
      ShapeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarBg;
      ShapeView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_circle_recommend;
      ImageView ivCircleRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleRecommend == null) {
        break missingId;
      }

      id = R.id.tlUserName;
      TableLayout tlUserName = ViewBindings.findChildViewById(rootView, id);
      if (tlUserName == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      ShapeTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemCircleColleagueTitleBinding((ConstraintLayout) rootView, ivAvatar, ivAvatarBg,
          ivCircleRecommend, tlUserName, tvLikeCount, tvLikeNum, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
