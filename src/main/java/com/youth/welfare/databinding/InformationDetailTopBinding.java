/*
 * Binds the layout_information_detail_top layout, a ConstraintLayout holding an
 * InformationCommitView, a YouthWebView, three TextViews and a plain View. inflate creates the
 * tree, and bind looks up all six children by id in a fixed order, returning a binding only when
 * every one is found and otherwise throwing a NullPointerException that names the first missing
 * id.
 */
package com.youth.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.web.view.widget.YouthWebView;
import com.youth.welfare.R;
import com.youth.welfare.view.widget.InformationCommitView;

public final class InformationDetailTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final InformationCommitView commitView;

  /**
   * The binding only stores this reference and does no setup on the web view; any configuration is
   * left to the caller.
   */
  @NonNull
  public final YouthWebView contentTs;

  @NonNull
  public final TextView countTv;

  /**
   * Typed as a plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView logoTv;

  @NonNull
  public final TextView titleTv;

  public InformationDetailTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull InformationCommitView commitView, @NonNull YouthWebView contentTs,
      @NonNull TextView countTv, @NonNull View lineView, @NonNull TextView logoTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.commitView = commitView;
    this.contentTs = contentTs;
    this.countTv = countTv;
    this.lineView = lineView;
    this.logoTv = logoTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is this layout's ConstraintLayout; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_information_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationDetailTopBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order commit_view, content_ts, count_tv, line_view, logo_tv, title_tv,
      // and that order decides which id the error reports when several are missing.
      id = R.id.commit_view;
      InformationCommitView commitView = ViewBindings.findChildViewById(rootView, id);
      if (commitView == null) {
        break missingId;
      }

      id = R.id.content_ts;
      YouthWebView contentTs = ViewBindings.findChildViewById(rootView, id);
      if (contentTs == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.logo_tv;
      TextView logoTv = ViewBindings.findChildViewById(rootView, id);
      if (logoTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast occurs here, after all six lookups, so a root of the wrong type is reported
      // only when every child exists.
      return new InformationDetailTopBinding((ConstraintLayout) rootView, commitView, contentTs,
          countTv, lineView, logoTv, titleTv);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
