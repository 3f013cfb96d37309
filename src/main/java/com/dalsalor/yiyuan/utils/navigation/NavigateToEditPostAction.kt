package com.dalsalor.yiyuan.utils.navigation

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.dalsalor.yiyuan.main.community.activity.EditPostActivity

class NavigateToEditPostAction(
    private val rootUri: Uri,
    private val context: Context
) : () -> Unit {
    /**
     * Missing query parameters pass through as null. A non-numeric publishType also becomes null
     * instead of throwing.
     */
    override fun invoke() {
        //根据链接参数打开发帖编辑页
        val articleId = rootUri.getQueryParameter("articleId")
        val communityId = rootUri.getQueryParameter("communityId")
        val moduleId = rootUri.getQueryParameter("moduleId")
        val publishType = rootUri.getQueryParameter("publishType")?.toIntOrNull()
        // The edit page takes no module or publish type; it picks its page from the loaded post.
        EditPostActivity.start(
            context as Activity,
            true,
            communityId = communityId,
            articleId = articleId,
        )
    }
}
