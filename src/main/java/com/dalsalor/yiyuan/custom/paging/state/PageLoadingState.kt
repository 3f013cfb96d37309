package com.dalsalor.yiyuan.custom.paging.state

/**
 * What a paged list's loading view shows: the empty page, the error page with its retry, or
 * nothing (GONE) once a page has items.
 */
enum class PageLoadingState {
    EMPTY,
    ERROR,
    GONE,
}
