/*
 * Wraps a poster count layout: a LinearLayout root, three total TextViews, three matching title
 * TextViews, a nested LinearLayout and a ShapeView line. Callers inflate it or bind an existing
 * root. bind looks up all eight children by ID in declaration order and throws a
 * NullPointerException naming the first one it cannot find. No values are set here; callers write
 * the totals and titles through the fields.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.youth.circle.R;

public final class ViewRunBookPosterCountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * countLl3 is found by a child search, so it is a LinearLayout inside the root, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout countLl3;

  @NonNull
  public final ShapeView lineSv;

  @NonNull
  public final TextView total1Tv;

  @NonNull
  public final TextView total2Tv;

  @NonNull
  public final TextView total3Tv;

  @NonNull
  public final TextView totalTitleTv1;

  @NonNull
  public final TextView totalTitleTv2;

  @NonNull
  public final TextView totalTitleTv3;

  /**
   * Parameter order matches the field declarations, and bind passes arguments in the same order.
   * Adding a view means changing the fields, this constructor and bind together.
   */
  public ViewRunBookPosterCountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout countLl3, @NonNull ShapeView lineSv, @NonNull TextView total1Tv,
      @NonNull TextView total2Tv, @NonNull TextView total3Tv, @NonNull TextView totalTitleTv1,
      @NonNull TextView totalTitleTv2, @NonNull TextView totalTitleTv3) {
    this.rootView = rootView;
    this.countLl3 = countLl3;
    this.lineSv = lineSv;
    this.total1Tv = total1Tv;
    this.total2Tv = total2Tv;
    this.total3Tv = total3Tv;
    this.totalTitleTv1 = totalTitleTv1;
    this.totalTitleTv2 = totalTitleTv2;
    this.totalTitleTv3 = totalTitleTv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRunBookPosterCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRunBookPosterCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params. The root is
    // added only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_run_book_poster_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRunBookPosterCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so the exception always names the view that was
      // missing. For example, if total2_tv is absent, count_ll3, line_sv and total1_tv pass, the
      // fourth lookup breaks, and the three title views are never searched.
      id = R.id.count_ll3;
      LinearLayout countLl3 = ViewBindings.findChildViewById(rootView, id);
      if (countLl3 == null) {
        break missingId;
      }

      id = R.id.line_sv;
      ShapeView lineSv = ViewBindings.findChildViewById(rootView, id);
      if (lineSv == null) {
        break missingId;
      }

      id = R.id.total1_tv;
      TextView total1Tv = ViewBindings.findChildViewById(rootView, id);
      if (total1Tv == null) {
        break missingId;
      }

      id = R.id.total2_tv;
      TextView total2Tv = ViewBindings.findChildViewById(rootView, id);
      if (total2Tv == null) {
        break missingId;
      }

      id = R.id.total3_tv;
      TextView total3Tv = ViewBindings.findChildViewById(rootView, id);
      if (total3Tv == null) {
        break missingId;
      }

      id = R.id.total_title_tv1;
      TextView totalTitleTv1 = ViewBindings.findChildViewById(rootView, id);
      if (totalTitleTv1 == null) {
        break missingId;
      }

      id = R.id.total_title_tv2;
      TextView totalTitleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (totalTitleTv2 == null) {
        break missingId;
      }

      id = R.id.total_title_tv3;
      TextView totalTitleTv3 = ViewBindings.findChildViewById(rootView, id);
      if (totalTitleTv3 == null) {
        break missingId;
      }

      // Reached only once all eight lookups succeed; the root cast fails with ClassCastException
      // if the layout root is not a LinearLayout.
      return new ViewRunBookPosterCountBinding((LinearLayout) rootView, countLl3, lineSv, total1Tv,
          total2Tv, total3Tv, totalTitleTv1, totalTitleTv2, totalTitleTv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
