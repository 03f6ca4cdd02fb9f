/*
 * Binds the activity_welfare_ranking layout, a RelativeLayout root holding shape layouts, shape
 * images, a ScrollView, text views and two included layouts. bind looks up each required
 * descendant in field order and throws on the first one missing, naming its resource. The two
 * includes are found as plain views and wrapped in WelfareShareRankViewBinding and
 * HabitItemShareCodeBinding, and rankInfo and shareItem expose those nested bindings. The root is
 * stored twice, as rootView and as rootLayout.
 */
package com.youth.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.databinding.HabitItemShareCodeBinding;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.youth.welfare.R;

public final class WelfareRankingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clWelfareRanking;

  /**
   * Nested binding around the view found under R.id.include_rank_info; the field name differs from
   * that id.
   */
  @NonNull
  public final WelfareShareRankViewBinding rankInfo;

  /**
   * Nested binding around the view found under R.id.includeShareItem.
   */
  @NonNull
  public final HabitItemShareCodeBinding shareItem;

  @NonNull
  public final ImageView ivCenterLogo;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ShapeConstraintLayout sclWelfareHead;

  @NonNull
  public final ScrollView scrolWelfare;

  @NonNull
  public final ShapeImageView sivAuthor;

  @NonNull
  public final ShapeImageView sivAuthorBg;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  public WelfareRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeConstraintLayout clWelfareRanking, @NonNull WelfareShareRankViewBinding rankInfo,
      @NonNull HabitItemShareCodeBinding shareItem, @NonNull ImageView ivCenterLogo,
      @NonNull RelativeLayout rootView1, @NonNull ShapeConstraintLayout sclWelfareHead,
      @NonNull ScrollView scrolWelfare, @NonNull ShapeImageView sivAuthor,
      @NonNull ShapeImageView sivAuthorBg, @NonNull TextView tvHint, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clWelfareRanking = clWelfareRanking;
    this.rankInfo = rankInfo;
    this.shareItem = shareItem;
    this.ivCenterLogo = ivCenterLogo;
    // rootLayout takes the separate rootView1 argument, so a direct constructor call could pass
    // two different layouts; bind passes the root for both, making them the same object.
    this.rootLayout = rootView1;
    this.sclWelfareHead = sclWelfareHead;
    this.scrolWelfare = scrolWelfare;
    this.sivAuthor = sivAuthor;
    this.sivAuthorBg = sivAuthorBg;
    this.tvHint = tvHint;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater uses parent only for layout parameters because attach is false; the addView
    // below attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_welfare_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareRankingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_welfare_ranking;
      ShapeConstraintLayout clWelfareRanking = ViewBindings.findChildViewById(rootView, id);
      if (clWelfareRanking == null) {
        break missingId;
      }

      id = R.id.include_rank_info;
      // Includes are located as plain views, so a missing include is reported under its own id
      // before any nested bind runs.
      View includeRankInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeRankInfo == null) {
        break missingId;
      }
      // The nested bind runs at once, before iv_center_logo and the later lookups, so whatever it
      // checks is checked at this point in the order.
      WelfareShareRankViewBinding binding_includeRankInfo = WelfareShareRankViewBinding.bind(includeRankInfo);

      id = R.id.includeShareItem;
      View includeShareItem = ViewBindings.findChildViewById(rootView, id);
      if (includeShareItem == null) {
        break missingId;
      }
      HabitItemShareCodeBinding binding_includeShareItem = HabitItemShareCodeBinding.bind(includeShareItem);

      id = R.id.iv_center_logo;
      ImageView ivCenterLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterLogo == null) {
        break missingId;
      }

      // rootLayout is the root itself, so it is cast rather than searched for among descendants,
      // and no id is assigned for it.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.scl_welfare_head;
      ShapeConstraintLayout sclWelfareHead = ViewBindings.findChildViewById(rootView, id);
      if (sclWelfareHead == null) {
        break missingId;
      }

      id = R.id.scrolWelfare;
      ScrollView scrolWelfare = ViewBindings.findChildViewById(rootView, id);
      if (scrolWelfare == null) {
        break missingId;
      }

      id = R.id.siv_author;
      ShapeImageView sivAuthor = ViewBindings.findChildViewById(rootView, id);
      if (sivAuthor == null) {
        break missingId;
      }

      id = R.id.siv_author_bg;
      ShapeImageView sivAuthorBg = ViewBindings.findChildViewById(rootView, id);
      if (sivAuthorBg == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new WelfareRankingBinding((RelativeLayout) rootView, clWelfareRanking,
          binding_includeRankInfo, binding_includeShareItem, ivCenterLogo, rootLayout,
          sclWelfareHead, scrolWelfare, sivAuthor, sivAuthorBg, tvHint, tvName);
    }
    // id holds the last id assigned before the break; for example, if siv_author is found but
    // siv_author_bg is not, id is R.id.siv_author_bg and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
