/*
 * Shows a titled list of charity items, with a header view on top of a RecyclerView. The list's
 * layout manager, item spacing and header behaviour are chosen by a CharitableType.
 * showYouthRecommend parses a JSON string into a RecommendAdapter and then hands it to
 * showRecommend. showRecommend swaps out the spacing decoration it added on the previous call,
 * configures the list for the chosen type and assigns the adapter as its last step.
 */
package com.youth.welfare.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.ui.widget.EdgeSpacingDecoration
import com.android.common.ui.widget.SpaceItemDecoration
import com.android.common.utils.DisplayUtils
import com.android.common.utils.GsonUtils
import com.android.widget.view.setupLinearLayout
import com.google.gson.reflect.TypeToken
import com.youth.lib_common_bean.bean.PublicWelfareListInfo
import com.youth.routercore.Router
import com.youth.welfare.databinding.CharitableRecommendLayoutBinding
import com.youth.welfare.view.adapter.RecommendAdapter

class CharitableRecommendLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Set once in init; the inflated layout is attached to this FrameLayout.
     */
    private lateinit var binding: CharitableRecommendLayoutBinding

    var onRecommendMoreAction: ((CharitableType) -> Unit)? = null//更多按钮的点击

    /**
     * The one decoration this view currently has on the RecyclerView, kept so the next
     * showRecommend call can remove it. It stays null until the first call.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null //item的分割线

    init {
        binding = CharitableRecommendLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
    }

    /**
     * Acts only when isFromYouth is exactly true and data is non-null. The default of false, a
     * null flag or null data leave the view untouched, so callers must pass true explicitly.
     */
    fun showYouthRecommend(isFromYouth: Boolean? = false, data: String?) {
        if (isFromYouth == true) {
            //青年帮首页热门公益
            data?.let {
                // The TypeToken keeps the generic List element type at runtime so Gson can build
                // PublicWelfareListInfo items, which may be null.
                val listType = object : TypeToken<List<PublicWelfareListInfo?>?>() {}.type
                val adapter = RecommendAdapter(GsonUtils.fromJsonType(it, listType))
                adapter.mine = false
                showRecommend(CharitableType.YOUTH_CHARITABLE_RECOMMEND, adapter)
            }
        }
    }

    /**
     * 初始化recyclerview
     */
    fun showRecommend(type: CharitableType, adapter: YzBaseAdapter<*>?) {
        // RecyclerView adds up the offsets of every decoration. Without this removal, each
        // repeated call would stack one more spacing decoration.
        itemDecoration?.let { binding.recyclerView.removeItemDecoration(it) }
        when (type) {
            CharitableType.YOUTH_CHARITABLE_RECOMMEND -> {
                binding.titleView.apply {
                    setTitle("热门公益推荐")
                    setVisibleMore(true)
                    // Here the "more" tap only navigates. The home variant below also records an
                    // event first.
                    moreClick = {
                        Router.launch(Router.path("page/publicWelfare/do"))
                    }
                }
                binding.recyclerView.apply {
                    // The cast requires the RecyclerView's layout params to be MarginLayoutParams,
                    // otherwise it throws ClassCastException. Assigning them back makes the new
                    // top margin take effect.
                    val params = layoutParams as MarginLayoutParams
                    params.topMargin = DisplayUtils.dpToPx(context, 4f)
                    layoutParams = params
                    setupLinearLayout(RecyclerView.HORIZONTAL)
                    val spacing = DisplayUtils.dpToPx(context, 10f)
                    itemDecoration = SpaceItemDecoration(spacing)
                    // The same instance stored in the field is added, so the next call can remove
                    // exactly this one.
                    this.addItemDecoration(itemDecoration!!)
                }
            }
            CharitableType.HOME_CHARITABLE_RECOMMEND -> {
                binding.titleView.apply {
                    setTitle("热门公益推荐")
                    setVisibleMore(true)
                    // Records a tracking event before opening the same page as the youth variant.
                    moreClick = {
                        com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors", "S00061", "公益圈-热门公益活推荐-更多", "上进社区")
                        Router.launch(Router.path("page/publicWelfare/do"))
                    }
                }
                binding.recyclerView.apply {
                    // Two-column grid. The other branches use setupLinearLayout(RecyclerView.HORIZONTAL).
                    layoutManager = GridLayoutManager(context, 2)
                    val spacing = DisplayUtils.dpToPx(context, 10f)
                    itemDecoration = SpaceItemDecoration(spacing)
                    this.addItemDecoration(itemDecoration!!)
                }
            }
            // Only the title text changes here. The "more" visibility and its click handler keep
            // whatever an earlier call or the layout set.
            CharitableType.CHARITABLE_MASTER -> {
                binding.titleView.setTitle("公益达人推荐")
                binding.recyclerView.apply {
                    setupLinearLayout(RecyclerView.HORIZONTAL)
                    val spacing = DisplayUtils.dpToPx(context, 10f)
                    itemDecoration = SpaceItemDecoration(spacing)
                    this.addItemDecoration(itemDecoration!!)
                }
            }
            // The header is not touched in this branch. Spacing comes from EdgeSpacingDecoration
            // instead of SpaceItemDecoration.
            CharitableType.USERINFO_RECOMMEND -> {
                binding.recyclerView.apply {
                    setupLinearLayout(RecyclerView.HORIZONTAL)
                    val spacing = DisplayUtils.dpToPx(context, 10f)
                    itemDecoration = EdgeSpacingDecoration(0, spacing)
                    this.addItemDecoration(itemDecoration!!)
                }
            }
        }
        // Set after the layout manager and decoration are in place. A null adapter empties the
        // list.
        binding.recyclerView.adapter = adapter
    }

    /**
     * This replaces the title that showRecommend sets, so call it after showRecommend for the new
     * title to stay.
     */
    fun setModuleTitle(title: String?) {
        binding.titleView.setTitle(title)
    }
}
