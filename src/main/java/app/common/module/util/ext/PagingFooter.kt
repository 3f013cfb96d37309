package app.common.module.util.ext

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import com.dalsalor.yiyuan.custom.paging.PagingLoadingFooterAdapter

/** The adapter with the loading footer below its pages. */
fun PagingDataAdapter<*, *>.withLoadMoreFooter(): ConcatAdapter =
    withLoadStateFooter(PagingLoadingFooterAdapter(this))
