package com.dalsalor.yiyuan.main.home.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.ModuleBean

/**
 * The Mine tab's module grid: each module's title followed by its entries. A click on an entry
 * hands the module and the entry to onItemClick.
 */
class ModuleAdapter(
    private val onItemClick: (module: ModuleBean, item: ModuleBean.Item) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Flattened rows: a module alone is its title row, a module with an item is an entry row.
    private val rows = ArrayList<Pair<ModuleBean, ModuleBean.Item?>>()

    fun setModules(modules: List<ModuleBean>?) {
        rows.clear()
        modules?.forEach { module ->
            rows.add(module to null)
            module.itemList?.forEach { rows.add(module to it) }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MyItemTextHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (module, item) = rows[position]
        val text = holder.itemView as TextView
        if (item == null) {
            text.text = module.moduleName
            holder.itemView.setOnClickListener(null)
            return
        }
        // A text label wins over the red point, as in the click report.
        text.text = when {
            item.isShowTextBoolean && !item.showText.isNullOrEmpty() -> "${item.name} ${item.showText}"
            item.isShowRedPointNum -> "${item.name} •"
            else -> item.name
        }
        holder.itemView.setOnClickListener { onItemClick(module, item) }
    }
}
