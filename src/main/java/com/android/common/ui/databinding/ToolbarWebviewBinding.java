/*
 * Holds typed references to the views of the layout_toolbar_webview layout. Its ConstraintLayout
 * root holds left and right menu containers, four navigation ImageViews, a Divider, a title
 * TextView and two plain line Views. inflate builds the tree and passes it to bind. bind resolves
 * ten children by id in a fixed order and builds the binding, or throws a NullPointerException
 * naming the first id it cannot find. bind can also be called on a tree that is already inflated.
 */
package com.android.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.view.Divider;
import com.android.common.style.widget.TextView;
import com.android.common.ui.R;

public final class ToolbarWebviewBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by left_menus. rightMenus, vLeftLine and vRightLine likewise come from snake_case
   * ids (right_menus, v_left_line, v_right_line), while the other children's ids match their field
   * names.
   */
  @NonNull
  public final LinearLayout leftMenus;

  @NonNull
  public final ImageView navigationBack;

  @NonNull
  public final ImageView navigationClose;

  @NonNull
  public final ImageView navigationHome;

  @NonNull
  public final ImageView navigationMore;

  @NonNull
  public final LinearLayout rightMenus;

  @NonNull
  public final Divider toolbarDivider;

  /**
   * Typed as the TextView from com.android.common.style.widget, not android.widget.TextView, so
   * the layout's toolbarTitle view must be that type or a subclass.
   */
  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View vLeftLine;

  @NonNull
  public final View vRightLine;

  public ToolbarWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout leftMenus, @NonNull ImageView navigationBack,
      @NonNull ImageView navigationClose, @NonNull ImageView navigationHome,
      @NonNull ImageView navigationMore, @NonNull LinearLayout rightMenus,
      @NonNull Divider toolbarDivider, @NonNull TextView toolbarTitle, @NonNull View vLeftLine,
      @NonNull View vRightLine) {
    this.rootView = rootView;
    this.leftMenus = leftMenus;
    this.navigationBack = navigationBack;
    this.navigationClose = navigationClose;
    this.navigationHome = navigationHome;
    this.navigationMore = navigationMore;
    this.rightMenus = rightMenus;
    this.toolbarDivider = toolbarDivider;
    this.toolbarTitle = toolbarTitle;
    this.vLeftLine = vLeftLine;
    this.vRightLine = vRightLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only lends layout parameters. addView attaches only
    // when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id on the first missing child and later
    // ones go unchecked. For example, with navigationHome and toolbarTitle both absent, the
    // message names only navigationHome.
    missingId: {
      id = R.id.left_menus;
      LinearLayout leftMenus = ViewBindings.findChildViewById(rootView, id);
      if (leftMenus == null) {
        break missingId;
      }

      id = R.id.navigationBack;
      ImageView navigationBack = ViewBindings.findChildViewById(rootView, id);
      if (navigationBack == null) {
        break missingId;
      }

      id = R.id.navigationClose;
      ImageView navigationClose = ViewBindings.findChildViewById(rootView, id);
      if (navigationClose == null) {
        break missingId;
      }

      id = R.id.navigationHome;
      ImageView navigationHome = ViewBindings.findChildViewById(rootView, id);
      if (navigationHome == null) {
        break missingId;
      }

      id = R.id.navigationMore;
      ImageView navigationMore = ViewBindings.findChildViewById(rootView, id);
      if (navigationMore == null) {
        break missingId;
      }

      id = R.id.right_menus;
      LinearLayout rightMenus = ViewBindings.findChildViewById(rootView, id);
      if (rightMenus == null) {
        break missingId;
      }

      id = R.id.toolbarDivider;
      Divider toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.v_left_line;
      View vLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (vLeftLine == null) {
        break missingId;
      }

      id = R.id.v_right_line;
      View vRightLine = ViewBindings.findChildViewById(rootView, id);
      if (vRightLine == null) {
        break missingId;
      }

      // The root cast happens only after all ten lookups succeed, so a root that is not a
      // ConstraintLayout raises ClassCastException here, not the missing-id exception.
      return new ToolbarWebviewBinding((ConstraintLayout) rootView, leftMenus, navigationBack,
          navigationClose, navigationHome, navigationMore, rightMenus, toolbarDivider, toolbarTitle,
          vLeftLine, vRightLine);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
