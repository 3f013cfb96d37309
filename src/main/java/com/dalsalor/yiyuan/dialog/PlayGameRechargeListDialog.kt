/*
 * Shows a full-screen dialog with a three-column grid of game recharge entries, starting from a
 * first page passed in and fetching later pages through the getGameList callback. gameList is the
 * same list the adapter holds, so each fetched page is appended to it and then announced to the
 * adapter as an inserted range. Loading starts from the adapter's load-more listener and runs in
 * the activity's lifecycleScope. The cancel text and the close image both dismiss the dialog, with
 * an 800 ms click throttle.
 */
package com.dalsalor.yiyuan.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dalsalor.yiyuan.bean.game.GameRechargeBean
import com.dalsalor.yiyuan.bean.game.PlayGameRechargeBean
import com.dalsalor.yiyuan.databinding.DialogRechargeGameListBinding
import com.dalsalor.yiyuan.main.user.adapter.PlayGameRechargeAdapter
import kotlinx.coroutines.launch
import lib.common.base.adapter.loadmore.listener.OnLoadMoreListener
import app.core.common.util.ext.DimenUtils

class PlayGameRechargeListDialog(
    private val context: AppCompatActivity,
    private val firstGameList: PlayGameRechargeBean,
    val getGameList: suspend (Int) -> PlayGameRechargeBean?
) : BaseFullScreenDialog<DialogRechargeGameListBinding>(context) {

    /**
     * Starts at 1 whatever pageNo firstGameList reports.
     */
    private var currentPage = 1
    /**
     * Any append here must be followed by an adapter notify call, because the adapter reads this
     * list directly.
     */
    private var gameList = arrayListOf<GameRechargeBean>().apply {
        addAll(firstGameList.dataPage.result)
    }

    private val adapter by lazy {
        PlayGameRechargeAdapter(gameList)
    }

    private fun loadMode() {
        context.lifecycleScope.launch {
            // The page is advanced before the request; a null reply (a failed request) steps it
            // back so the page is asked for again, an empty reply returns with it advanced and the
            // list unchanged.
            currentPage++
            val result = getGameList(currentPage) ?: run { currentPage--; return@launch }
            val list = result.dataPage.result
            if (list.isEmpty()) return@launch
            // The reply's page number replaces the local counter, so the next request continues
            // from it.
            currentPage = result.dataPage.pageNo
            val oldSize = gameList.size
            gameList.addAll(list)
            adapter.notifyItemRangeInserted(oldSize, list.size)
            // Ends load-more once pageNo reaches totalPages, for example page 3 of 3.
            adapter.setLoadMoreEnd(result.dataPage.pageNo >= result.dataPage.totalPages)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)

        binding.tvCancel.setOnClickListener(DismissTextClickListener(binding.tvCancel, 800, this))
        binding.ivClose.setOnClickListener(DismissImageClickListener(binding.ivClose, 800, this))

        val lp = binding.rvGameList.layoutParams
        // More than six items, or more than two rows of three, caps the grid at 296 dp; smaller
        // lists keep the layout's own height.
        if (gameList.size > 6) {
            lp.height = DimenUtils.dpToPxApp(296)
            binding.rvGameList.layoutParams = lp
        }

        binding.rvGameList.layoutManager = GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // the extra item after the list (view type 100) spans the whole row
                    if (position != 0 && position == gameList.size && adapter.getItemViewType(position) == 100) {
                        return 3
                    }
                    return 1
                }
            }

        }
        binding.rvGameList.adapter = adapter
        adapter.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Compares against totalPages from firstGameList, not from the latest reply.
                if (currentPage < firstGameList.dataPage.totalPages) {
                    loadMode()
                }
            }
        })

        adapter.setLoadMoreEnd(firstGameList.dataPage.pageNo >= firstGameList.dataPage.totalPages)
    }

    override fun createBinding() = DialogRechargeGameListBinding.inflate(layoutInflater)

}
