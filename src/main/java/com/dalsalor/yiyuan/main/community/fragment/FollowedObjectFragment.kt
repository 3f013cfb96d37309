/*
 * Shows a horizontal list of either followed members or followed communities, picked by a type
 * passed in the fragment arguments, and passes a tapped item up to the parent fragment manager.
 * newInstance stores the type under "KEY_TYPE", and the lazy type field reads it back.
 * onCreateView must run first: it inflates the binding and obtains the view model that
 * onViewCreated uses. onViewCreated asks the view model to load the chosen list, then observes the
 * matching data with the view lifecycle and builds the list on each emission.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.databinding.FragmentFollowedObjectBinding
import com.dalsalor.yiyuan.main.community.FollowedObjType
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.FocusCommunityAdapter
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.FocusUserAdapter
import com.dalsalor.yiyuan.main.community.viewmodel.FollowedObjVm
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 关注对象列表页
 */
@Instrumented
class FollowedObjectFragment: Fragment() {

    /**
     * Resolved on first use, once arguments are attached; with no argument the fragment falls back
     * to COMMUNITY.
     */
    private val type by lazy {
        arguments?.getParcelable<FollowedObjType>("KEY_TYPE") ?: FollowedObjType.COMMUNITY
    }
    /**
     * Assigned in onCreateView; reading it or _vm earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding: FragmentFollowedObjectBinding
    lateinit var _vm: FollowedObjVm

    private val binding: FragmentFollowedObjectBinding
        get() = _binding
    private val viewModel: FollowedObjVm
        get() = _vm

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFollowedObjectBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes of the view.
        _vm = ViewModelProvider(this).get(FollowedObjVm::class.java)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when (type) {
            FollowedObjType.MEMBERS -> {
                // The load is started before observing; the observer is tied to
                // viewLifecycleOwner, so it stops receiving updates once the view is destroyed.
                viewModel.getFocusUsers()

                viewModel.getFocusUsersData().observe(
                    viewLifecycleOwner,
                    Observer { list ->
                        binding.rvUser.isVisible = true
                        // Every emission replaces both the layout manager and the adapter, so the
                        // newest list fully replaces the old one.
                        binding.rvUser.layoutManager =
                            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                        // The tapped item is sent under "REQUEST_KEY_CLICK_ITEM" with the item in
                        // "BUNDLE_KEY_DATA", so a listener in the parent fragment manager receives
                        // it.
                        binding.rvUser.adapter = FocusUserAdapter(list, onItemClick = {
                            parentFragmentManager.setFragmentResult(
                                "REQUEST_KEY_CLICK_ITEM", Bundle().apply {
                                    putParcelable("BUNDLE_KEY_DATA", it)
                                }
                            )
                        })
                    }
                )
            }

            // Same flow as MEMBERS, using the community list, its RecyclerView and adapter.
            FollowedObjType.COMMUNITY -> {
                viewModel.getFocusCommunities()

                viewModel.getFocusCommunitiesData().observe(
                    viewLifecycleOwner,
                    Observer { list ->
                        binding.rvCommunity.isVisible = true
                        binding.rvCommunity.layoutManager =
                            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                        binding.rvCommunity.adapter = FocusCommunityAdapter(list, onItemClick = {
                            parentFragmentManager.setFragmentResult(
                                "REQUEST_KEY_CLICK_ITEM", Bundle().apply {
                                    putParcelable("BUNDLE_KEY_DATA", it)
                                }
                            )
                        })
                    }
                )
            }

            else -> {}
        }

        binding.tvMore.setOnClickListener {
            when (type) {
                FollowedObjType.ALL -> TODO()

                FollowedObjType.MEMBERS -> TODO()

                FollowedObjType.COMMUNITY -> TODO()

                else -> {}
            }
        }
    }

    companion object {

        /**
         * The type is written under the same "KEY_TYPE" key that the lazy type field reads.
         */
        fun newInstance(type: FollowedObjType): Fragment {
            return FollowedObjectFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("KEY_TYPE", type)
                }
            }
        }
    }
}
