/*
 * Shows the user's collected emoji and lets them add, pin and delete entries. Adding runs gallery
 * pick, then uploadImages, then addEmoji with the first returned URL, then a list reload. Pin and
 * delete results also trigger a reload. LiveData observers registered in initData drive every view
 * update. isDataLoaded records whether the last list result showed entries, and it is passed to
 * the analytics reports.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.databinding.NimCollectionEmojiFragmentBinding
import com.dalsalor.yiyuan.main.chat.activity.NetworkEmojiActivity
import com.dalsalor.yiyuan.main.chat.viewmodel.CollectionEmojiVM
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.dalsalor.yiyuan.utils.TaskUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import app.ui.common.callback.IntPairCallback2
import tsch.stech.qtech.util.PictureEngineFactory
import app.core.common.util.ext.StringUtils2
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.GlideImageEngine
import tsch.stech.sq.analytics.ToastUtil2
import java.util.ArrayList

class CollectionEmojiFragment : BTBaseFragment(), IntPairCallback2 {

    private val viewModel by viewModels<CollectionEmojiVM>()

    private var binding : NimCollectionEmojiFragmentBinding? = null
    /**
     * True only after the latest list result succeeded with a non-empty list; it is reset at the
     * start of every list update.
     */
    private var isDataLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is assigned before initData and initView, because initView configures views
        // through binding?.run. Observers attach to viewLifecycleOwner, so the first list load
        // starts as soon as the view is created.
        binding = NimCollectionEmojiFragmentBinding.inflate(inflater, container, false)
        initData()
        initView()
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        val nimManager = NimManager.getInstance()
        // Reports whether the collection was showing entries when the page resumed.
        EventReporter.reportEmoticonPackageView(nimManager.roomId, nimManager.roomName, isDataLoaded)
    }

    /**
     * 打开相册选择表情
     */
    private fun openGalleryPicker() {
        val nimManager = NimManager.getInstance()
        EventReporter.trackAddEmoticonClick(nimManager.teamId,nimManager.roomName,isDataLoaded)
        // With no arguments the picker is not opened; a missing key reads as 0.
        val sessionType = arguments?.getInt("session_type") ?: return

        // Each check below returns early, so the picker opens only when the session is not muted,
        // the real-name check passes and storage access is available.
        if (nimManager.isMuted(sessionType)) {
            return
        }
        if (!nimManager.checkRealName(requireActivity())) return

        if (!FlavorsUtil.checkStorageOrPrompt(requireActivity(), true)) return
        // Allows a single image with GIFs permitted and a size limit of 3 * 1024 = 3072 in the
        // picker's size unit; the chosen path goes to refreshGameList.
        PictureSelector.create(requireActivity())
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.getInstance())
            .setMaxSelectNum(1)
            .isGif(true)
            .setCompressEngine(PictureEngineFactory.createCompressEngine())
            .setPermissionsInterceptListener(PictureEngineFactory.createPermissionInterceptor())
            .setSelectMaxFileSize(3 * 1024L)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.let {
                        // Only the first item is used, which matches setMaxSelectNum(1).
                        refreshGameList(it[0].realPath)
                    }
                }

                // Cancelling changes nothing, because the upload indicator has not been shown yet.
                override fun onCancel() {
                }
            })
    }

    /**
     * An event-bus entry point that lets other screens force a reload of the collection.
     */
    @Subscriber(tag = "refresh_collect_emoji_list")
    private fun notifyCollectEmojiList(string: String) {
        viewModel.loadCollectionEmojiList()
    }

    /**
     * 监听打开相册的通知
     */
    @Subscriber(tag = "open_photo_select_emoji", mode = ThreadMode.MAIN)
    private fun openPhotoSelectEmoji(string: String) {
        // Goes through the same mute, real-name and storage checks as the add button.
        openGalleryPicker()
    }

    private fun initData() {
        // The upload result feeds addEmoji, and the add result reloads the list, so these two
        // observers form the add pipeline.
        viewModel.getUploadImgResult().observe(viewLifecycleOwner, createEmojiUrlObserver())

        viewModel.addEmojiResult.observe(viewLifecycleOwner, createLoadObserver())

        viewModel.collectEmojiList.observe(viewLifecycleOwner, collectionEmojiList())
        // Starts the first load right after the list observer is attached.
        viewModel.loadCollectionEmojiList()
        //置顶收藏表情
        viewModel.topEmojiResult.observe(viewLifecycleOwner, createCollectObserver())

        //删除表情
        viewModel.deleteEmojiResult.observe(viewLifecycleOwner, createDeleteObserver())
    }

    private fun initView() {
        binding?.run {
            // 添加表情按钮点击事件
            addEmojiIcon.setOnClickListener {
                openGalleryPicker()
            }
            // 点击网络表情跳转按钮
            jumpToNetworkEmoji.setOnClickListener {
                NetworkEmojiActivity.start(requireActivity())
                val nimManager = NimManager.getInstance()
                EventReporter.reportNetworkPicClick(nimManager.roomId,nimManager.roomName)
            }

            // Row actions arrive as onPairFirst, which pins, and onPairSecond, which deletes.
            collectionRecycler.setCollectGlassItemClickListener(this@CollectionEmojiFragment)
        }
    }

    /**
     * Handles the addEmoji result. On success it reloads the list and reports one added emoticon.
     * On any outcome it hides the upload indicator shown by refreshGameList.
     */
    private fun createLoadObserver(): Observer<BaseDataModel<CollectEmojiBean>> {
        return Observer { bean ->
            if (bean.isSuccess) {
                viewModel.loadCollectionEmojiList()
                EventReporter.trackEmoticonAddSuccess(1)
            }

            // The server message is toasted only when it is non-empty.
            if (bean.message.isNotEmpty()) {
                StringUtils2.showToast(bean.message)
            }
            binding?.uploadToastRoot?.gone()
        }
    }

    /**
     * Reloads the list only after a successful delete and toasts the message on any outcome.
     */
    private fun createDeleteObserver(): Observer<BaseDataModel<String>> {
        return Observer { bean ->
            if (bean.isSuccess) {
                viewModel.loadCollectionEmojiList()
            }
            StringUtils2.showToast(bean.message)
        }
    }

    /**
     * Handles the pin result in the same way: it reloads on success and always toasts the message.
     */
    private fun createCollectObserver(): Observer<BaseDataModel<String>> {
        return Observer { bean ->
            if (bean.isSuccess) {
                viewModel.loadCollectionEmojiList()
            }
            StringUtils2.showToast(bean.message)
        }
    }

    private fun collectionEmojiList() = object : Observer<BaseDataListModel<CollectEmojiBean>> {
        override fun onChanged(emojiListBean: BaseDataListModel<CollectEmojiBean>) {
            // Reset before branching, so a failed or empty result leaves the flag false.
            isDataLoaded = false
            if (emojiListBean.isSuccess) {
                // A successful but empty result swaps the grid for the empty placeholder.
                if (emojiListBean.dataList.isEmpty()) {
                    binding?.run {
                        collectEmojiEmpty.visiable()
                        collectionRecycler.gone()
                    }
                } else {
                    binding?.run {
                        collectionRecycler.visiable()
                        collectEmojiEmpty.gone()

                        collectionRecycler.setCollectionEmojiData(emojiListBean.dataList)
                    }
                    isDataLoaded = true
                }
            } else {
                // A failure only toasts, so whichever of the grid or placeholder was showing stays
                // as it was.
                StringUtils2.showToast(emojiListBean.message)
            }
        }

    }

    /**
     * Only the first uploaded URL is added. On failure the indicator is hidden here, because
     * addEmoji never runs.
     */
    private fun createEmojiUrlObserver(): Observer<BaseDataListModel<String>> {
        return Observer {
            if (it.isSuccess) {
                if (it.dataList.isNotEmpty()) {
                    val path = it.dataList[0]
                    viewModel.addEmoji(path)
                }
            } else {
                binding?.uploadToastRoot?.gone()
                StringUtils2.showToast(it.message)
            }
        }
    }

    /**
     * Null messages are ignored.
     */
    override fun showErrorMsg(msg: String?) {
        if (msg != null) {
            ToastUtil2.show(msg)
        }
    }

    /**
     * Wraps the single id in a list for moveEmojiToTop; the position is used only for the report.
     */
    override fun onPairFirst(id: Int, position: Int) {
        viewModel.moveEmojiToTop(arrayListOf(id))
        val nimManager = NimManager.getInstance()
        EventReporter.reportEmoticonTopClick(nimManager.roomId,nimManager.roomName,position)
    }

    /**
     * Deletes the single id; the list refreshes through createDeleteObserver on success.
     */
    override fun onPairSecond(id: Int, position: Int) {
        viewModel.deleteEmoji(arrayListOf(id))
        val nimManager = NimManager.getInstance()
        EventReporter.reportEmoticonDelete(nimManager.roomId,nimManager.roomName,position)
    }

    /**
     * Posted via TaskUtils to the main thread. It shows the upload indicator before starting the
     * upload of the one selected path.
     */
    private fun refreshGameList(selectPictureUrl: String) {
        TaskUtils.postToMain {
            binding?.uploadToastRoot?.visiable()
            viewModel.uploadImages(arrayListOf(selectPictureUrl))
        }
    }

    companion object {
        /**
         * The session type stored here is read by openGalleryPicker for the mute check.
         */
        fun newInstance(sessionType: Int): CollectionEmojiFragment {
            val fragment = CollectionEmojiFragment()
            val bundle = Bundle()
            bundle.putInt("session_type",sessionType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
