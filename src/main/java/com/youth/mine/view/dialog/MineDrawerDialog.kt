package com.youth.mine.view.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.common.ui.image.loadImage
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventChangeOrg
import com.android.common.utils.flowbus.event.EventMainMenuOpenStatusChange
import com.android.common.utils.flowbus.observeEvent
import com.android.net.NetManner
import com.android.net.scope.launchLifecycleOwnerDefault
import com.youth.mine.R
import com.youth.mine.data.SwitchAccountViewModel
import com.youth.mine.data.model.MineInviteCount
import com.youth.mine.data.model.MineUserOrg
import com.youth.mine.databinding.MineDrawerBinding
import com.youth.mine.view.adapter.MineOrgAdapter
import com.youth.routercore.Router
import com.youth.user.api.UserDataSourceImpl

/**
 * 侧边栏：当前用户、所在的各机构（带未读数，点选切换机构）、邀请数，设置入口
 */
class MineDrawerDialog : Fragment(R.layout.mine_dialog_mine_drawer) {

    private val switchAccount: SwitchAccountViewModel by viewModels()
    private val orgAdapter = MineOrgAdapter()
    private var binding: MineDrawerBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = MineDrawerBinding.bind(view).also { binding = it }
        binding.rvOrg.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOrg.adapter = orgAdapter
        orgAdapter.itemClickListener = { org ->
            switchAccount.switchOrg(org) { view.post { toggleMenu(); loadData() } }
        }
        binding.ivDrawerClose.setOnClickListener { toggleMenu() }
        binding.includeBottom.drawerSwitchSetting.setOnClickListener {
            with(Router) { path("page/user/Setting").launch() }
        }
        viewLifecycleOwner.observeEvent<EventChangeOrg> { loadData() }
        viewLifecycleOwner.observeEvent<EventMainMenuOpenStatusChange> { if (it.isOpenRefresh) loadData() }
        loadData()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** 开合侧边栏（MainActivity 收到 isMenuOpen 时切换） */
    private fun toggleMenu() {
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.postEvent(
            EventMainMenuOpenStatusChange::class.java.name, EventMainMenuOpenStatusChange(true), 0L
        )
    }

    private fun loadData() {
        val user = UserDataSourceImpl.getUserInfo()
        binding?.ivDrawerUserAvatar?.loadImage(user?.userLogo)
        binding?.tvDrawerUserName?.text = user?.userName
        viewLifecycleOwner.launchLifecycleOwnerDefault {
            val orgs = with(NetManner) { getFromNetBase<List<MineUserOrg>>("/app/msg/getOrgUnReadMsgTotal") }.await()
            if (orgs.isSuccess()) orgAdapter.setNewData(orgs.data.orEmpty())
            val invite = with(NetManner) { getFromNetBase<MineInviteCount>("/app/invite/inviteCount") }.await()
            val count = invite.data
            binding?.includeBottom?.countLayout?.visibility =
                if (invite.isSuccess() && count?.isRole == true) View.VISIBLE else View.GONE
            binding?.includeBottom?.inviteCount?.text = (count?.inviteCount ?: 0).toString()
        }
    }

    companion object {
        fun newInstance() = MineDrawerDialog()
    }
}
