package lib.base.core.feature.callback.adapter.listener

/** A tap on part of a reply row: [ext.shared.core.feature.message.reply.listener.ReplayClickHandler]. */
typealias MessageItemClickListener = ext.shared.core.feature.message.reply.listener.ReplayClickHandler
