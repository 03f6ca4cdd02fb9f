/*
 * Holds typed references to the views of the layout_emoji_view layout: a FrameLayout root, a
 * RecyclerView from com.android.widget.view and a delete ImageView. inflate builds the tree and
 * passes it to bind, which resolves both children by id and builds the binding or throws naming
 * the first absent one.
 */
package com.android.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.ui.R;
import com.android.widget.view.RecyclerView;

public final class EmojiViewBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from the chart_image_gv id, whose name differs from this field's name, so search the
   * layout for chart_image_gv when editing this view.
   */
  @NonNull
  public final RecyclerView emojiChartImageGrid;

  @NonNull
  public final ImageView ivDeleteEmoji;

  public EmojiViewBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView emojiChartImageGrid,
      @NonNull ImageView ivDeleteEmoji) {
    this.rootView = rootView;
    this.emojiChartImageGrid = emojiChartImageGrid;
    this.ivDeleteEmoji = ivDeleteEmoji;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only supplies layout parameters. addView attaches when asked
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_emoji_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart_image_gv;
      RecyclerView emojiChartImageGrid = ViewBindings.findChildViewById(rootView, id);
      if (emojiChartImageGrid == null) {
        break missingId;
      }

      id = R.id.iv_delete_emoji;
      ImageView ivDeleteEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteEmoji == null) {
        break missingId;
      }

      return new EmojiViewBinding((FrameLayout) rootView, emojiChartImageGrid, ivDeleteEmoji);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
