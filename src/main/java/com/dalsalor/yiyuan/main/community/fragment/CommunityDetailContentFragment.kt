package com.dalsalor.yiyuan.main.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dalsalor.yiyuan.main.community.helper.ArticleContentParse
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityDetailViewModel

/**
 * The article of a post: its title and its text (HTML, with links and emoji), as the detail
 * fragment that hosts this page has loaded it (community/getcommunitydetail).
 */
class CommunityDetailContentFragment : Fragment() {

    private var titleView: TextView? = null
    private var contentView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            titleView = TextView(context).also { addView(it) }
            contentView = TextView(context).also { addView(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val detailViewModel = ViewModelProvider(requireParentFragment())[CommunityDetailViewModel::class.java]
        detailViewModel.getCommunityDetailData().observe(viewLifecycleOwner) { detail ->
            val title = detail?.title.orEmpty()
            titleView?.text = title
            titleView?.isVisible = title.isNotEmpty()
            contentView?.let { ArticleContentParse.setContent(detail?.content.orEmpty(), it, null) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        titleView = null
        contentView = null
    }
}
