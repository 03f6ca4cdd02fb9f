/*
 * Binds the report screen's layout. bind looks up each required child by id under the root and
 * throws a NullPointerException naming the first id it cannot find. The inflate overloads inflate
 * activity_report and pass the result to bind. The root RelativeLayout is exposed twice, as
 * rootView and as reportContainer.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.widget.view.ClearEditText;
import com.android.widget.view.RecyclerView;
import com.youth.circle.R;

/**
 * @Description 举报
 */
public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout reportContainer;

  @NonNull
  public final Button reportCommit;

  @NonNull
  public final ClearEditText reportEdit;

  @NonNull
  public final RecyclerView reportList;

  @NonNull
  public final TextView reportNum;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View vLine;

  @NonNull
  public final LinearLayout reasonFLayout;

  @NonNull
  public final TextView reportReason;

  @NonNull
  public final TextView reportTitle;

  /**
   * Parameter order differs from the field order. bind passes the cast root both as the first
   * parameter and as reportContainer.
   */
  public ActivityReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText reportEdit, @NonNull ImageView clearIcon,
      @NonNull LinearLayout reasonFLayout, @NonNull RecyclerView reportList,
      @NonNull Button reportCommit, @NonNull RelativeLayout reportContainer,
      @NonNull NestedScrollView scrollView, @NonNull TextView reportNum,
      @NonNull TextView reportReason, @NonNull TextView reportTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.reportContainer = reportContainer;
    this.reportCommit = reportCommit;
    this.reportEdit = reportEdit;
    this.reportList = reportList;
    this.reportNum = reportNum;
    this.scrollView = scrollView;
    this.vLine = vLine;
    this.reasonFLayout = reasonFLayout;
    this.reportReason = reportReason;
    this.reportTitle = reportTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was not found. The
    // lookups run in a fixed order, so only the first absent view is reported.
    int id;
    missingId: {
      id = R.id.et_report_reason;
      ClearEditText reportEdit = ViewBindings.findChildViewById(rootView, id);
      if (reportEdit == null) {
        break missingId;
      }

      id = R.id.iv_Clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout reasonFLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonFLayout == null) {
        break missingId;
      }

      id = R.id.recycler_list_report;
      RecyclerView reportList = ViewBindings.findChildViewById(rootView, id);
      if (reportList == null) {
        break missingId;
      }

      id = R.id.report_commit;
      Button reportCommit = ViewBindings.findChildViewById(rootView, id);
      if (reportCommit == null) {
        break missingId;
      }

      // The root is cast with no lookup or null check, between the report_commit and scrollView
      // lookups. A root that is not a RelativeLayout throws ClassCastException here, before
      // scrollView and the later ids are checked.
      RelativeLayout reportContainer = (RelativeLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvReportNum;
      TextView reportNum = ViewBindings.findChildViewById(rootView, id);
      if (reportNum == null) {
        break missingId;
      }

      id = R.id.tv_report_reason;
      TextView reportReason = ViewBindings.findChildViewById(rootView, id);
      if (reportReason == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ActivityReportBinding(reportContainer, reportEdit, clearIcon, reasonFLayout,
          reportList, reportCommit, reportContainer, scrollView, reportNum, reportReason,
          reportTitle, vLine);
    }
    // Reached only by a break out of the block above, with id holding the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root rather than parent, which bind needs.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
