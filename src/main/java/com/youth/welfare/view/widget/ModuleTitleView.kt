/*
 * Shows a module header made of a title, an optional "more" control and a right-hand text action.
 * The title and the visibility of "more" come from the XML attributes, and "more" is hidden by
 * default. Tapping "more" calls moreClick, which is read at click time, so the callback can be
 * assigned after inflation. Tapping the right-hand text always opens the circle edit route with
 * type "5".
 */
package com.youth.welfare.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.youth.routercore.Router
import com.youth.welfare.R
import com.youth.welfare.databinding.CharitableRecommendHeadBinding

class ModuleTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private lateinit var binding: CharitableRecommendHeadBinding
    var moreClick: (() -> Unit)? = null

    init {
        binding = CharitableRecommendHeadBinding.inflate(LayoutInflater.from(context), this, true)
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // Both values are copied out before recycle, so the TypedArray is not used after it is
        // released.
        context.obtainStyledAttributes(attrs, R.styleable.ModuleTitleView).apply {
            val title = getString(R.styleable.ModuleTitleView_title)
            val visibleMore = getBoolean(R.styleable.ModuleTitleView_visibleMore, false)
            recycle()
            setTitle(title)
            setVisibleMore(visibleMore)
            binding.tvCharitableMore.setOnClickListener {
                moreClick?.invoke()
            }
            binding.tvCharitableTv.setOnClickListener {
                Router.launch(
                    Router.params(
                        Router.path("page/action/CircleEditAction"),
                        "type" to "5"
                    )
                )
            }

        }
    }

    /**
     * Shows "more" and sets its callback in one step. Passing null leaves the control visible, and
     * tapping it then does nothing.
     */
    fun setMoreAction(block: (() -> Unit)?) {
        setVisibleMore(true)
        moreClick = block
    }

    fun setTitle(title: String?) {
        binding.tvCharitableTitle.text = title
    }
    fun setVisibleMore(visible: Boolean) {
        binding.tvCharitableMore.isVisible = visible
    }
    /**
     * The right-hand text's click route is fixed in initAttributes. This only changes whether it
     * is shown.
     */
    fun setVisibleRightTv(visible: Boolean) {
        binding.tvCharitableTv.isVisible = visible
    }

}
