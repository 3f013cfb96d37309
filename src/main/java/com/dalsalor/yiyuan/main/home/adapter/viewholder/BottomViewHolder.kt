package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The feed's bottom row: shown as inflated, with nothing bound and no exposure report. */
class BottomViewHolder(view: View) : RecyclerView.ViewHolder(view)
