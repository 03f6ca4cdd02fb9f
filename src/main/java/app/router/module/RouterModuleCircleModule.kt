/*
 * Declares the circle feature's routing table and its service registry. Eleven path strings map to
 * handler classes, and five service names map to RouterServiceData entries that wrap an
 * implementation class. Both maps are filled once in init, when create() builds a new instance.
 * The getters return those same map objects, so anything a caller puts into them changes this
 * module's registry, and each create() call starts from fresh maps.
 */
package app.router.module

import com.youth.circle.CircleImpl
import com.youth.circle.CircleMenuImpl
import com.youth.circle.action.CircleBookAction
import com.youth.circle.action.CircleCollectAction
import com.youth.circle.action.CircleDetailAction
import com.youth.circle.action.CommitFragmentActionImpl
import com.youth.circle.action.OrgHandlerActionImpl
import com.youth.circle.action.RankingPosterAction
import com.youth.circle.action.RecommendLayoutActionImpl
import com.youth.circle.view.activity.BookTopListActivity
import com.youth.circle.view.activity.CircleReportActivity
import com.youth.circle.view.activity.CircleSharePosterActivity
import com.youth.circle.view.activity.OrganizationsActivity
import com.youth.circle.view.activity.RunAndBookShareActivity
import com.youth.circle.view.activity.ThumbsDetailActivity
import com.youth.circle.view.activity.TopicDetailActivity
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module

/**
 * 路由模块：注册页面路由与服务实现
 */
class RouterModuleCircleModule : Module {
    /**
     * This map is public and is also returned by getRouterClasses, so callers reach the same
     * object either way. extraClasses below gets no entries in this class.
     */
    val routeClasses = HashMap<String, Class<*>>()
    val extraClasses = HashMap<String, Class<*>>()
    private val serviceData = HashMap<String, RouterServiceData>()

    companion object Factory {
        fun create(): Module {
            return RouterModuleCircleModule()
        }
    }

    /**
     * The keys mix "page/..." and "action/..." prefixes and point at action classes and activity
     * classes in one map, so a lookup returns whichever class is registered under the key. A
     * repeated key would keep only the last class assigned; all keys here are distinct.
     */
    init {routeClasses["page/book/BookDetail"] = CircleBookAction::class.java;
    routeClasses["page/circle/CircleCollectHistory"] = CircleCollectAction::class.java;
    routeClasses["page/circle/CircleDetail"] = CircleDetailAction::class.java;
    routeClasses["page/poster/RankingPoster"] = RankingPosterAction::class.java;
    routeClasses["page/circle/booktoplist"] = BookTopListActivity::class.java;
    routeClasses["page/report/CircleReport"] = CircleReportActivity::class.java;
    routeClasses["action/circle/PosterShare"] = CircleSharePosterActivity::class.java;
    routeClasses["action/circle/Organizations"] = OrganizationsActivity::class.java;
    routeClasses["page/circle/RankPosterShare"] = RunAndBookShareActivity::class.java;
    routeClasses["page/like/ThumbsDetail"] = ThumbsDetailActivity::class.java;
    routeClasses["page/topic/TopicDetail"] = TopicDetailActivity::class.java;
    // Service keys are bare names, not paths. Each entry pairs the implementation class with the
    // same second argument, true.
    serviceData["Circle"] = RouterServiceData(CircleImpl::class.java, true)
    serviceData["CircleMenu"] = RouterServiceData(CircleMenuImpl::class.java, true)
    serviceData["CommitFragmentAction"] = RouterServiceData(CommitFragmentActionImpl::class.java, true)
    serviceData["OrgHandlerAction"] = RouterServiceData(OrgHandlerActionImpl::class.java, true)
    serviceData["RecommendLayoutAction"] = RouterServiceData(RecommendLayoutActionImpl::class.java, true)
    }
    
    override fun getServiceData(): HashMap<String, RouterServiceData> {
        return serviceData
    }

    /**
     * Returns the map filled in init itself, so entries a caller adds or removes here persist in
     * this module.
     */
    override fun getRouterClasses(): HashMap<String, Class<*>> {
        return routeClasses
    }

    override fun getServiceClasses(): HashMap<String, Class<*>> {
        return extraClasses
    }
}
