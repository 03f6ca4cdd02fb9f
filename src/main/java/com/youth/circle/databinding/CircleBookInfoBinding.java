/*
 * Inflates or wraps the circle_layout_book_info view tree and keeps typed references to its book
 * image and its name, author and publication text views. Both inflate overloads end in bind. bind
 * resolves six child ids in turn and builds the binding only when all are found; the first missing
 * id aborts it with a NullPointerException naming that id. The root must be a ConstraintLayout,
 * and rootView and rootLayout end up as the same object.
 */
package com.youth.circle.databinding;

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

import com.youth.circle.R;

public final class CircleBookInfoBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBookBg;

  /**
   * Same object as rootView: bind fills this by casting the root itself, not by looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookPublic;

  @NonNull
  public final TextView tvBookPublicIsbn;

  @NonNull
  public final TextView tvBookPublicYear;

  /**
   * Stores the views as given without checking them; bind is the path that checks every one is
   * present.
   */
  public CircleBookInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBookBg, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookName,
      @NonNull TextView tvBookPublic, @NonNull TextView tvBookPublicIsbn,
      @NonNull TextView tvBookPublicYear) {
    this.rootView = rootView;
    this.imgBookBg = imgBookBg;
    this.rootLayout = rootLayout;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvBookPublic = tvBookPublic;
    this.tvBookPublicIsbn = tvBookPublicIsbn;
    this.tvBookPublicYear = tvBookPublicYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.circle_layout_book_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleBookInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that was not
    // found. For example, a missing tv_book_name leaves id equal to R.id.tv_book_name, and the
    // views found before it are dropped.
    missingId: {
      id = R.id.img_book_bg;
      ImageView imgBookBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBookBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after img_book_bg was found, so a missing image is reported first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_book_author;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_book_public;
      TextView tvBookPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPublic == null) {
        break missingId;
      }

      id = R.id.tv_book_public_isbn;
      TextView tvBookPublicIsbn = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPublicIsbn == null) {
        break missingId;
      }

      id = R.id.tv_book_public_year;
      TextView tvBookPublicYear = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPublicYear == null) {
        break missingId;
      }

      return new CircleBookInfoBinding((ConstraintLayout) rootView, imgBookBg, rootLayout,
          tvBookAuthor, tvBookName, tvBookPublic, tvBookPublicIsbn, tvBookPublicYear);
    }
    // Reached only through a break; getResourceName turns the int id into a readable
    // "package:id/entry" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
