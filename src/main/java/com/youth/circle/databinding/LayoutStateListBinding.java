/*
 * Binds a layout whose root is itself a PersistentRecyclerView, so bind has no child lookups: it
 * casts the root and stores it as both rootView and stateList. Both inflate overloads inflate
 * layout_state_list and pass it through bind.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.common.ui.behavior.PersistentRecyclerView;
import com.youth.circle.R;

public final class LayoutStateListBinding implements ViewBinding {
  @NonNull
  public final PersistentRecyclerView rootView;

  @NonNull
  public final PersistentRecyclerView stateList;

  public LayoutStateListBinding(@NonNull PersistentRecyclerView rootView,
      @NonNull PersistentRecyclerView stateList) {
    this.rootView = rootView;
    this.stateList = stateList;
  }

  @Override
  @NonNull
  public PersistentRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateListBinding bind(@NonNull View rootView) {
    // With no id lookups there is no missing-id path, so a null root is rejected here with a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    PersistentRecyclerView stateList = (PersistentRecyclerView) rootView;

    return new LayoutStateListBinding(stateList, stateList);
  }

  @NonNull
  public static LayoutStateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_state_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
