package com.dalsalor.yiyuan.main.home.adapter

/**
 * Adapter of one game-list row of the recommend feed, kept per position by [RecommendListAdapter]
 * (its gameListAdapters and pendingMap); nothing reads a member of it yet.
 */
class RecomGameListItemAdapter
