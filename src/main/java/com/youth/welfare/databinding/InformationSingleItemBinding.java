/*
 * Binds the item_information_single layout, giving typed access to its count, date and title text
 * views and one photo image. inflate creates the view tree and hands the root to bind. bind finds
 * each child by id in a fixed order and returns a holder only when all four are present; otherwise
 * it throws, naming the first missing id.
 */
package com.youth.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.youth.welfare.R;

public final class InformationSingleItemBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView photoImg;

  @NonNull
  public final TextView titleTv;

  public InformationSingleItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView countTv, @NonNull TextView dateTv, @NonNull ImageView photoImg,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.dateTv = dateTv;
    this.photoImg = photoImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item root detached, and parent only supplies layout params, so the
    // attach step below stays under the caller's control.
    View root = inflater.inflate(R.layout.item_information_single, parent, false);
    // A true attachToParent with a null parent fails at addView, so the caller must supply a
    // parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationSingleItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id on the view that was not
    // found. For example, a layout that lacks photo_img fails at the third check with photo_img in
    // id, and title_tv is not looked up.
    missingId: {
      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.photo_img;
      ImageView photoImg = ViewBindings.findChildViewById(rootView, id);
      if (photoImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This is reached only after all four checks pass, and it requires the layout root to be a
      // ShapeConstraintLayout.
      return new InformationSingleItemBinding((ShapeConstraintLayout) rootView, countTv, dateTv,
          photoImg, titleTv);
    }
    // Builds the message from the resource name of the failing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
