/*
 * Gives typed access to the layout_start_run_top layout: a ConstraintLayout root and eight
 * children, including a SignalLevelLayout, shape-styled layouts, a TitleBar, an ImageView and
 * three TextViews. inflate creates the tree and passes its root to bind. bind finds the children
 * in a fixed order, each by its ID. It either returns a binding with every field set, or throws a
 * NullPointerException naming the first ID it could not find. The root is cast to ConstraintLayout
 * only after all eight lookups succeed.
 */
package cn.syrora.run.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syrora.run.R;
import cn.syrora.running.view.weiget.SignalLevelLayout;

import com.android.common.style.status.titlebar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class LayoutStartRunTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRunP;

  @NonNull
  public final ShapeLinearLayout llGps;

  @NonNull
  public final SignalLevelLayout runPreviewSignal;

  @NonNull
  public final ShapeConstraintLayout runSetting;

  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final TextView tvRunP;

  @NonNull
  public final TextView tvUploadRun;

  @NonNull
  public final TextView tvUploadTip;

  public LayoutStartRunTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRunP,
      @NonNull ShapeLinearLayout llGps, @NonNull SignalLevelLayout runPreviewSignal,
      @NonNull ShapeConstraintLayout runSetting, @NonNull TitleBar toolbar,
      @NonNull TextView tvRunP, @NonNull TextView tvUploadRun, @NonNull TextView tvUploadTip) {
    this.rootView = rootView;
    this.ivRunP = ivRunP;
    this.llGps = llGps;
    this.runPreviewSignal = runPreviewSignal;
    this.runSetting = runSetting;
    this.toolbar = toolbar;
    this.tvRunP = tvRunP;
    this.tvUploadRun = tvUploadRun;
    this.tvUploadTip = tvUploadTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartRunTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartRunTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflation, so the inflater returns the layout root itself
    // and bind works on it.
    View root = inflater.inflate(R.layout.layout_start_run_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartRunTopBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_run_p, ll_gps, run_preview_signal, run_setting, toolbar, tv_run_p,
    // tv_upload_run, tv_upload_tip. For example, if run_setting is absent, the break leaves id at
    // R.id.run_setting. The exception names that resource, and the four later IDs are never
    // searched.
    missingId: {
      id = R.id.iv_run_p;
      ImageView ivRunP = ViewBindings.findChildViewById(rootView, id);
      if (ivRunP == null) {
        break missingId;
      }

      id = R.id.ll_gps;
      // The result type is inferred from the local. A view under ll_gps of another class throws
      // ClassCastException instead of being reported as missing.
      ShapeLinearLayout llGps = ViewBindings.findChildViewById(rootView, id);
      if (llGps == null) {
        break missingId;
      }

      id = R.id.run_preview_signal;
      // The same inferred cast applies: the view under run_preview_signal must be a
      // SignalLevelLayout.
      SignalLevelLayout runPreviewSignal = ViewBindings.findChildViewById(rootView, id);
      if (runPreviewSignal == null) {
        break missingId;
      }

      id = R.id.run_setting;
      ShapeConstraintLayout runSetting = ViewBindings.findChildViewById(rootView, id);
      if (runSetting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Uses the same R.id.toolbar as LayoutShareRunBinding. The search is limited to this root's
      // children, so the two bindings never pick up each other's toolbar.
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_run_p;
      TextView tvRunP = ViewBindings.findChildViewById(rootView, id);
      if (tvRunP == null) {
        break missingId;
      }

      id = R.id.tv_upload_run;
      TextView tvUploadRun = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadRun == null) {
        break missingId;
      }

      id = R.id.tv_upload_tip;
      TextView tvUploadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTip == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's order. tvRunP, tvUploadRun and tvUploadTip share
      // a type, so swapping them compiles but binds the wrong views.
      return new LayoutStartRunTopBinding((ConstraintLayout) rootView, ivRunP, llGps,
          runPreviewSignal, runSetting, toolbar, tvRunP, tvUploadRun, tvUploadTip);
    }
    // Reached only by break, with id equal to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
