/*
 * Handles a tap on a post's author by recording the click for analytics, then opening that
 * author's personal center when an openid is present.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.view.View
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class AuthorClickListener(
    private val bean: CommunityDetailBean,
    private val fragment: CommunityDetailFragment
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        CommunityDetailGioHelper.trackAuthorClick()
        // A missing author or openid skips navigation, but the click is still tracked above.
        bean.author?.openid?.let {
            PersonalCenterActivity.start(fragment.requireActivity(), it)
        }
    }
}
