/*
 * Shows a list of MemberIdentity entries as title cards and passes the tapped entry to itemClick.
 * When the first row is created, the adapter saves the default text colors and background of that
 * row's title view. Each bind restores those defaults, then applies custom front and back colors
 * only to type-4 identities that have both colors set. Because of this, a recycled row never keeps
 * colors from an item it showed earlier.
 */
package com.dalsalor.yiyuan.dialog.label.adapter

import app.core.common.util.ext.StringUtils2
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.personal.MemberIdentity
import com.dalsalor.yiyuan.databinding.ItemMemberTitleBinding
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.util.ColorUtils2

class MemberTitleCardAdapter(
    var data: MutableList<MemberIdentity>,
    var itemClick: (MemberIdentity) -> Unit
) :
    RecyclerView.Adapter<MemberTitleCardViewHolder>() {
    /**
     * Saved once, from the first inflated row, and reused for every bind.
     */
    private var defaultTitleColors: ColorStateList? = null
    /**
     * Kept as a ConstantState so each bind builds its own drawable with newDrawable, instead of
     * sharing one drawable instance between rows.
     */
    private var defaultTitleBackground: Drawable.ConstantState? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberTitleCardViewHolder {
        val binding = ItemMemberTitleBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        if (defaultTitleColors == null) {
            defaultTitleColors = binding.tvTitle.textColors
            defaultTitleBackground = binding.tvTitle.background?.constantState
        }
        return MemberTitleCardViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MemberTitleCardViewHolder, position: Int) {
        holder.binding.data = (data[position])
        holder.binding.root.setOnClickListener {
            itemClick(data[position])
        }

        applyTitleStyle(holder.binding, data[position])
    }

    private fun applyTitleStyle(binding: ItemMemberTitleBinding, identity: MemberIdentity) {
        // Restore the defaults first, so the early returns below leave a recycled row unstyled.
        defaultTitleColors?.let { binding.tvTitle.setTextColor(it) }
        binding.tvTitle.background = defaultTitleBackground?.newDrawable(binding.tvTitle.resources)
        if (identity.type != 4)
            return
        // Both colors must be non-empty; if either one is missing, the row keeps the defaults
        // restored above.
        if (StringUtils2.isEmptyString(identity.frontColor)
            || StringUtils2.isEmptyString(identity.backColor)
        )
            return
        binding.tvTitle.setTextColor(ColorUtils2.parseColor(identity.frontColor))
        binding.tvTitle.setBackgroundColor(ColorUtils2.parseColor(identity.backColor,"4B0B0D"))
    }
}
