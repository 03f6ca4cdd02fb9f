/*
 * Gives typed access to the views of a second toast layout: a CardView root holding an icon, an
 * inner LinearLayout and a message text. Callers either use inflate, which delegates to bind, or
 * call bind on an existing root. bind checks the children in the order icon, layout, message and
 * raises a NullPointerException naming the first one missing. Apart from the layout resource it
 * inflates, it mirrors LibUiNoToastViewBinding.
 */
package com.android.common.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.R;

public final class LibUiOkToastViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView toastIcon;

  @NonNull
  public final LinearLayout toastLayout;

  @NonNull
  public final AppCompatTextView messageText;

  public LibUiOkToastViewBinding(@NonNull CardView rootView, @NonNull ImageView toastIcon,
      @NonNull LinearLayout toastLayout, @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.toastIcon = toastIcon;
    this.toastLayout = toastLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LibUiOkToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibUiOkToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params at inflation; adding the root to it happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_ui_ok_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibUiOkToastViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_toast;
      ImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastIcon == null) {
        break missingId;
      }

      id = R.id.ll_toast;
      LinearLayout toastLayout = ViewBindings.findChildViewById(rootView, id);
      if (toastLayout == null) {
        break missingId;
      }

      // Looked up under the platform's android.R.id.message, so the view in this layout must carry
      // that framework id.
      id = android.R.id.message;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new LibUiOkToastViewBinding((CardView) rootView, toastIcon, toastLayout, messageText);
    }
    // getResourceName resolves framework ids as well as app ids, so a missing message view is
    // reported as android:id/message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
