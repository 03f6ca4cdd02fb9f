/*
 * Shows the organizations linked to a user as a list and reports the ids of the tapped one to the
 * host. showCompanies sets the title from the phone number. On the first call it builds a
 * CompanyAdapter and attaches it to the RecyclerView; on later calls it feeds the new data into
 * the existing adapter. orgInfoList mirrors the adapter data so the click listener can map a
 * position back to an OrgInfo.
 */
package com.youth.login.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.ui.image.loadRoundedSimple
import com.android.widget.view.setupLinearLayout
import com.youth.login.R
import com.youth.user.datasource.response.OrgInfo
import com.youth.user.datasource.response.YouthUserInfo

class LoginCompanyLayout @JvmOverloads constructor(
    context : Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var companyAdapter: YzBaseAdapter<OrgInfo>? = null
    /**
     * Kept in step with the adapter data, because item clicks look up the tapped position here
     * rather than in the adapter.
     */
    private var orgInfoList: List<OrgInfo>? = null
    var choiceCompanyBack: (() -> Unit)? = null
    var choiceCompany: ((String,String) -> Unit)? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_login_company,this,true)
        initBackListener()
    }

    fun initBackListener() {
        // The inflated layout must contain this icon, because the lookup result is used without a
        // null check.
        findViewById<ImageView>(R.id.ic_back_company).setOnClickListener {
            choiceCompanyBack?.invoke()
        }
    }

    fun showCompanies(phone: String,
                      youthUserInfo: YouthUserInfo) {
        findViewById<TextView>(R.id.tv_company_title)?.text = (phone + context.getString(R.string.account_company_tips))
        // 选择用户公司
        companyAdapter = companyAdapter?.apply {
            // When the adapter is reused, a null or empty list leaves both the adapter data and
            // orgInfoList unchanged, so the previous companies stay on screen.
            youthUserInfo.orgInfoList?.takeIf { it.isNotEmpty() }?.let { setNewData(it); orgInfoList = it }
        } ?: CompanyAdapter(R.layout.item_company, youthUserInfo.orgInfoList).apply {
            orgInfoList = youthUserInfo.orgInfoList
            findViewById<RecyclerView>(R.id.mRecyclerView)?.setupLinearLayout()
            findViewById<RecyclerView>(R.id.mRecyclerView)?.adapter = this
            // Registered only once, when the adapter is created; later calls keep this listener.
            setOnItemClickListener { adapter, _ , position ->
                orgInfoList?.getOrNull(position)?.let {
                    // Missing ids are sent as empty strings rather than skipped, and a position
                    // outside the list sends nothing.
                    choiceCompany?.invoke(it.orgId?:"", it.orgSignificantDepartmentId?:"")
                }

            }
        }
    }


    /**
     * Binds each row's icon from orgLogo and its name from orgName; a null holder skips binding,
     * and a null item sets the name text to null.
     */
    class CompanyAdapter(layoutId: Int, data: List<OrgInfo>?) : YzBaseAdapter<OrgInfo>(layoutId, data) {
        override fun convert(holder: BaseViewHolder?, item: OrgInfo?, position: Int) {
            holder?.getImageView(R.id.iv_company_icon)?.let {
                it.loadRoundedSimple(item?.orgLogo,8f)
            }
            holder?.getTextView(R.id.tv_company_name)?.text = item?.orgName
        }
    }
}
