/*
 * Binds the app_layout_main layout, whose root is a DrawerLayout, to typed fields. bind checks two
 * required children in order: the included content view, then the left drawer frame. It builds a
 * nested AppLayoutMainContentBinding for the include, so that binding's own required ids are
 * checked as part of this one. The first missing id stops the lookup and raises
 * NullPointerException naming it.
 */
package com.youth.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.android.R;

public final class AppLayoutMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root for both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppLayoutMainContentBinding includeMineContent;

  @NonNull
  public final FrameLayout mainLeftDrawer;

  public AppLayoutMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull AppLayoutMainContentBinding includeMineContent,
      @NonNull FrameLayout mainLeftDrawer) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.includeMineContent = includeMineContent;
    this.mainLeftDrawer = mainLeftDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the layout root is returned, and a true attachToParent requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.app_layout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.include_mine_content;
      View includeMineContent = ViewBindings.findChildViewById(rootView, id);
      if (includeMineContent == null) {
        break missingId;
      }
      // Binding the include here means a view missing inside it throws from
      // AppLayoutMainContentBinding.bind rather than from the error below.
      AppLayoutMainContentBinding binding_includeMineContent = AppLayoutMainContentBinding.bind(includeMineContent);

      id = R.id.main_left_drawer;
      FrameLayout mainLeftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (mainLeftDrawer == null) {
        break missingId;
      }

      return new AppLayoutMainBinding((DrawerLayout) rootView, drawerLayout, binding_includeMineContent, mainLeftDrawer);
    }
    // id holds the lookup that failed, so the message names the first missing view, and the later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
