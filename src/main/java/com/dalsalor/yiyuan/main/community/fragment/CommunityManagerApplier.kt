/*
 * Hands an untyped value to the fragment's view model as a community manager bean.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.share.CommunityManagerBean

/**
 * 描述　: 社区管理
 */

fun applyCommunityManager(fragment: CommunityDetailFragment, value: Any) {
    // The value must be a CommunityManagerBean, or the cast throws.
    fragment.viewModel.bindCommunityManager(bean = value as CommunityManagerBean)
}
