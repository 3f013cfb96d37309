/*
 * Hosts a topic page. It reads the topic id, tab name and tab id from its arguments, asks
 * GameCollectTopicVM for the topic detail and, when the result arrives, puts one child fragment
 * into the view pager. The child is NewTopicFullFragment when the topic data's type is 6 and
 * TopicFullFragment otherwise. The child is kept in currentFragment so that getScrollOffset can
 * forward to it. The loading view shows until a success result and shows an error on any other
 * code or on showErrorMsg. Its callback retries the fetch.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.databinding.FragmentTopicFullRootBinding
import com.dalsalor.yiyuan.main.game.viewmodel.GameCollectTopicVM
import com.dalsalor.yiyuan.main.home.adapter.FragmentAdapter

class TopicFullRootFragment : BTBaseFragment() {
    var binding: FragmentTopicFullRootBinding? = null

    /**
     * Created on first access and scoped to this fragment's own viewModelStore, so the model lives
     * as long as the fragment, not its view.
     */
    private val viewModelLazy = createViewModelLazy(GameCollectTopicVM::class, { viewModelStore })
    /**
     * These three are filled from arguments in initTopicView. They stay empty until then, and also
     * when a key is missing.
     */
    var subjectId = ""
    var tabName = ""
    var tabId = ""

    /**
     * Null until a success result arrives. getScrollOffset falls back to a fixed value while it is
     * null.
     */
    var currentFragment: BTBaseFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTopicFullRootBinding.inflate(inflater, container, false)
        initTopicView()
        return binding!!.root
    }


    /**
     *页面初始化。
     */
    fun initTopicView() {
        binding?.loadingView?.visibility = View.VISIBLE
        binding?.viewPager?.offscreenPageLimit = 1

        // requireArguments throws if no arguments were set. newInstance always sets them.
        subjectId = requireArguments().getString("subjectID", "")
        tabName = requireArguments().getString("key_tab_name", "")
        tabId = requireArguments().getString("key_tab_id", "")
        // Registered before the first fetch and tied to the view lifecycle, so it is removed
        // together with the view.
        getCollectViewModel().observeGameCollectResult.observe(viewLifecycleOwner, createObserver())
        getCollectViewModel().fetchTopicDetail(this, subjectId)
        binding?.loadingView?.setCallback {
            // A retry reuses the subjectId field read above.
            getCollectViewModel().fetchTopicDetail(this, this.subjectId)
        }
    }

    private fun createObserver(): Observer<GameTopicBean> {
        return Observer {
            handleTopicResult(it)
        }
    }

    private fun handleTopicResult(topic: GameTopicBean) {
        // Only code 0 builds the page. -1 and every other code show the error state.
        when (topic.code) {
            -1 -> {
                binding?.loadingView?.showError()
            }
            0 -> {
                binding?.loadingView?.visibility = View.GONE
                if (topic.data?.type == 6) {
                    val fragment = NewTopicFullFragment.newInstance(subjectId, tabName, tabId)
                    currentFragment = fragment
                    // Each success installs a new adapter holding just the new child, so a
                    // repeated result, such as one after a retry, rebuilds the page.
                    binding?.viewPager?.adapter = FragmentAdapter(childFragmentManager, listOf(fragment))
                } else {
                    val fragment = TopicFullFragment.newInstance(subjectId, tabName, tabId)
                    currentFragment = fragment
                    binding?.viewPager?.adapter = FragmentAdapter(childFragmentManager, listOf(fragment))
                }
            }
            else -> {
                binding?.loadingView?.showError()
            }
        }
    }

    override fun showErrorMsg(msg: String?) {
        binding?.loadingView?.showError()
    }


    /**
     * Returns 1 while no child has been created yet.
     */
    fun getScrollOffset(): Int {
        return when (val fragment = currentFragment) {
            is NewTopicFullFragment -> {
                fragment.getScrollOffset()
            }
            is TopicFullFragment -> {
                fragment.getScrollOffset()
            }
            else -> {
                1
            }
        }
    }

    companion object {
        fun newInstance(template: RecomTopResult.TemplateListBean): TopicFullRootFragment {
            val bundle = Bundle()
            // The template's jumpurl is stored as the subject id that fetchTopicDetail receives.
            bundle.putString("subjectID", template.jumpurl)
            bundle.putString("key_tab_name", template.name)
            bundle.putString("key_tab_id", template.id)

            return TopicFullRootFragment().apply {
                arguments = bundle
            }
        }
    }

    private fun getCollectViewModel(): GameCollectTopicVM {
        return viewModelLazy.value
    }


}
