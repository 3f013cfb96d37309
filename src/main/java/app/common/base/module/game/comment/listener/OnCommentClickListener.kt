/*
 * OnCommentClickListener is ItemClickListener under another name, with its single onClick(type)
 * method.
 */
package app.common.base.module.game.comment.listener

typealias OnCommentClickListener = app.common.widget.adapter.item.base.listener.ItemClickListener
