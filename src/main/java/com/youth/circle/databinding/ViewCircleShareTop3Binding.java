/*
 * Binds view_circle_share_top3: a ConstraintLayout root with three ShareTopAvatarView slots and a
 * background image. inflate builds the tree and calls bind, which looks up avatar_top1,
 * avatar_top2, avatar_top3 and top_bg in that order. The first one that is absent ends binding
 * with a NullPointerException naming its id. If all four exist, they are stored with the root in
 * final fields.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.circle.R;
import com.youth.circle.view.widget.ShareTopAvatarView;

public final class ViewCircleShareTop3Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The three avatar fields share one type and differ only by their ids, avatar_top1 to
     * avatar_top3. Swapping those ids in the layout swaps which field holds which view.
     */
    @NonNull
    public final ShareTopAvatarView avatarTop1;

    @NonNull
    public final ShareTopAvatarView avatarTop2;

    @NonNull
    public final ShareTopAvatarView avatarTop3;

    @NonNull
    public final ImageView topBg;

    public ViewCircleShareTop3Binding(@NonNull ConstraintLayout rootView, @NonNull ShareTopAvatarView avatarTop1, @NonNull ShareTopAvatarView avatarTop2, @NonNull ShareTopAvatarView avatarTop3, @NonNull ImageView topBg) {
        this.rootView = rootView;
        this.avatarTop1 = avatarTop1;
        this.avatarTop2 = avatarTop2;
        this.avatarTop3 = avatarTop3;
        this.topBg = topBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCircleShareTop3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCircleShareTop3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so that inflate returns the new root rather than the parent. addView
        // below attaches it when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_circle_share_top3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCircleShareTop3Binding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each id is stored before its lookup so that the throw below can name it. If
            // avatar_top2 is the first absent view, id stays R.id.avatar_top2, and neither
            // avatar_top3 nor top_bg is looked up.
            id = R.id.avatar_top1;
            ShareTopAvatarView avatarTop1 = ViewBindings.findChildViewById(rootView, id);
            if (avatarTop1 == null) {
                break missingId;
            }

            id = R.id.avatar_top2;
            ShareTopAvatarView avatarTop2 = ViewBindings.findChildViewById(rootView, id);
            if (avatarTop2 == null) {
                break missingId;
            }

            id = R.id.avatar_top3;
            ShareTopAvatarView avatarTop3 = ViewBindings.findChildViewById(rootView, id);
            if (avatarTop3 == null) {
                break missingId;
            }

            id = R.id.top_bg;
            ImageView topBg = ViewBindings.findChildViewById(rootView, id);
            if (topBg == null) {
                break missingId;
            }

            // The root cast comes last, so a root of another type throws ClassCastException only
            // after all four children are found.
            return new ViewCircleShareTop3Binding((ConstraintLayout) rootView, avatarTop1, avatarTop2,
                    avatarTop3, topBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
