/*
 * Binds the wait_dialog resource: a CardView root holding a loading container, an image, a
 * UILoadingView and a message text. The inflate overloads build the tree and call bind, which
 * finds the four children by ID and returns a holder. Any absent child aborts binding with an
 * exception naming it.
 */
package com.android.common.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.R;
import com.android.common.style.loading.UILoadingView;

public final class WaitDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final AppCompatImageView loadingImage;

  @NonNull
  public final UILoadingView progressBar;

  @NonNull
  public final AppCompatTextView messageText;

  public WaitDialogBinding(@NonNull CardView rootView, @NonNull LinearLayout loadingContainer,
      @NonNull AppCompatImageView loadingImage, @NonNull UILoadingView progressBar,
      @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent only after inflation, and only when attachToParent is true; in
   * that case parent must not be null.
   */
  @NonNull
  public static WaitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wait_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out here. Lookups run in field order, so if several views are
    // missing only the first is reported, ll_loading before loading_img and so on.
    missingId: {
      id = R.id.ll_loading;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_img;
      AppCompatImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.my_level_load_progressbar;
      // The generic lookup casts to UILoadingView at this assignment. A view of another class
      // under my_level_load_progressbar therefore throws ClassCastException rather than the
      // missing-view message.
      UILoadingView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_wait_message;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new WaitDialogBinding((CardView) rootView, loadingContainer, loadingImage, progressBar,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
