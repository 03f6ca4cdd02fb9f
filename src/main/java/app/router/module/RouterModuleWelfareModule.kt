/*
 * Builds the welfare module's registry: seven path strings map to activity classes, and one
 * service name maps to a recommendation-layout implementation. All entries are written in init
 * when create() constructs the module. The getters hand out the live maps, and the extra-classes
 * map gets no entries.
 */
package app.router.module

import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module
import com.youth.welfare.action.ICharitableRecommendLayoutImpl
import com.youth.welfare.view.activity.CharitableHomeActivity
import com.youth.welfare.view.activity.InformationDetailActivity
import com.youth.welfare.view.activity.WelfareDoActivity
import com.youth.welfare.view.activity.WelfareInformationActivity
import com.youth.welfare.view.activity.WelfareMineActivity
import com.youth.welfare.view.activity.WelfareRankingActivity
import com.youth.welfare.view.activity.WelfareUserInfoActivity

/**
 * 路由模块：注册页面路由与服务实现
 */
class RouterModuleWelfareModule : Module {
    val routeClasses = HashMap<String, Class<*>>()
    val extraClasses = HashMap<String, Class<*>>()
    private val serviceData = HashMap<String, RouterServiceData>()

    companion object Factory {
        fun create(): Module {
            return RouterModuleWelfareModule()
        }
    }

    /**
     * Path casing and prefixes vary ("page/welfare/...", "page/publicWelfare/...",
     * "action/Welfare/..."). HashMap keys match exactly and case-sensitively, so callers must
     * reproduce each string as written.
     */
    init {routeClasses["page/welfare/welfareMain"] = CharitableHomeActivity::class.java;
    routeClasses["page/information/InformationDetail"] = InformationDetailActivity::class.java;
    routeClasses["page/publicWelfare/do"] = WelfareDoActivity::class.java;
    routeClasses["page/information/welfareList"] = WelfareInformationActivity::class.java;
    routeClasses["action/Welfare/mine"] = WelfareMineActivity::class.java;
    routeClasses["page/welfare/RankingPoster"] = WelfareRankingActivity::class.java;
    routeClasses["page/welfare/my"] = WelfareUserInfoActivity::class.java;
    // The service key is the implementation's class name without "Impl". It is stored with the
    // same flag, true, used by every service entry here.
    serviceData["ICharitableRecommendLayout"] = RouterServiceData(ICharitableRecommendLayoutImpl::class.java, true)
    }
    
    override fun getServiceData(): HashMap<String, RouterServiceData> {
        return serviceData
    }

    override fun getRouterClasses(): HashMap<String, Class<*>> {
        return routeClasses
    }

    override fun getServiceClasses(): HashMap<String, Class<*>> {
        return extraClasses
    }
}
