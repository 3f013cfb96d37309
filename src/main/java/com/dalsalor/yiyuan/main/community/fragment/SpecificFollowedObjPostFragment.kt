/*
 * Asks a fragment-scoped view model for followed-community page data, using an optional user id
 * and an optional community id read from the fragment arguments. onCreateView inflates the binding
 * and obtains the view model, and onViewCreated then converts the arguments and makes the request.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dalsalor.yiyuan.databinding.FragmentSpecificFollowedObjPostBinding
import com.dalsalor.yiyuan.main.community.FollowedObjType
import com.dalsalor.yiyuan.main.community.viewmodel.SpecificFollowedObjPostVm
import com.growingio.android.sdk.instrumentation.Instrumented

@Instrumented
class SpecificFollowedObjPostFragment : Fragment() {

    lateinit var _binding: FragmentSpecificFollowedObjPostBinding
    lateinit var _vm: SpecificFollowedObjPostVm

    private val viewModel: SpecificFollowedObjPostVm
        get() = _vm

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSpecificFollowedObjPostBinding.inflate(inflater, container, false)
        _vm = ViewModelProvider(this).get(SpecificFollowedObjPostVm::class.java)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = arguments?.getParcelable<FollowedObjType>("KEY_TYPE")
        // A missing key and a stored -1 both become null, as do missing arguments; for example, a
        // stored 42 passes through as 42.
        val focusUserId = arguments?.getInt("KEY_FOCUS_USER_ID", -1).takeIf { it != -1 }
        val focusCommunityId = arguments?.getInt("KEY_FOCUS_COMMUNITY_ID", -1).takeIf { it != -1 }

        // Either id, or both, may be null here.
        viewModel.getFollowedCommunityPageData(focusUserId, focusCommunityId)
    }

    companion object {}
}
