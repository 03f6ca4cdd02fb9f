/*
 * Inflates fragment_container, whose root is a StateLayout, and keeps six child views found inside
 * it: a pager, a tab indicator, two image views, a plain View and a text view. bind checks them in
 * a fixed order: containerPager, container_tabLayout, ic_news_center, sbar_top, top_img,
 * tvNewsTipNum. The first one absent stops the search and is named in a NullPointerException.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.common.style.status.statuslayout.StateLayout;
import com.android.common.style.widget.indicator.TabIndicator;
import com.youth.circle.R;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  public final StateLayout rootView;

  @NonNull
  public final ViewPager2 containerPager;

  @NonNull
  public final TabIndicator containerTabLayout;

  @NonNull
  public final AppCompatImageView icNewsCenter;

  /**
   * Typed as a plain View, so any widget with this id is accepted.
   */
  @NonNull
  public final View sbarTop;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final AppCompatTextView tvNewsTipNum;

  public FragmentContainerBinding(@NonNull StateLayout rootView,
      @NonNull ViewPager2 containerPager, @NonNull TabIndicator containerTabLayout,
      @NonNull AppCompatImageView icNewsCenter, @NonNull View sbarTop, @NonNull ImageView topImg,
      @NonNull AppCompatTextView tvNewsTipNum) {
    this.rootView = rootView;
    this.containerPager = containerPager;
    this.containerTabLayout = containerTabLayout;
    this.icNewsCenter = icNewsCenter;
    this.sbarTop = sbarTop;
    this.topImg = topImg;
    this.tvNewsTipNum = tvNewsTipNum;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true here, inflate would return the parent rather than the new root. Attaching happens
    // below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.containerPager;
      ViewPager2 containerPager = ViewBindings.findChildViewById(rootView, id);
      if (containerPager == null) {
        break missingId;
      }

      id = R.id.container_tabLayout;
      TabIndicator containerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerTabLayout == null) {
        break missingId;
      }

      id = R.id.ic_news_center;
      AppCompatImageView icNewsCenter = ViewBindings.findChildViewById(rootView, id);
      if (icNewsCenter == null) {
        break missingId;
      }

      id = R.id.sbar_top;
      // The target type is View, so this lookup can only fail when the id is missing, never
      // because the view has a different class.
      View sbarTop = ViewBindings.findChildViewById(rootView, id);
      if (sbarTop == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.tvNewsTipNum;
      AppCompatTextView tvNewsTipNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTipNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a StateLayout.
      return new FragmentContainerBinding((StateLayout) rootView, containerPager, containerTabLayout,
          icNewsCenter, sbarTop, topImg, tvNewsTipNum);
    }
    // If top_img and tvNewsTipNum are both missing, only top_img is reported, because it comes
    // earlier in the order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
