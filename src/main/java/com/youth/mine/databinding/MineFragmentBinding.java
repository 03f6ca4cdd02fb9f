/*
 * Binds the mine_fragment_mine layout to typed fields, so callers reach its 29 required child
 * views without repeated lookups. Callers start at one of the inflate overloads, or at bind with a
 * view tree they already have. inflate builds the tree from R.layout.mine_fragment_mine,
 * optionally adds it to a parent, and passes it to bind. bind searches the tree for each required
 * id in a fixed order, and only when all are found hands the references to the constructor, whose
 * final fields then stay fixed for the life of the binding. A missing view ends the process with a
 * NullPointerException naming that view's resource.
 */
package com.youth.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.common.style.loading.UILoadingView;
import com.android.common.style.refresh.SwipeRefreshLayout;
import com.android.common.style.widget.indicator.TabIndicator;
import com.android.common.ui.textview.NumTextView;
import com.android.common.ui.widget.MyPersonalFlowLayout;
import com.android.common.ui.widget.RoundProgressBar;
import com.android.widget.layout.ViewPager2Container;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.youth.mine.R;

/**
 * Holds one final reference per required view. When built through bind, no field is null, because
 * bind constructs the object only after every lookup has succeeded.
 */
public final class MineFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the view it receives to
   * FrameLayout, so binding a root of another type fails with a ClassCastException at the
   * constructor call.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under R.id.app_barLayout. Several ids in bind differ in spelling from their field names,
   * so search bind rather than the field list when renaming an id in the layout.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clExpanded;

  @NonNull
  public final ShapeConstraintLayout clLikeInfo;

  @NonNull
  public final View dividerLine;

  /**
   * Looked up under R.id.fl_zoom_bg; underscore ids map to camelCase fields.
   */
  @NonNull
  public final FrameLayout flZoomBg;

  @NonNull
  public final RecyclerView infoRecyclerView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ShapeImageView ivUserAvatarBg;

  @NonNull
  public final View lineLineInfo;

  /**
   * Looked up under R.id.ll_mine_poster.
   */
  @NonNull
  public final ViewPager2Container llMinePoster;

  /**
   * Looked up under R.id.load_progressbar.
   */
  @NonNull
  public final UILoadingView loadProgressbar;

  @NonNull
  public final MyPersonalFlowLayout myFlowLayout;

  /**
   * Looked up under R.id.poster_info_tabLayout.
   */
  @NonNull
  public final TabIndicator posterInfoTabLayout;

  @NonNull
  public final ViewPager2 posterViewPager;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final NumTextView tvMsgNum;

  @NonNull
  public final TextView tvTipsName;

  @NonNull
  public final ImageView tvUserAvatar;

  @NonNull
  public final TextView tvUserDepartment;

  @NonNull
  public final TextView tvUserName;

  /**
   * Looked up under R.id.uc_progressbar.
   */
  @NonNull
  public final RoundProgressBar ucProgressbar;

  /**
   * Looked up under R.id.v_bar; it is the last view bind checks, so its absence is reported only
   * when all earlier views exist.
   */
  @NonNull
  public final View vBar;

  /**
   * Stores each reference as given, without checking it; bind is the path that guarantees every
   * argument was found. Seven parameters are ImageView and four are TextView, so a swapped
   * argument in the call at the end of bind still compiles and silently points a field at the
   * wrong view.
   */
  public MineFragmentBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ConstraintLayout clExpanded, @NonNull ShapeConstraintLayout clLikeInfo,
      @NonNull View dividerLine, @NonNull FrameLayout flZoomBg,
      @NonNull RecyclerView infoRecyclerView, @NonNull ImageView ivAddress, @NonNull ImageView ivBg,
      @NonNull ImageView ivMenu, @NonNull ImageView ivScan, @NonNull ImageView ivSetting,
      @NonNull ImageView ivUserAvatar, @NonNull ShapeImageView ivUserAvatarBg,
      @NonNull View lineLineInfo, @NonNull ViewPager2Container llMinePoster,
      @NonNull UILoadingView loadProgressbar, @NonNull MyPersonalFlowLayout myFlowLayout,
      @NonNull TabIndicator posterInfoTabLayout, @NonNull ViewPager2 posterViewPager,
      @NonNull SwipeRefreshLayout refresh, @NonNull Toolbar toolbar, @NonNull TextView tvCompany,
      @NonNull NumTextView tvMsgNum, @NonNull TextView tvTipsName, @NonNull ImageView tvUserAvatar,
      @NonNull TextView tvUserDepartment, @NonNull TextView tvUserName,
      @NonNull RoundProgressBar ucProgressbar, @NonNull View vBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clExpanded = clExpanded;
    this.clLikeInfo = clLikeInfo;
    this.dividerLine = dividerLine;
    this.flZoomBg = flZoomBg;
    this.infoRecyclerView = infoRecyclerView;
    this.ivAddress = ivAddress;
    this.ivBg = ivBg;
    this.ivMenu = ivMenu;
    this.ivScan = ivScan;
    this.ivSetting = ivSetting;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserAvatarBg = ivUserAvatarBg;
    this.lineLineInfo = lineLineInfo;
    this.llMinePoster = llMinePoster;
    this.loadProgressbar = loadProgressbar;
    this.myFlowLayout = myFlowLayout;
    this.posterInfoTabLayout = posterInfoTabLayout;
    this.posterViewPager = posterViewPager;
    this.refresh = refresh;
    this.toolbar = toolbar;
    this.tvCompany = tvCompany;
    this.tvMsgNum = tvMsgNum;
    this.tvTipsName = tvTipsName;
    this.tvUserAvatar = tvUserAvatar;
    this.tvUserDepartment = tvUserDepartment;
    this.tvUserName = tvUserName;
    this.ucProgressbar = ucProgressbar;
    this.vBar = vBar;
  }

  /**
   * Satisfies ViewBinding by returning the same FrameLayout that bind received, the view that
   * callers place on screen.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it itself.
   */
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When parent is non-null, it still supplies layout
    // params for the root, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.mine_fragment_mine, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Checks views in the order below and stops at the first missing one. For example, if both
   * app_barLayout and toolbar are absent, the message names only app_barLayout. Each lookup goes
   * through ViewBindings.findChildViewById, which searches the root's children and their
   * descendants rather than matching the root itself.
   */
  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // A labeled block rather than a loop: each break jumps straight to the error path with id
    // still holding the failed lookup, while full success returns from inside the block.
    missingId: {
      // Setting id before each lookup is what lets the error path name the right view; any new
      // lookup added here must follow the same pattern.
      id = R.id.app_barLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clExpanded;
      ConstraintLayout clExpanded = ViewBindings.findChildViewById(rootView, id);
      if (clExpanded == null) {
        break missingId;
      }

      id = R.id.clLikeInfo;
      ShapeConstraintLayout clLikeInfo = ViewBindings.findChildViewById(rootView, id);
      if (clLikeInfo == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.fl_zoom_bg;
      FrameLayout flZoomBg = ViewBindings.findChildViewById(rootView, id);
      if (flZoomBg == null) {
        break missingId;
      }

      id = R.id.infoRecyclerView;
      RecyclerView infoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (infoRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivAddress;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserAvatarBg;
      ShapeImageView ivUserAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatarBg == null) {
        break missingId;
      }

      id = R.id.lineLineInfo;
      View lineLineInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineLineInfo == null) {
        break missingId;
      }

      id = R.id.ll_mine_poster;
      ViewPager2Container llMinePoster = ViewBindings.findChildViewById(rootView, id);
      if (llMinePoster == null) {
        break missingId;
      }

      id = R.id.load_progressbar;
      UILoadingView loadProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressbar == null) {
        break missingId;
      }

      id = R.id.myFlowLayout;
      MyPersonalFlowLayout myFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (myFlowLayout == null) {
        break missingId;
      }

      id = R.id.poster_info_tabLayout;
      TabIndicator posterInfoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (posterInfoTabLayout == null) {
        break missingId;
      }

      id = R.id.posterViewPager;
      ViewPager2 posterViewPager = ViewBindings.findChildViewById(rootView, id);
      if (posterViewPager == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvMsgNum;
      NumTextView tvMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNum == null) {
        break missingId;
      }

      id = R.id.tvTipsName;
      TextView tvTipsName = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsName == null) {
        break missingId;
      }

      id = R.id.tvUserAvatar;
      ImageView tvUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvUserDepartment;
      TextView tvUserDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDepartment == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.uc_progressbar;
      RoundProgressBar ucProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (ucProgressbar == null) {
        break missingId;
      }

      id = R.id.v_bar;
      View vBar = ViewBindings.findChildViewById(rootView, id);
      if (vBar == null) {
        break missingId;
      }

      // Reached only after every lookup above has succeeded. The argument order must match the
      // constructor's parameter order exactly.
      return new MineFragmentBinding((FrameLayout) rootView, appBarLayout, clExpanded, clLikeInfo,
          dividerLine, flZoomBg, infoRecyclerView, ivAddress, ivBg, ivMenu, ivScan, ivSetting,
          ivUserAvatar, ivUserAvatarBg, lineLineInfo, llMinePoster, loadProgressbar, myFlowLayout,
          posterInfoTabLayout, posterViewPager, refresh, toolbar, tvCompany, tvMsgNum, tvTipsName,
          tvUserAvatar, tvUserDepartment, tvUserName, ucProgressbar, vBar);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so a caller binding a layout that lacks one of these
    // ids must catch it or make sure every id exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
