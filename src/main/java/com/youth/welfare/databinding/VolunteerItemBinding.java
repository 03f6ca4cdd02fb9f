/*
 * Gives typed access to the author image, name text and people text of the item_volunteer layout.
 * inflate builds the views and passes the root to bind. bind resolves the three children by id in
 * order and either returns a holder with all of them set or throws for the first child it cannot
 * find.
 */
package com.youth.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.youth.welfare.R;

public final class VolunteerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeImageView sivItemVolunteerAuthor;

  @NonNull
  public final TextView stvItemVolunteerName;

  @NonNull
  public final ShapeTextView stvItemVolunteerPeople;

  public VolunteerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeImageView sivItemVolunteerAuthor, @NonNull TextView stvItemVolunteerName,
      @NonNull ShapeTextView stvItemVolunteerPeople) {
    this.rootView = rootView;
    this.sivItemVolunteerAuthor = sivItemVolunteerAuthor;
    this.stvItemVolunteerName = stvItemVolunteerName;
    this.stvItemVolunteerPeople = stvItemVolunteerPeople;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolunteerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolunteerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent, which makes the returned view the item root; parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.item_volunteer, parent, false);
    // attachToParent true means parent must be non-null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolunteerItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in the order author, name, people, and id always tracks the current one. If
    // stv_item_volunteer_name is absent, for example, the second check breaks with that id set,
    // and the people lookup is skipped.
    missingId: {
      id = R.id.siv_item_volunteer_author;
      ShapeImageView sivItemVolunteerAuthor = ViewBindings.findChildViewById(rootView, id);
      if (sivItemVolunteerAuthor == null) {
        break missingId;
      }

      id = R.id.stv_item_volunteer_name;
      TextView stvItemVolunteerName = ViewBindings.findChildViewById(rootView, id);
      if (stvItemVolunteerName == null) {
        break missingId;
      }

      id = R.id.stv_item_volunteer_people;
      ShapeTextView stvItemVolunteerPeople = ViewBindings.findChildViewById(rootView, id);
      if (stvItemVolunteerPeople == null) {
        break missingId;
      }

      // All three children were found, and the cast requires the layout root to be a
      // ConstraintLayout.
      return new VolunteerItemBinding((ConstraintLayout) rootView, sivItemVolunteerAuthor,
          stvItemVolunteerName, stvItemVolunteerPeople);
    }
    // The failing id is turned into its resource name so the exception states which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
