/*
 * Holds typed references to the views of the layout_send_circle layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id and
 * builds the binding only if every one is found; otherwise it throws, naming the first missing id.
 * The root must be a LinearLayout and is stored twice, as rootView and as sendRootLayout.
 */
package com.youth.circle.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.circle.edit.R;

public final class SendCircleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView sendBtn;

  @NonNull
  public final ImageView sendNavigationUpMenu;

  @NonNull
  public final RecyclerView sendRecyclerList;

  @NonNull
  public final LinearLayout sendRootLayout;

  @NonNull
  public final View sendToolbarDivider;

  @NonNull
  public final TextView sendToolbarTitle;

  @NonNull
  public final TextView tvPubTips;

  @NonNull
  public final View viewFakeStatusBar;

  public SendCircleBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView sendBtn,
      @NonNull ImageView sendNavigationUpMenu, @NonNull RecyclerView sendRecyclerList,
      @NonNull LinearLayout sendRootLayout, @NonNull View sendToolbarDivider,
      @NonNull TextView sendToolbarTitle, @NonNull TextView tvPubTips,
      @NonNull View viewFakeStatusBar) {
    this.rootView = rootView;
    this.sendBtn = sendBtn;
    this.sendNavigationUpMenu = sendNavigationUpMenu;
    this.sendRecyclerList = sendRecyclerList;
    this.sendRootLayout = sendRootLayout;
    this.sendToolbarDivider = sendToolbarDivider;
    this.sendToolbarTitle = sendToolbarTitle;
    this.tvPubTips = tvPubTips;
    this.viewFakeStatusBar = viewFakeStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the returned root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root; with true it would return the
    // parent, and bind would search the wrong view. The parent is still passed so its layout
    // params can be built.
    View root = inflater.inflate(R.layout.layout_send_circle, parent, false);
    // Attaching is done here by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendCircleBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Each check breaks out of this block on null, and the checks run in the listed order. If both
    // sendBtn and tv_pub_tips are absent, the message names sendBtn.
    missingId: {
      id = R.id.sendBtn;
      AppCompatTextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.send_navigationUpMenu;
      ImageView sendNavigationUpMenu = ViewBindings.findChildViewById(rootView, id);
      if (sendNavigationUpMenu == null) {
        break missingId;
      }

      id = R.id.send_recycler_list;
      RecyclerView sendRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (sendRecyclerList == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast, which throws ClassCastException if the layout root
      // is not a LinearLayout.
      LinearLayout sendRootLayout = (LinearLayout) rootView;

      id = R.id.send_toolbarDivider;
      View sendToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (sendToolbarDivider == null) {
        break missingId;
      }

      id = R.id.send_toolbarTitle;
      TextView sendToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_pub_tips;
      TextView tvPubTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPubTips == null) {
        break missingId;
      }

      id = R.id.viewFakeStatusBar;
      View viewFakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewFakeStatusBar == null) {
        break missingId;
      }

      return new SendCircleBinding((LinearLayout) rootView, sendBtn, sendNavigationUpMenu,
          sendRecyclerList, sendRootLayout, sendToolbarDivider, sendToolbarTitle, tvPubTips,
          viewFakeStatusBar);
    }
    // Reached only through a break. getResourceName turns the int id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
