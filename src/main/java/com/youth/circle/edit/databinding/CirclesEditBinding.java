/*
 * Holds direct references to the views of the activity_circles_edit layout, so callers can reach
 * each child without looking it up by id again. Callers get an instance from inflate, which
 * inflates the layout and passes its root to bind, or by calling bind on a view already inflated
 * from that layout. bind looks up every required child by id in a fixed order and either builds
 * the binding with all of them or throws on the first one that is absent. A binding returned by
 * bind therefore never holds a null view, and the class keeps no state beyond these final
 * references.
 */
package com.youth.circle.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.ui.edit.RichEditText;
import com.android.common.ui.keyboard.EmojiKeyboard;
import com.android.upload.view.UploadAlbumLayout;
import com.youth.circle.edit.R;
import com.youth.circle.edit.view.widget.FabulousLayout;
import com.youth.circle.edit.view.widget.TopicLayout;

/**
 * 圈子发布
 */

public final class CirclesEditBinding implements ViewBinding {
    
    // 根元素
    @NonNull
    public final RelativeLayout root;
    
    // 顶部布局
    @NonNull
    public final ConstraintLayout clTop;
    
    // 放主要内容
    @NonNull
    public final FrameLayout container;
    
    // 内容输入
    @NonNull
    public final RichEditText emojiEdit;
    
    // 通知栏
    @NonNull
    public final View fakeStatusBar;
    
    // 返回
    @NonNull
    public final ImageView ivBack;
    
    // 键盘
    @NonNull
    public final EmojiKeyboard keyboard;
    
    // 内容布局
    @NonNull
    public final RelativeLayout lContent;
    
    // 相册
    @NonNull
    public final UploadAlbumLayout circleAlbumLayout;
    
    // 赞
    @NonNull
    public final FabulousLayout fabulousLayout;
    
    // 话题
    @NonNull
    public final TopicLayout topicLayout;
    
    // 根布局
    @NonNull
    public final RelativeLayout rootLayout;
    
    // 提交
    @NonNull
    public final AppCompatTextView sendBtn;
    
    // 分割线
    @NonNull
    public final View toolbarDivider;
    
    // 文字长度
    @NonNull
    public final TextView tvContentLength;
    
    /**
     * Stores the views that bind found, unchanged; when called from bind, the root argument and
     * rootLayout are the same object, because both come from casting the one root view.
     */
    public CirclesEditBinding(@NonNull RelativeLayout root, @NonNull ConstraintLayout clTop, @NonNull FrameLayout container, @NonNull RichEditText emojiEdit, @NonNull View fakeStatusBar, @NonNull ImageView ivBack, @NonNull EmojiKeyboard keyboard, @NonNull RelativeLayout lContent, @NonNull UploadAlbumLayout circleAlbumLayout,  @NonNull FabulousLayout fabulousLayout, @NonNull TopicLayout topicLayout, @NonNull RelativeLayout rootLayout, @NonNull AppCompatTextView sendBtn, @NonNull View toolbarDivider, @NonNull TextView tvContentLength) {
        this.root = root;
        this.clTop = clTop;
        this.container = container;
        this.emojiEdit = emojiEdit;
        this.fakeStatusBar = fakeStatusBar;
        this.ivBack = ivBack;
        this.keyboard = keyboard;
        this.lContent = lContent;
        this.circleAlbumLayout = circleAlbumLayout;
        this.fabulousLayout = fabulousLayout;
        this.topicLayout = topicLayout;
        this.rootLayout = rootLayout;
        this.sendBtn = sendBtn;
        this.toolbarDivider = toolbarDivider;
        this.tvContentLength = tvContentLength;
    }
    
    /**
     * Returns the top view of the layout, the same RelativeLayout that bind received, which is the
     * view a caller places in the screen's hierarchy.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
    
    /**
     * Inflates with no parent, so the root's layout_ attributes get no container to apply to and
     * the view is left unattached; the caller has to add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static CirclesEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static CirclesEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false: with true, LayoutInflater returns the parent
        // instead of the layout's own root, and bind needs the root. Passing parent still lets the
        // root receive layout params that suit that parent.
        View root = inflater.inflate(R.layout.activity_circles_edit, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static CirclesEditBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Every failed lookup breaks out of this labeled block to the single error path below,
        // with id still holding the id that failed; only the return at the end of the block avoids
        // the throw.
        missingId: {
            id = R.id.cl_top;
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.emojiEdit;
            RichEditText emojiEdit = ViewBindings.findChildViewById(rootView, id);
            if (emojiEdit == null) {
                break missingId;
            }
            id = R.id.fakeStatusBar;
            View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (fakeStatusBar == null) {
                break missingId;
            }
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.keyboard;
            EmojiKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
            if (keyboard == null) {
                break missingId;
            }
            id = R.id.l_content;
            RelativeLayout lContent = ViewBindings.findChildViewById(rootView, id);
            if (lContent == null) {
                break missingId;
            }
            id = R.id.mCircleAlbumLayout;
            UploadAlbumLayout circleAlbumLayout = ViewBindings.findChildViewById(rootView, id);
            if (circleAlbumLayout == null) {
                break missingId;
            }
            id = R.id.mFabulousLayout;
            FabulousLayout fabulousLayout = ViewBindings.findChildViewById(rootView, id);
            if (fabulousLayout == null) {
                break missingId;
            }
            id = R.id.mTopicLayout;
            TopicLayout topicLayout = ViewBindings.findChildViewById(rootView, id);
            if (topicLayout == null) {
                break missingId;
            }
            // rootLayout is not looked up by id: it is the root view itself cast to
            // RelativeLayout, so it is the same object as the root field. A root of any other type
            // fails here with ClassCastException before sendBtn is checked.
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            id = R.id.sendBtn;
            AppCompatTextView sendBtn = ViewBindings.findChildViewById(rootView, id);
            if (sendBtn == null) {
                break missingId;
            }
            id = R.id.toolbarDivider;
            View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
            if (toolbarDivider == null) {
                break missingId;
            }
            id = R.id.tv_content_length;
            TextView tvContentLength = ViewBindings.findChildViewById(rootView, id);
            if (tvContentLength == null) {
                break missingId;
            }
            
            // Reached only when all thirteen lookups returned non-null.
            return new CirclesEditBinding((RelativeLayout) rootView, clTop, container, emojiEdit, fakeStatusBar, ivBack, keyboard, lContent, circleAlbumLayout, fabulousLayout, topicLayout, rootLayout, sendBtn, toolbarDivider, tvContentLength);
        }
        // Worked case: if emojiEdit is absent, the cl_top and container lookups succeed, id is
        // left at R.id.emojiEdit, and the message ends with that id's full resource name in
        // package:id/emojiEdit form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
}
