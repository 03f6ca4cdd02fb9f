/*
 * Binds the views of a toast layout: a CardView root with an icon, an inner LinearLayout and a
 * message text. inflate builds the views from the layout resource and passes the root to bind.
 * bind resolves each child by id and throws a NullPointerException naming the first id it cannot
 * find. Fields and lookups match LibUiOkToastViewBinding; only the layout resource differs.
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

public final class LibUiNoToastViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView toastIcon;

  @NonNull
  public final LinearLayout toastLayout;

  @NonNull
  public final AppCompatTextView messageText;

  public LibUiNoToastViewBinding(@NonNull CardView rootView, @NonNull ImageView toastIcon,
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
  public static LibUiNoToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibUiNoToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_ui_no_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibUiNoToastViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that was missing.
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

      // The message text uses the platform id android.R.id.message rather than one from this
      // library's R, so the layout must declare the view under that platform id.
      id = android.R.id.message;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast to CardView only after every child has been found.
      return new LibUiNoToastViewBinding((CardView) rootView, toastIcon, toastLayout, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
