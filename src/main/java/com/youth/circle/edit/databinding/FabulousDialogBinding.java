/*
 * Holds direct references to the views of the circle_edit_dialog_fabulous layout: a list, a state
 * layout, a shaped container and four text views. inflate inflates that layout and hands its root
 * to bind, and bind can also be called on a view already inflated from it. bind looks the seven
 * children up by id one after another and returns a binding only when every one is found;
 * otherwise it throws an exception naming the first missing id. The root view is not looked up but
 * cast to ConstraintLayout.
 */
package com.youth.circle.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.status.statuslayout.StateLayout;
import com.android.widget.view.RecyclerView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.youth.circle.edit.R;

/**
 * 赞弹窗
 */
public final class FabulousDialogBinding implements ViewBinding {
    
    // 根布局
    @NonNull
    public final ConstraintLayout root;
    
    // recycler
    @NonNull
    public final RecyclerView recyclerFabulous;
    
    // 根
    @NonNull
    public final ShapeConstraintLayout rlFabulousRoot;
    
    // 布局状态
    @NonNull
    public final StateLayout stateFabulous;
    
    @NonNull
    public final TextView tvFabulousCancel;
    
    @NonNull
    public final TextView tvFabulousConfirm;
    
    @NonNull
    public final TextView tvFabulousTitle;
    
    @NonNull
    public final TextView tvTagUnit;
    
    /**
     * Keeps the root and seven child views exactly as given; through bind each argument has
     * already been checked as non-null.
     */
    public FabulousDialogBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerFabulous, @NonNull ShapeConstraintLayout rlFabulousRoot, @NonNull StateLayout stateFabulous,
            @NonNull TextView tvFabulousCancel, @NonNull TextView tvFabulousConfirm, @NonNull TextView tvFabulousTitle, @NonNull TextView tvTagUnit) {
        this.root = root;
        this.recyclerFabulous = recyclerFabulous;
        this.rlFabulousRoot = rlFabulousRoot;
        this.stateFabulous = stateFabulous;
        this.tvFabulousCancel = tvFabulousCancel;
        this.tvFabulousConfirm = tvFabulousConfirm;
        this.tvFabulousTitle = tvFabulousTitle;
        this.tvTagUnit = tvTagUnit;
    }
    
    /**
     * Returns the ConstraintLayout that bind cast from the inflated root, the view a caller shows
     * in the dialog.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static FabulousDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FabulousDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the call returns the layout's own root rather than the
        // parent, while parent still supplies layout params; the root is then added by hand if
        // asked.
        View root = inflater.inflate(com.youth.circle.edit.R.layout.circle_edit_dialog_fabulous, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static FabulousDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Any lookup that returns null breaks to the error path below, leaving id at the id that
        // failed, so the exception names exactly one view.
        missingId: {
            id = R.id.recycler_fabulous;
            RecyclerView recyclerFabulous = ViewBindings.findChildViewById(rootView, id);
            if (recyclerFabulous == null) {
                break missingId;
            }
            
            id = R.id.rl_fabulous_root;
            ShapeConstraintLayout rlFabulousRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlFabulousRoot == null) {
                break missingId;
            }
            
            id = R.id.state_fabulous;
            StateLayout stateFabulous = ViewBindings.findChildViewById(rootView, id);
            if (stateFabulous == null) {
                break missingId;
            }
            
            id = R.id.tv_fabulous_cancel;
            TextView tvFabulousCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvFabulousCancel == null) {
                break missingId;
            }
            
            id = R.id.tv_fabulous_confirm;
            TextView tvFabulousConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvFabulousConfirm == null) {
                break missingId;
            }
            
            id = R.id.tv_fabulous_title;
            TextView tvFabulousTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFabulousTitle == null) {
                break missingId;
            }
            
            id = R.id.tvTagUnit;
            TextView tvTagUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTagUnit == null) {
                break missingId;
            }
            
            // The cast requires the layout's top view to be a ConstraintLayout; any other type
            // throws ClassCastException here, after all seven lookups have succeeded.
            return new FabulousDialogBinding((ConstraintLayout) rootView, recyclerFabulous, rlFabulousRoot, stateFabulous, tvFabulousCancel, tvFabulousConfirm, tvFabulousTitle, tvTagUnit);
        }
        // Worked case: if recycler_fabulous is found but rl_fabulous_root is not, id still holds
        // R.id.rl_fabulous_root, and the message ends with its resource name in
        // package:id/rl_fabulous_root form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
