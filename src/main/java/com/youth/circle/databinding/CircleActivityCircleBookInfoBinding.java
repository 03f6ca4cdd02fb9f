/*
 * Gives typed access to the views of the circle_activity_circle_book_info layout, including a
 * nested binding for the section found under book_info. An inflate overload builds the tree and
 * hands its root to bind, and bind can also be called on an existing tree. bind looks up each
 * required id in a fixed order and wraps the book_info view in a CircleBookInfoBinding. It builds
 * the instance only when every lookup succeeds; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.android.common.style.refresh.SwipeRefreshLayout;
import com.android.common.style.widget.indicator.TabIndicator;
import com.android.common.ui.behavior.PersistentCoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.circle.R;

public final class CircleActivityCircleBookInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A binding object, not a view: it wraps the view found under book_info, so that section's
   * children are reached through it rather than directly on this class.
   */
  @NonNull
  public final CircleBookInfoBinding bookInfo;

  @NonNull
  public final TabIndicator bookInfoTabLayout;

  @NonNull
  public final ViewPager bookViewPager;

  @NonNull
  public final PersistentCoordinatorLayout clRoot;

  @NonNull
  public final FrameLayout flBookBg;

  /**
   * Filled from the id iv_organization_head_bg, not from an id matching this field's name.
   */
  @NonNull
  public final ImageView organizationHeadBg;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout llBookRoot;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View vBar;

  /**
   * Only assigns; the checks that every view exists live in bind.
   */
  public CircleActivityCircleBookInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CircleBookInfoBinding bookInfo,
      @NonNull TabIndicator bookInfoTabLayout, @NonNull ViewPager bookViewPager,
      @NonNull PersistentCoordinatorLayout clRoot, @NonNull FrameLayout flBookBg,
      @NonNull ImageView organizationHeadBg, @NonNull View line,
      @NonNull RelativeLayout llBookRoot, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar, @NonNull View vBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bookInfo = bookInfo;
    this.bookInfoTabLayout = bookInfoTabLayout;
    this.bookViewPager = bookViewPager;
    this.clRoot = clRoot;
    this.flBookBg = flBookBg;
    this.organizationHeadBg = organizationHeadBg;
    this.line = line;
    this.llBookRoot = llBookRoot;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.vBar = vBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleActivityCircleBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added to it by hand after
   * inflation. Inflation itself never attaches, so the call returns the layout root.
   */
  @NonNull
  public static CircleActivityCircleBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_activity_circle_book_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; that cast happens only at construction, after all lookups
   * have passed.
   */
  @NonNull
  public static CircleActivityCircleBookInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break out of this labeled block leaves it naming the
    // view that was absent.
    missingId: {
      id = R.id.app_barLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.book_info;
      // Found as a plain View because only its root is needed to hand to
      // CircleBookInfoBinding.bind.
      View bookInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookInfo == null) {
        break missingId;
      }
      // Runs before the later lookups, so any failure raised by this call surfaces ahead of a
      // missing tab layout or pager.
      CircleBookInfoBinding bookInfoBinding = CircleBookInfoBinding.bind(bookInfo);

      id = R.id.book_info_tabLayout;
      TabIndicator bookInfoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoTabLayout == null) {
        break missingId;
      }

      id = R.id.bookViewPager;
      ViewPager bookViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bookViewPager == null) {
        break missingId;
      }

      id = R.id.cl_root;
      PersistentCoordinatorLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.fl_book_bg;
      FrameLayout flBookBg = ViewBindings.findChildViewById(rootView, id);
      if (flBookBg == null) {
        break missingId;
      }

      id = R.id.iv_organization_head_bg;
      ImageView organizationHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (organizationHeadBg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_book_root;
      RelativeLayout llBookRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBookRoot == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_bar;
      View vBar = ViewBindings.findChildViewById(rootView, id);
      if (vBar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the nested binding, not the raw book_info
      // view, is what gets stored.
      return new CircleActivityCircleBookInfoBinding((ConstraintLayout) rootView, appBarLayout,
          bookInfoBinding, bookInfoTabLayout, bookViewPager, clRoot, flBookBg, organizationHeadBg,
          line, llBookRoot, refreshLayout, toolbar, vBar);
    }
    // Example: with every view present except v_bar, eleven lookups pass and the last breaks with
    // id set to R.id.v_bar. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
