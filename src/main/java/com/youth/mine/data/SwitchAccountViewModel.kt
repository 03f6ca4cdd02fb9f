/*
 * Switches the current organisation on an IO coroutine. It stops silently if the target is null,
 * is already current, or is not among the stored institutions. Otherwise it saves the
 * organisation, sets the orgId network header and posts an EventChangeOrg. It then calls success.
 */
package com.youth.mine.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventChangeOrg
import com.android.net.NetManner
import com.youth.mine.data.model.MineUserOrg
import com.youth.user.api.UserDataSourceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SwitchAccountViewModel : ViewModel() {

    fun switchOrg(
        switchOrg: MineUserOrg?,
        success: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val save = switchOrg ?: return@launch
            //判断切换的机构ID相同不进行任何操作
            if (save.orgId == UserDataSourceImpl.getCurOrgId()) {
                return@launch
            }
            //获取所有机构
            val allInstitution = UserDataSourceImpl.getAllInstitution() ?: return@launch
            //根据机构ID找到对应的data
            val orgData = allInstitution.find { it?.orgId == save.orgId } ?: return@launch
            //保存当前切换机构
            UserDataSourceImpl.saveCurOrg(orgData)
            NetManner.putHeader("orgId", save.orgId, true)
            //通知账号切换成功
            val event = EventChangeOrg(save.orgId)
            // If no bus is found, the event is skipped, but success still runs.
            FlowBusLocator.getViewModel(EventBusCore::class.java)
                ?.postEvent(EventChangeOrg::class.java.name, event, 0L)
            // success is invoked on the IO dispatcher, not the main thread.
            success.invoke()
        }
    }
}
