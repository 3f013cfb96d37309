package app.common.widget.adapter.item.base.listener

/** A click on part of a list item; [type] says which part. */
interface ItemClickListener {
    fun onClick(type: Int)
}
