/*
 * Bottom-anchored dialog that lists cloud games for picking, with a search box that filters by
 * name substring or pinyin prefix. The adapter is built over filteredGames, a mutable copy of
 * gameList. filterGames rewrites that list in place and then notifies the adapter. An AnchorPopup
 * made in initView reports keyboard height so the close button can hide while the keyboard is up,
 * and onDismiss releases it.
 */
package com.dalsalor.yiyuan.dialog.game

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.dalsalor.yiyuan.bean.cloud.CloudGameResult
import com.dalsalor.yiyuan.databinding.DialogCloudOnHookGameListBinding
import com.dalsalor.yiyuan.dialog.BaseDialogFragment
import com.dalsalor.yiyuan.dialog.game.adapter.CloudOnHookGameListAdapter
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.dalsalor.yiyuan.utils.extension.setupRecyclerView
import app.core.common.util.ext.StringUtils2
import app.base.common.utils.pinyin.PinyinConverter
import lib.app.core.util.DensityUtils
import app.shared.core.util.keyboard.KeyboardHeightListener
import app.shared.core.util.keyboard.KeyboardUtils
import app.base.common.utils.keyboard.AnchorPopup
import tsch.stech.sq.analytics.EventReporter

/**
 * The defaults make the no-argument constructor the system uses to restore the dialog after a
 * rotation or a process restart; a restored dialog lists no games and picks none.
 */
class CloudOnHookGameListDialog(
    private val gameList: List<CloudGameResult> = emptyList(),
    private val clickCallBack: (gameResult: CloudGameResult) -> Unit = {}
) : BaseDialogFragment<DialogCloudOnHookGameListBinding>() {
    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    // Pixel gaps for the item decoration: edgeSpacing goes above the first item and below the last
    // one, and itemSpacing goes above every item after the first.
    private val edgeSpacing = DensityUtils.dpToPxApp(12)
    private val itemSpacing = DensityUtils.dpToPxApp(16)

    private val filteredGames = arrayListOf<CloudGameResult>()
    private var helper: AnchorPopup? = null
    init {
        filteredGames.addAll(gameList)
    }

    /**
     * Releases the popup helper as the dialog closes, whichever way it closes: dismiss() comes
     * through here too.
     */
    override fun onDismiss(dialog: DialogInterface) {
        helper?.release()
        super.onDismiss(dialog)
    }

    override fun initView() {
        // Taps outside the content dismiss the dialog. The empty listener on contentLayout takes
        // the taps inside it, so they don't reach the root.
        mBinding?.root?.setOnClickListener {
            dismiss()
        }
        mBinding?.contentLayout?.setOnClickListener {  }
        mBinding?.apply {
            rv.setupRecyclerView()

            val adapter = CloudOnHookGameListAdapter(filteredGames) {
                // A game whose canHook is not 1 is ignored: no callback runs and the dialog stays
                // open.
                if (it.canHook == 1) {
                    clickCallBack.invoke(it)
                    dismiss()
                }
            }
            recyclerViewDecoration@ Unit
            rv.addItemDecorationCallbacks { itemPosition, itemCount, outRect ->
                if (itemCount == 0) return@addItemDecorationCallbacks
                // With one item, position 0 matches the first branch, so it gets the top edge gap
                // only and no bottom edge gap.
                when (itemPosition) {
                    0 -> {
                        outRect.set(0, edgeSpacing, 0, 0)
                    }
                    itemCount - 1 -> {
                        outRect.set(0, itemSpacing, 0, edgeSpacing)
                    }
                    else -> {
                        outRect.set(0, itemSpacing, 0, 0)
                    }
                }
            }
            rv.adapter = adapter

            closeButton.setOnClickListener {
                dismiss()
                EventReporter.reportCloudIdleSwapCloseClick()
            }
            clearButton.setOnClickListener {
                // Clearing the text fires onTextChanged, which restores the full list and hides
                // this button.
                search.setText("")
            }

            search.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each keystroke filters against the full gameList, not the last result, so
                    // deleting characters widens the list again.
                    filterGames(s, adapter)
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })

            searchButton.setOnClickListener {
                closeButton.visibility = View.VISIBLE
                // This only hides the keyboard and shows the close button, since filtering already
                // happened as the text changed.
                KeyboardUtils.hideSoftKeyboard(root)

                EventReporter.reportCloudIdleSearchClick()
            }
        }

        helper = AnchorPopup(requireActivity()).apply {
            // A keyboard height above 50 hides the close button, and any other height shows it.
            listener = KeyboardHeightListener { bottom, _ ->
                if (bottom > 50) mBinding?.closeButton?.visibility = View.GONE else mBinding?.closeButton?.visibility = View.VISIBLE
            }
        }
        helper?.showPopup()

        EventReporter.reportCloudIdleSwapGameView()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun filterGames(s: CharSequence?, adapter: CloudOnHookGameListAdapter) {
        // A null or blank query restores every game and hides the clear button.
        if (s == null || StringUtils2.isBlank(s.toString())) {
            filteredGames.clear()
            filteredGames.addAll(gameList)
            adapter.notifyDataSetChanged()
            updateEmptyView(filteredGames.isEmpty())
            mBinding?.clearButton?.visibility = View.INVISIBLE
        } else {
            filteredGames.clear()
            // A name matches if it contains the query as typed, case-sensitive, or if its pinyin
            // starts with the query, ignoring case.
            gameList.forEach {
                if (it.gameName.indexOf(s.toString()) != -1
                    || PinyinConverter.toPinyin(it.gameName).startsWith(s.toString(), true)
                    ) {
                    filteredGames.add(it)
                }
            }
            mBinding?.clearButton?.visibility = View.VISIBLE
            updateEmptyView(filteredGames.isEmpty())
            adapter.notifyDataSetChanged()
        }
    }

    private fun updateEmptyView(isEmpty: Boolean) {
        mBinding?.emptyView?.run {
            visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
    }

    override fun createBinding(inflater: LayoutInflater): DialogCloudOnHookGameListBinding {
        return DialogCloudOnHookGameListBinding.inflate(inflater)
    }
}
