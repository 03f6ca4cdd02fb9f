package com.youth.circle.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.android.base.BaseFragmentAdapter
import com.youth.circle.databinding.FragmentContainerBinding
import com.youth.circle.dialog_interceptor.GuideInterceptor
import com.youth.circle.dialog_interceptor.LikeDialogInterceptor
import com.youth.circle.dialog_interceptor.UpdateDialogInterceptor
import com.youth.circle.dialog_interceptor.core.InterceptChain
import com.youth.routercore.Router

/**
 * The circle tab of the home page (service "Circle"): the youth-community page and the company
 * feed under one tab bar (fragment_container), with the message-centre icon in its top bar.
 */
class ContainerFragment : Fragment() {

    private var binding: FragmentContainerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val titles = listOf<CharSequence>("上进社区", "公司动态")
        val adapter = BaseFragmentAdapter<Fragment>(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.containerPager.adapter = adapter
        adapter.setData(listOf(YouthCommunityFragment.newInstance(), CircleTabFragment.newInstance()), titles.map { it.toString() })
        binding.containerTabLayout.setupWithCustomTitles(titles, binding.containerPager, 16f, 18f)
        binding.icNewsCenter.setOnClickListener {
            Router.launch(Router.path("page/msg/MsgCenter"))
        }
        // The home's dialogs, one after another: the first-use guide, the like dialog, the version check.
        InterceptChain.newBuilder(3).withActivity(requireActivity()).withFragment(this)
            .addInterceptor(GuideInterceptor()).addInterceptor(LikeDialogInterceptor()).addInterceptor(UpdateDialogInterceptor())
            .build().proceed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        @JvmStatic
        fun create() = ContainerFragment()
    }
}
