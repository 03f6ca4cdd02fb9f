/*
 * Gives typed access to the views of the activity_like_share_poster layout, whose root is a
 * StateLayout. Both inflate overloads inflate that layout and pass the root to bind. bind fetches
 * each required child by id, in a fixed order, and hands them to the constructor. If any child is
 * missing, bind throws a NullPointerException naming the first absent id and returns no instance.
 * The root is cast only in the final constructor call, so a root of another type passes every
 * lookup and only then fails with ClassCastException.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.status.statuslayout.StateLayout;
import com.android.common.ui.widget.LikeAvatarViewList;
import com.android.widget.view.RecyclerView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.youth.circle.R;
import com.youth.circle.view.widget.CircleUserView;

public final class ActivityLikeSharePosterBinding implements ViewBinding {

  /**
   * The layout's root, typed as StateLayout. getRoot returns it, and every lookup in bind searches
   * the views below it.
   */
  @NonNull
  public final StateLayout rootView;

  @NonNull
  public final ConstraintLayout clLikePosterScrollContent;

  /**
   * Typed as CircleUserView from this module's widget package. A view of any other class under
   * this id fails the assignment cast in bind with ClassCastException.
   */
  @NonNull
  public final CircleUserView clLikePosterUserInfo;

  @NonNull
  public final ConstraintLayout clLikeShareMouth;

  @NonNull
  public final ConstraintLayout clLikeShareYear;

  @NonNull
  public final ImageView ivLikePosterBottomLogo;

  @NonNull
  public final ImageView ivLikePosterBottomTitle;

  @NonNull
  public final ImageView ivLikePosterShareCode;

  @NonNull
  public final ImageView ivLikePosterShareLogo;

  @NonNull
  public final LikeAvatarViewList ivListLikePosterAvatar;

  @NonNull
  public final FrameLayout likePosterColleaguePostView;

  @NonNull
  public final ScrollView likeShareScrollviewImage;

  @NonNull
  public final LinearLayout llLikePosterInfo;

  /**
   * The import brings in com.android.widget.view.RecyclerView, not the androidx class. Code that
   * handles this field works with that class.
   */
  @NonNull
  public final RecyclerView recyclerLikePoster;

  @NonNull
  public final RelativeLayout rlPosterMain;

  @NonNull
  public final ShapeConstraintLayout sclLikePosterRoot;

  @NonNull
  public final TextView tvLikePosterCompanyRank;

  @NonNull
  public final TextView tvLikePosterDate;

  @NonNull
  public final TextView tvLikePosterDepartmentRank;

  /**
   * Despite the tv prefix, this field is a ShapeLinearLayout, a layout container, so it offers
   * none of TextView's text methods.
   */
  @NonNull
  public final ShapeLinearLayout tvLikePosterScrollTip;

  @NonNull
  public final TextView tvLikePosterTotal;

  @NonNull
  public final TextView tvLikePosterTotalTitle;

  @NonNull
  public final TextView tvLikeShareMouth;

  @NonNull
  public final TextView tvLikeShareYear;

  /**
   * Stores the given views as they are and checks nothing. Only bind guarantees that they come
   * from one inflated tree and that none is missing.
   */
  public ActivityLikeSharePosterBinding(@NonNull StateLayout rootView,
      @NonNull ConstraintLayout clLikePosterScrollContent,
      @NonNull CircleUserView clLikePosterUserInfo, @NonNull ConstraintLayout clLikeShareMouth,
      @NonNull ConstraintLayout clLikeShareYear, @NonNull ImageView ivLikePosterBottomLogo,
      @NonNull ImageView ivLikePosterBottomTitle, @NonNull ImageView ivLikePosterShareCode,
      @NonNull ImageView ivLikePosterShareLogo, @NonNull LikeAvatarViewList ivListLikePosterAvatar,
      @NonNull FrameLayout likePosterColleaguePostView,
      @NonNull ScrollView likeShareScrollviewImage, @NonNull LinearLayout llLikePosterInfo,
      @NonNull RecyclerView recyclerLikePoster, @NonNull RelativeLayout rlPosterMain,
      @NonNull ShapeConstraintLayout sclLikePosterRoot,
      @NonNull TextView tvLikePosterCompanyRank, @NonNull TextView tvLikePosterDate,
      @NonNull TextView tvLikePosterDepartmentRank,
      @NonNull ShapeLinearLayout tvLikePosterScrollTip, @NonNull TextView tvLikePosterTotal,
      @NonNull TextView tvLikePosterTotalTitle, @NonNull TextView tvLikeShareMouth,
      @NonNull TextView tvLikeShareYear) {
    this.rootView = rootView;
    this.clLikePosterScrollContent = clLikePosterScrollContent;
    this.clLikePosterUserInfo = clLikePosterUserInfo;
    this.clLikeShareMouth = clLikeShareMouth;
    this.clLikeShareYear = clLikeShareYear;
    this.ivLikePosterBottomLogo = ivLikePosterBottomLogo;
    this.ivLikePosterBottomTitle = ivLikePosterBottomTitle;
    this.ivLikePosterShareCode = ivLikePosterShareCode;
    this.ivLikePosterShareLogo = ivLikePosterShareLogo;
    this.ivListLikePosterAvatar = ivListLikePosterAvatar;
    this.likePosterColleaguePostView = likePosterColleaguePostView;
    this.likeShareScrollviewImage = likeShareScrollviewImage;
    this.llLikePosterInfo = llLikePosterInfo;
    this.recyclerLikePoster = recyclerLikePoster;
    this.rlPosterMain = rlPosterMain;
    this.sclLikePosterRoot = sclLikePosterRoot;
    this.tvLikePosterCompanyRank = tvLikePosterCompanyRank;
    this.tvLikePosterDate = tvLikePosterDate;
    this.tvLikePosterDepartmentRank = tvLikePosterDepartmentRank;
    this.tvLikePosterScrollTip = tvLikePosterScrollTip;
    this.tvLikePosterTotal = tvLikePosterTotal;
    this.tvLikePosterTotalTitle = tvLikePosterTotalTitle;
    this.tvLikeShareMouth = tvLikeShareMouth;
    this.tvLikeShareYear = tvLikeShareYear;
  }

  /**
   * Narrows the ViewBinding return type to StateLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout_ attributes on the root's XML element have no container to
   * resolve against, so they are dropped.
   */
  @NonNull
  public static ActivityLikeSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLikeSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below. With true passed here, inflate would return parent
    // instead of the StateLayout root, and bind would search under and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_like_share_poster, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLikeSharePosterBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in the order below and the first null ends them. If cl_like_poster_ScrollContent
    // is found but cl_like_poster_userInfo is absent, id still holds R.id.cl_like_poster_userInfo
    // at the break, so that is the id the error names.
    missingId: {
      id = R.id.cl_like_poster_ScrollContent;
      // findChildViewById returns whatever view carries the id, searching only below rootView.
      // Assigning it to ConstraintLayout casts it, so a view of another class here throws
      // ClassCastException rather than taking the missing-id path.
      ConstraintLayout clLikePosterScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (clLikePosterScrollContent == null) {
        break missingId;
      }

      id = R.id.cl_like_poster_userInfo;
      CircleUserView clLikePosterUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clLikePosterUserInfo == null) {
        break missingId;
      }

      id = R.id.cl_like_share_mouth;
      ConstraintLayout clLikeShareMouth = ViewBindings.findChildViewById(rootView, id);
      if (clLikeShareMouth == null) {
        break missingId;
      }

      id = R.id.cl_like_share_year;
      ConstraintLayout clLikeShareYear = ViewBindings.findChildViewById(rootView, id);
      if (clLikeShareYear == null) {
        break missingId;
      }

      id = R.id.iv_like_poster_bottom_logo;
      ImageView ivLikePosterBottomLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLikePosterBottomLogo == null) {
        break missingId;
      }

      id = R.id.iv_like_poster_bottom_title;
      ImageView ivLikePosterBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLikePosterBottomTitle == null) {
        break missingId;
      }

      id = R.id.iv_like_poster_share_Code;
      ImageView ivLikePosterShareCode = ViewBindings.findChildViewById(rootView, id);
      if (ivLikePosterShareCode == null) {
        break missingId;
      }

      id = R.id.iv_like_poster_share_logo;
      ImageView ivLikePosterShareLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLikePosterShareLogo == null) {
        break missingId;
      }

      id = R.id.ivListLikePosterAvatar;
      LikeAvatarViewList ivListLikePosterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivListLikePosterAvatar == null) {
        break missingId;
      }

      id = R.id.likePosterColleaguePostView;
      FrameLayout likePosterColleaguePostView = ViewBindings.findChildViewById(rootView, id);
      if (likePosterColleaguePostView == null) {
        break missingId;
      }

      // Each lookup searches the whole subtree under the root, so a view found here does not need
      // to be a direct child of the root.
      id = R.id.likeShare_scrollview_Image;
      ScrollView likeShareScrollviewImage = ViewBindings.findChildViewById(rootView, id);
      if (likeShareScrollviewImage == null) {
        break missingId;
      }

      id = R.id.ll_like_poster_info;
      LinearLayout llLikePosterInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLikePosterInfo == null) {
        break missingId;
      }

      id = R.id.recycler_like_poster;
      RecyclerView recyclerLikePoster = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLikePoster == null) {
        break missingId;
      }

      id = R.id.rl_poster_main;
      RelativeLayout rlPosterMain = ViewBindings.findChildViewById(rootView, id);
      if (rlPosterMain == null) {
        break missingId;
      }

      id = R.id.scl_like_poster_root;
      ShapeConstraintLayout sclLikePosterRoot = ViewBindings.findChildViewById(rootView, id);
      if (sclLikePosterRoot == null) {
        break missingId;
      }

      id = R.id.tv_like_poster_company_rank;
      TextView tvLikePosterCompanyRank = ViewBindings.findChildViewById(rootView, id);
      if (tvLikePosterCompanyRank == null) {
        break missingId;
      }

      id = R.id.tv_like_poster_date;
      TextView tvLikePosterDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLikePosterDate == null) {
        break missingId;
      }

      id = R.id.tv_like_poster_department_rank;
      TextView tvLikePosterDepartmentRank = ViewBindings.findChildViewById(rootView, id);
      if (tvLikePosterDepartmentRank == null) {
        break missingId;
      }

      id = R.id.tv_like_poster_scroll_tip;
      ShapeLinearLayout tvLikePosterScrollTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLikePosterScrollTip == null) {
        break missingId;
      }

      id = R.id.tv_like_poster_total;
      TextView tvLikePosterTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvLikePosterTotal == null) {
        break missingId;
      }

      id = R.id.tv_like_poster_total_title;
      TextView tvLikePosterTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLikePosterTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_like_share_mouth;
      TextView tvLikeShareMouth = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeShareMouth == null) {
        break missingId;
      }

      id = R.id.tv_like_share_year;
      TextView tvLikeShareYear = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeShareYear == null) {
        break missingId;
      }

      // The StateLayout cast happens only here, after every id has been found. A layout with a
      // different root type therefore fails at this point, never on the missing-id path.
      return new ActivityLikeSharePosterBinding((StateLayout) rootView, clLikePosterScrollContent,
          clLikePosterUserInfo, clLikeShareMouth, clLikeShareYear, ivLikePosterBottomLogo,
          ivLikePosterBottomTitle, ivLikePosterShareCode, ivLikePosterShareLogo,
          ivListLikePosterAvatar, likePosterColleaguePostView, likeShareScrollviewImage,
          llLikePosterInfo, recyclerLikePoster, rlPosterMain, sclLikePosterRoot,
          tvLikePosterCompanyRank, tvLikePosterDate, tvLikePosterDepartmentRank,
          tvLikePosterScrollTip, tvLikePosterTotal, tvLikePosterTotalTitle, tvLikeShareMouth,
          tvLikeShareYear);
    }
    // Only a break reaches this line, because success returns inside the block. getResourceName
    // turns the int id into its full package:type/entry name, so the message shows the id as
    // written in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
