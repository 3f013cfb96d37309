/*
 * Shows community search results and an empty-state hint, using data from CommunitySearchResultVm.
 * The parent fragment manager sends page-state results into this screen. These either clear the
 * list or hand a list and a keyword to the ViewModel to search. The ViewModel's LiveData then
 * drives which view group is visible, the list adapter and the hint text. A tap on a result or on
 * the hint link sends the chosen bean back out under REQUEST_KEY_SELECT_COMMUNITY. The lateinit
 * fields are set in onCreateView, so onViewCreated and every handler depend on that step having
 * run first.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.inSpans
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dalsalor.yiyuan.bean.SearchCommunityBean
import com.dalsalor.yiyuan.databinding.FragmentCommunitySearchResultBinding
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.CommunityGroupAdapter
import com.dalsalor.yiyuan.main.community.viewmodel.CommunitySearchResultVm
import com.norteria.yiyuan.R

class CommunitySearchResultFragment : Fragment() {

    /**
     * This and _binding are only assigned in onCreateView. Reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _vm: CommunitySearchResultVm
    private lateinit var _binding: FragmentCommunitySearchResultBinding
    private val viewModel get() = _vm
    private val binding get() = _binding

    companion object {
        /**
         * This is the request key for outgoing community selections, sent both from list items and
         * from CommunityNameClickSpan.
         */
        const val REQUEST_KEY_SELECT_COMMUNITY =
            "CommunitySearchResultFragment.request_key_select_community"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCommunitySearchResultBinding.inflate(inflater)
        _vm = ViewModelProvider(this)[CommunitySearchResultVm::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a movement method, the ClickableSpan inside the hint text would not receive
        // taps.
        binding.tvSearchResultEmptyGuide.movementMethod = LinkMovementMethod.getInstance()
        // Because the listener is bound to viewLifecycleOwner, it is removed when the view is
        // destroyed.
        parentFragmentManager.setFragmentResultListener(
            "request_key_page_state",
            viewLifecycleOwner
        ) { requestKey, result ->
            handlePageStateResult(requestKey, result)
        }

        // Each emission rebuilds the adapter. An empty list hides the results group and shows the
        // empty group.
        viewModel.searchResultLiveData.observe(viewLifecycleOwner) { resultList ->
            binding.vgSearchResult.visibility = if (resultList.isNotEmpty()) View.VISIBLE else View.GONE
            binding.vgSearchResultEmpty.visibility =
                if (resultList.isNotEmpty()) View.GONE else View.VISIBLE
            binding.rvSearchResult.adapter =
                CommunityGroupAdapter(resultList) { bean: SearchCommunityBean ->
                    parentFragmentManager.setFragmentResult(
                        REQUEST_KEY_SELECT_COMMUNITY,
                        bundleOf("bundle_key_data" to bean)
                    )
                }
        }
        viewModel.emptyHintLiveData.observe(viewLifecycleOwner) {
            binding.tvSearchResultEmptyGuide.visibility =
                if (it != null) View.VISIBLE else View.GONE
            // For a community named "A", the text becomes "试试发布到A>". Only the "A>" part is
            // coloured appColor and clickable.
            val ssb = SpannableStringBuilder()
            ssb.append("试试发布到")
            ssb.inSpans(
                CommunityNameClickSpan(it, this),
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.appColor
                    )
                )
            ) {
                append(it.communityName + ">")
            }
            binding.tvSearchResultEmptyGuide.text =
                SpannedString.valueOf(ssb)
        }

        // This runs after both observers are attached, so the hint the ViewModel publishes is
        // rendered by the observer above.
        viewModel.initEmptyHint()
    }

    private fun handlePageStateResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "request_key_page_state" -> {
                // A missing state defaults to 1, which shows the results group.
                val state = result.getInt("bundle_key_page_state", 1)
                // Any state other than 1 or 2 is ignored.
                when (state) {
                    1 -> {
                        binding.vgSearchResult.visibility = View.VISIBLE
                        binding.vgSearchResultEmpty.visibility = View.GONE
                    }
                    2 -> {
                        // A missing list becomes empty, so search still runs with no candidates.
                        val list =
                            result.getParcelableArrayList<SearchCommunityBean>("bundle_key_data")
                                ?: emptyList()
                        val keyword = result.getString("bundle_key_key_word")
                        // A null or empty keyword empties the list with a no-op click handler. It
                        // keeps the results group visible instead of showing the empty view.
                        if (keyword.isNullOrEmpty()) {
                            binding.vgSearchResult.visibility = View.VISIBLE
                            binding.vgSearchResultEmpty.visibility = View.GONE
                            binding.rvSearchResult.adapter =
                                CommunityGroupAdapter(emptyList()) { _ -> }
                        } else {
                            // Results come back through searchResultLiveData. That observer, not
                            // this branch, sets visibility and the adapter.
                            viewModel.search(list, keyword)
                        }
                    }
                }
            }
        }
    }
}
