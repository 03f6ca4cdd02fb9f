/*
 * Gives typed access to the fast_share_run_view layout: a ConstraintLayout root that holds a
 * container, a FrameLayout, a ScrollView, a nested ConstraintLayout, a ShapeLinearLayout and a
 * TextView. inflate produces the view tree and passes its root to bind. bind finds the six
 * children by ID in a fixed order, casts the root, and builds the binding. The first child that is
 * missing stops the process with a NullPointerException naming its resource. No partially filled
 * binding is ever returned.
 */
package cn.syrora.run.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syrora.run.R;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class FastShareRunViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout flRunInfo;

  @NonNull
  public final ScrollView scrollviewRunInfo;

  @NonNull
  public final ConstraintLayout shareLayoutMain;

  @NonNull
  public final ConstraintLayout rootAlias;

  @NonNull
  public final ShapeLinearLayout sllScrollTip;

  @NonNull
  public final TextView tvFastShareText;

  public FastShareRunViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull FrameLayout flRunInfo,
      @NonNull ScrollView scrollviewRunInfo, @NonNull ConstraintLayout shareLayoutMain,
      @NonNull ConstraintLayout rootAlias, @NonNull ShapeLinearLayout sllScrollTip,
      @NonNull TextView tvFastShareText) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.flRunInfo = flRunInfo;
    this.scrollviewRunInfo = scrollviewRunInfo;
    this.shareLayoutMain = shareLayoutMain;
    this.rootAlias = rootAlias;
    this.sllScrollTip = sllScrollTip;
    this.tvFastShareText = tvFastShareText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastShareRunViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastShareRunViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only after inflation, so bind receives the inflated root and
    // not the parent.
    View root = inflater.inflate(R.layout.fast_share_run_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastShareRunViewBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: clContainer, fl_RunInfo, scrollview_runInfo, share_layout_main, then the
    // root cast, then sll_scroll_tip and tv_fast_share_text. If scrollview_runInfo is absent, id
    // holds R.id.scrollview_runInfo at the break, and nothing after it is checked.
    missingId: {
      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // The ID constants must match the layout's IDs exactly. Renaming an ID in the layout means
      // renaming it here too, otherwise this class no longer compiles against R.
      id = R.id.fl_RunInfo;
      FrameLayout flRunInfo = ViewBindings.findChildViewById(rootView, id);
      if (flRunInfo == null) {
        break missingId;
      }

      id = R.id.scrollview_runInfo;
      ScrollView scrollviewRunInfo = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewRunInfo == null) {
        break missingId;
      }

      id = R.id.share_layout_main;
      ConstraintLayout shareLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (shareLayoutMain == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, after four children were found but before the last two are
      // checked. The cast is needed because findChildViewById never matches the root itself.
      ConstraintLayout rootAlias = (ConstraintLayout) rootView;

      id = R.id.sll_scroll_tip;
      // The inferred cast requires the view under sll_scroll_tip to be a ShapeLinearLayout, or
      // ClassCastException is thrown.
      ShapeLinearLayout sllScrollTip = ViewBindings.findChildViewById(rootView, id);
      if (sllScrollTip == null) {
        break missingId;
      }

      id = R.id.tv_fast_share_text;
      TextView tvFastShareText = ViewBindings.findChildViewById(rootView, id);
      if (tvFastShareText == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as rootAlias.
      return new FastShareRunViewBinding((ConstraintLayout) rootView, clContainer, flRunInfo,
          scrollviewRunInfo, shareLayoutMain, rootAlias, sllScrollTip, tvFastShareText);
    }
    // Only reached through a break, so id is the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
