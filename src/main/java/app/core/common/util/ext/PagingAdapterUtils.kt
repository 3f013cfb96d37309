package app.core.common.util.ext

import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import com.dalsalor.yiyuan.custom.paging.PagingLoadingFooterAdapter

/**
 * Paging adapter withLoadStateFooter 便捷扩展（默认使用 PagingLoadingFooterAdapter 作为 footer）
 */
fun PagingDataAdapter<*, *>.withLoadStateFooter(footer: LoadStateAdapter<*> = PagingLoadingFooterAdapter(this)): ConcatAdapter =
    withLoadStateFooter(footer)
