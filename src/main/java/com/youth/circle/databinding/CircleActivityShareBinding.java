/*
 * Binds the circle_activity_share layout to typed view fields. inflate builds the view tree from
 * the layout resource, bind looks up each required child by id, and the constructor stores the
 * results in final fields. The lookups run in a fixed order inside a labelled block: the first one
 * that returns null breaks out, and the id left in the local becomes a resource name in a
 * NullPointerException. The root must be a ConstraintLayout, and it is stored twice, as rootView
 * and as rootView2. The binding keeps no state beyond these view references.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.youth.circle.R;

/**
 * 分享
 */
public final class CircleActivityShareBinding implements ViewBinding {

    /**
     * Root of the inflated layout and the value that getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ConstraintLayout clLogo;

    @NonNull
    public final ConstraintLayout clLogoCode;

    @NonNull
    public final ConstraintLayout clShare;

    /**
     * This is the same object as rootView, because bind casts the root again and passes it in this
     * slot. A change made through either field affects the one view.
     */
    @NonNull
    public final ConstraintLayout rootView2;

    @NonNull
    public final ImageView logoImg;

    @NonNull
    public final ImageView runInfoImg;

    @NonNull
    public final ImageView saveIcon;

    @NonNull
    public final ImageView wechatIcon;

    @NonNull
    public final ImageView wechatBusIcon;

    @NonNull
    public final ImageView wechatFriendIcon;

    @NonNull
    public final ImageView runLogoQrcode;

    /**
     * bind looks this view up by the id scrollviewImage, so the field name and the layout id
     * differ.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ConstraintLayout shareImageMain;

    @NonNull
    public final TextView logoTitle;

    @NonNull
    public final TextView runText1;

    @NonNull
    public final TextView runText2;

    @NonNull
    public final ShapeLinearLayout scrollTip;

    @NonNull
    public final TextView shareText;

    /**
     * Stores each reference as passed, with no checks. Only bind verifies that every view is
     * present before calling this.
     */
    public CircleActivityShareBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clLogo, @NonNull ConstraintLayout clLogoCode, @NonNull ConstraintLayout clShare, @NonNull ConstraintLayout rootView2, @NonNull ImageView logoImg, @NonNull ImageView runInfoImg, @NonNull ImageView saveIcon, @NonNull ImageView wechatIcon, @NonNull ImageView wechatBusIcon, @NonNull ImageView wechatFriendIcon, @NonNull ImageView runLogoQrcode, @NonNull ScrollView scrollView, @NonNull ConstraintLayout shareImageMain, @NonNull TextView logoTitle, @NonNull TextView runText1, @NonNull TextView runText2, @NonNull ShapeLinearLayout scrollTip, @NonNull TextView shareText) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.clLogo = clLogo;
        this.clLogoCode = clLogoCode;
        this.clShare = clShare;
        this.rootView2 = rootView2;
        this.logoImg = logoImg;
        this.runInfoImg = runInfoImg;
        this.saveIcon = saveIcon;
        this.wechatIcon = wechatIcon;
        this.wechatBusIcon = wechatBusIcon;
        this.wechatFriendIcon = wechatFriendIcon;
        this.runLogoQrcode = runLogoQrcode;
        this.scrollView = scrollView;
        this.shareImageMain = shareImageMain;
        this.logoTitle = logoTitle;
        this.runText1 = runText1;
        this.runText2 = runText2;
        this.scrollTip = scrollTip;
        this.shareText = shareText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach step. The root's layout_ attributes therefore get no
     * parent to be resolved against.
     */
    @NonNull
    public static CircleActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates circle_activity_share and binds it. parent must be non-null when attachToParent is
     * true, because addView is then called on it.
     */
    @NonNull
    public static CircleActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed here even when attaching, because LayoutInflater.inflate returns the
        // parent rather than the new root when told to attach, and bind needs the root. The parent
        // is still given so that the root's layout params are built for it.
        View root = inflater.inflate(R.layout.circle_activity_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves every required child of rootView and fails on the first absent one. rootView must
     * be a ConstraintLayout, or the casts throw ClassCastException.
     */
    @NonNull
    public static CircleActivityShareBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this labelled block to the throw below and skips
        // construction. A binding is therefore never returned with a null field.
        missingId:
        {
            // id is updated before each lookup so that, on a break, it still holds the id that was
            // not found. For example, if cl_logo is absent, id stays R.id.cl_logo, the later
            // lookups never run, and the message names cl_logo.
            id = R.id.clContainer;
            // findChildViewById casts its result to the declared type. A view present under this
            // id but of another class therefore throws ClassCastException instead of breaking out.
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.cl_logo;
            ConstraintLayout clLogo = ViewBindings.findChildViewById(rootView, id);
            if (clLogo == null) {
                break missingId;
            }

            id = R.id.cl_logo_code;
            ConstraintLayout clLogoCode = ViewBindings.findChildViewById(rootView, id);
            if (clLogoCode == null) {
                break missingId;
            }

            id = R.id.cl_share;
            ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
            if (clShare == null) {
                break missingId;
            }

            // The root needs no lookup and is cast here, after four children have already been
            // found. A root that is not a ConstraintLayout throws only once those lookups pass.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            id = R.id.iv_logo_img;
            ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
            if (logoImg == null) {
                break missingId;
            }

            id = R.id.ivRunInfoImg;
            ImageView runInfoImg = ViewBindings.findChildViewById(rootView, id);
            if (runInfoImg == null) {
                break missingId;
            }

            id = R.id.iv_save;
            ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
            if (saveIcon == null) {
                break missingId;
            }

            id = R.id.iv_wechat;
            ImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
            if (wechatIcon == null) {
                break missingId;
            }

            id = R.id.iv_wechat_bus;
            ImageView wechatBusIcon = ViewBindings.findChildViewById(rootView, id);
            if (wechatBusIcon == null) {
                break missingId;
            }

            id = R.id.iv_wechat_friend;
            ImageView wechatFriendIcon = ViewBindings.findChildViewById(rootView, id);
            if (wechatFriendIcon == null) {
                break missingId;
            }

            id = R.id.run_logo_qrcode;
            ImageView runLogoQrcode = ViewBindings.findChildViewById(rootView, id);
            if (runLogoQrcode == null) {
                break missingId;
            }

            id = R.id.scrollviewImage;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.share_image_main;
            ConstraintLayout shareImageMain = ViewBindings.findChildViewById(rootView, id);
            if (shareImageMain == null) {
                break missingId;
            }

            id = R.id.tv_logo_title;
            TextView logoTitle = ViewBindings.findChildViewById(rootView, id);
            if (logoTitle == null) {
                break missingId;
            }

            id = R.id.tv_run_text1;
            TextView runText1 = ViewBindings.findChildViewById(rootView, id);
            if (runText1 == null) {
                break missingId;
            }

            id = R.id.tv_run_text2;
            TextView runText2 = ViewBindings.findChildViewById(rootView, id);
            if (runText2 == null) {
                break missingId;
            }

            id = R.id.tv_scroll_tip;
            ShapeLinearLayout scrollTip = ViewBindings.findChildViewById(rootView, id);
            if (scrollTip == null) {
                break missingId;
            }

            id = R.id.tv_share_text;
            TextView shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            // rootView is cast again for the first slot, which gives rootView and rootView2 the
            // same object.
            return new CircleActivityShareBinding((ConstraintLayout) rootView, clContainer, clLogo,
                    clLogoCode, clShare, rootView2, logoImg, runInfoImg, saveIcon, wechatIcon,
                    wechatBusIcon, wechatFriendIcon, runLogoQrcode, scrollView, shareImageMain,
                    logoTitle, runText1, runText2, scrollTip, shareText);
        }
        // Turns the failing id into its full resource name for the message. This line is reached
        // only through a break, and every break comes after id has been set.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
