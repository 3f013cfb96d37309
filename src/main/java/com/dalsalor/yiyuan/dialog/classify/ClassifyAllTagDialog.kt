/*
 * Shows a list of game tags in a vertical RecyclerView inside a bottom-anchored full-screen dialog
 * with a window animation. showTags stores a selection callback, shows the dialog and then submits
 * the tags to the adapter. The adapter forwards each clicked tag to the stored callback.
 */
package com.dalsalor.yiyuan.dialog.classify

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.databinding.DialogClassifyPagerAllTagBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.dialog.classify.adapter.ClassifyAllTagAdapter
import com.dalsalor.yiyuan.main.home.view.BottomDecoration
import tsch.stech.qtech.util.DimenUtils

class ClassifyAllTagDialog(mContext: Context) :
    BaseFullScreenDialog<DialogClassifyPagerAllTagBinding>(mContext) {

    private val context = mContext

    /**
     * The lambda reads tagSelectedCallback at click time, so it uses the callback from the latest
     * showTags call; while that is null, clicks do nothing.
     */
    private val adapter = ClassifyAllTagAdapter(mContext) { tag ->
        tagSelectedCallback?.invoke(tag)
    }

    private var tagSelectedCallback: ((GameTagBean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    fun initViews() {
        getBinding().tagList.adapter = adapter
        getBinding().tagList.layoutManager = LinearLayoutManager(context)
        // The decoration gets 25 dp converted to pixels for the current display.
        getBinding().tagList.addItemDecoration(BottomDecoration(DimenUtils.dpToPx(context, 25)))
        getBinding().closeView.setOnClickListener { dismiss() }
    }

    fun showTags(tags: List<GameTagBean>, tagSelectedCallback: ((GameTagBean) -> Unit)?) {
        this.tagSelectedCallback = tagSelectedCallback
        // show() comes first because the dialog's first show runs onCreate, which attaches the
        // adapter to the list before the tags are submitted.
        show()
        adapter.submitTags(tags)
    }

    override fun getWindowGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun hasWindowAnimation(): Boolean {
        return true
    }

    override fun createBinding(): DialogClassifyPagerAllTagBinding {
        return DialogClassifyPagerAllTagBinding.inflate(LayoutInflater.from(context))
    }

}
