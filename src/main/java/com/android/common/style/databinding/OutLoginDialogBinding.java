/*
 * Binds the views of a dialog layout with a CardView root holding a loading LinearLayout, an OK
 * text and a wait-tips text. inflate creates the views from the layout resource and passes the
 * root to bind, and bind can also be called on a root inflated elsewhere. Lookups run in the order
 * loading layout, OK text, tips text. The first lookup that returns null ends the search with a
 * NullPointerException naming that id.
 */
package com.android.common.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.R;

public final class OutLoginDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final AppCompatTextView okText;

  @NonNull
  public final AppCompatTextView waitTipsText;

  public OutLoginDialogBinding(@NonNull CardView rootView, @NonNull LinearLayout loadingLayout,
      @NonNull AppCompatTextView okText, @NonNull AppCompatTextView waitTipsText) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.okText = okText;
    this.waitTipsText = waitTipsText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Parentless inflation: the root gets no layout params from a container until it is added to
   * one.
   */
  @NonNull
  public static OutLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.out_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutLoginDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_loading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.tv_wait_tips;
      AppCompatTextView waitTipsText = ViewBindings.findChildViewById(rootView, id);
      if (waitTipsText == null) {
        break missingId;
      }

      // The root is cast to CardView last, after all lookups, so a wrong root type gives
      // ClassCastException rather than the missing-view message.
      return new OutLoginDialogBinding((CardView) rootView, loadingLayout, okText, waitTipsText);
    }
    // Converts the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
