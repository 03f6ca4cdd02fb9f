/*
 * Wraps the inflated book-friend note fragment layout, whose FrameLayout root holds one
 * PersistentRecyclerView, so callers reach the list through a field instead of looking it up each
 * time. Callers either inflate the layout here, which then passes the root to bind, or hand an
 * already inflated root straight to bind.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.ui.behavior.PersistentRecyclerView;
import com.youth.circle.R;

public final class CircleFragmentBookFriendNoteBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PersistentRecyclerView noteList;

  public CircleFragmentBookFriendNoteBinding(@NonNull FrameLayout rootView,
      @NonNull PersistentRecyclerView noteList) {
    this.rootView = rootView;
    this.noteList = noteList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleFragmentBookFriendNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleFragmentBookFriendNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; attaching is done by
    // hand below, and then parent must not be null.
    View root = inflater.inflate(R.layout.circle_fragment_book_friend_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleFragmentBookFriendNoteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found and
    // the message names that view.
    missingId: {
      id = R.id.noteList;
      PersistentRecyclerView noteList = ViewBindings.findChildViewById(rootView, id);
      if (noteList == null) {
        break missingId;
      }

      return new CircleFragmentBookFriendNoteBinding((FrameLayout) rootView, noteList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
