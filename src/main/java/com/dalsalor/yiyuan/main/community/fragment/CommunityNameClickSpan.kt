/*
 * A clickable text span for a community name that, on tap, reports a search-chat click event with
 * the community id and name, then passes the community bean to the search fragment's parent
 * fragment manager as a selection result.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.os.bundleOf
import com.dalsalor.yiyuan.bean.SearchCommunityBean
import tsch.stech.sq.analytics.EventReporter

class CommunityNameClickSpan(
    private val bean: SearchCommunityBean,
    private val fragment: CommunitySearchResultFragment
) : ClickableSpan() {
    override fun onClick(widget: View) {
        EventReporter.reportCommunityPostSearchChatClick(bean.communityId?.toString(),
            bean.communityName)
        // This uses the same request key and "bundle_key_data" field as a list-item tap in the
        // fragment, so a listener for that key gets the same payload from either source.
        fragment.parentFragmentManager.setFragmentResult(
            CommunitySearchResultFragment.REQUEST_KEY_SELECT_COMMUNITY,
            bundleOf("bundle_key_data" to bean)
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        // keep the text as styled by the other spans: no underline, no link color
    }
}
