/*
 * An abstract base activity that sets a shared toolbar layout and inflates the subclass's content
 * layout into that layout's ViewStub. initLayout binds the toolbar views before inflating the
 * content. initView then attaches the back, title and right-text views to overridable click hooks.
 * The setters change text and images on those views; every reference is nullable, so calls made
 * before binding have no effect.
 */
package cn.syrora.running.view.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

import cn.syrora.running.R

/**
 * 自定义动态toolbar
 */
abstract class RunToolbarActivity : RunBaseActivity() {
    private var toolbarRoot: View? = null
    private var backImage: ImageView? = null
    private var leftTitleView: TextView? = null
    private var centerTitleView: TextView? = null
    private var rightTextView: TextView? = null


    /**
     * A zero layout id returns early, leaving the toolbar views unbound and no content inflated.
     */
    override fun initLayout() {
        super.initLayout()
        val layoutId = getLayoutId()
        if (layoutId != 0) {
            setContentView(layoutId)
        } else {
            return
        }
        bindToolbarViews()
        val contentLayoutId = setContentLayoutId()
        if (contentLayoutId != 0) {
            val containerStub = findViewById<ViewStub>(R.id.run_containerStub)
            containerStub?.layoutResource = contentLayoutId
            // The stub replaces itself with the content layout, so it can be inflated only once.
            containerStub.inflate()

        }
    }

    private fun bindToolbarViews() {
        backImage = findViewById(R.id.ivBack)
        leftTitleView = findViewById(R.id.tvLeftTitle)
        centerTitleView = findViewById(R.id.tvTitle)
        rightTextView = findViewById(R.id.tvRight)
        toolbarRoot = findViewById(R.id.base_toolbar_root)
    }

    open fun getToolbarRoot(): View? {
        return toolbarRoot
    }

    /**
     * The default of 0 means no content layout is inflated under the toolbar.
     */
    @LayoutRes
    protected open fun setContentLayoutId(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_base_run_toolbar
    }

    /**
     * Listeners attach only if initLayout has already bound the views; otherwise the null views
     * get none.
     */
    override fun initView() {
        super.initView()
        backImage?.setOnClickListener { onLeftClick(it) }
        rightTextView?.setOnClickListener { onRightClick(it) }
        centerTitleView?.setOnClickListener { onTitleClick(it) }
    }

    protected open fun onRightClick(v: View?) {}
    /**
     * 标题点击
     */
    protected open fun onTitleClick(v: View?) {}

    /**
     * ToolBar左侧按钮点击
     */
    protected open fun onLeftClick(v: View?) {
        // By default the back control closes the activity.
        finish()
    }

    /**
     * 设置主标题
     *
     * @param title 标题
     */
    open fun setCenterTitle(title: CharSequence) {
        centerTitleView?.text = title
    }

    /**
     * 设置左侧标题
     *
     * @param title 标题
     */
    open fun setLeftTitle(title: CharSequence) {
        leftTitleView?.text = title
    }

    /**
     * 设置右侧标题
     *
     * @param title title
     */
    open fun setRightTitle(title: CharSequence) {
        rightTextView?.text = title
    }


    /**
     * 设置左侧图片
     *
     * @param any 图片id/Drawable
     */
    open fun setLeftImage(any: Any) {
        // The value -1 means "no image". Any other Int is used as a resource id and a Drawable is
        // used directly; other types are ignored, and the view is made visible only when an image
        // is set.
        if (any is Int && any != -1) {
            backImage?.setImageResource(any)
            backImage?.visibility = View.VISIBLE
        } else if (any is Drawable) {
            backImage?.setImageDrawable(any)
            backImage?.visibility = View.VISIBLE
        }
    }

    /**
     * 设置右侧图片
     *
     * @param any 图片id/Drawable
     */
    open fun setRightImage(any: Any) {
        if (any is Int && any != -1) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size. A failed lookup passes null, which clears the right drawable but still
            // makes the view visible.
            var drawable = ContextCompat.getDrawable(this@RunToolbarActivity, any)
            if (drawable != null) {
                drawable?.setBounds(
                    0,
                    0,
                    drawable.getMinimumWidth(),
                    drawable.getMinimumHeight()
                )
            }
            rightTextView?.setCompoundDrawables(null, null, drawable, null)
            rightTextView?.visibility = View.VISIBLE
        } else if (any is Drawable) {
            // A Drawable passed in is used without setting its bounds, so the caller must have set
            // them for it to show.
            rightTextView?.setCompoundDrawables(null, null, any, null)
            rightTextView?.visibility = View.VISIBLE
        }
    }
}
