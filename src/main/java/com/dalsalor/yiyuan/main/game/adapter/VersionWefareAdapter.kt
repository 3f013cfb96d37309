/*
 * Lists welfare description entries, with the first entry shown as a title and later entries using
 * one of two layouts by position parity. getItemViewType picks the type from the position alone.
 * onCreateViewHolder inflates the layout for that type. onBindViewHolder hands the bean at that
 * position to whichever holder was created.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.GameWefareDescBean
import com.dalsalor.yiyuan.databinding.LayoutWefareDoubleItemBinding
import com.dalsalor.yiyuan.databinding.LayoutWefareOddNumberItemBinding
import com.dalsalor.yiyuan.databinding.LayoutWefareTitleItemBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.VersionDefaultViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.VersionDoubleViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.VersionTitleViewHolder

class VersionWefareAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    var wefareList: ArrayList<GameWefareDescBean>

    private var oddViewType=0;
    private val titleViewType=1
    private val doubleViewType=2

    constructor(wefareList: ArrayList<GameWefareDescBean>){
        this.wefareList=wefareList;
    }

    override fun getItemCount(): Int {
        return wefareList.size;
    }

    /**
     * Example: position 0 gives title (1), 1 and 3 give odd (0), and 2 and 4 give double (2).
     */
    override fun getItemViewType(position: Int): Int = when{
        position==0->titleViewType
        position%2==0->doubleViewType
        else->oddViewType;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type checks choose the bind call that matches the holder class onCreateViewHolder
        // built for this position's type.
        if (holder is VersionTitleViewHolder){
            holder.bind(wefareList[position])
        }
        if (holder is VersionDoubleViewHolder){
            holder.bind(wefareList[position])
        }
        if (holder is VersionDefaultViewHolder){
            holder.bind(wefareList[position])
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =when{
        viewType==titleViewType->{
            VersionTitleViewHolder(LayoutWefareTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false));
        }
        viewType==doubleViewType->{
            VersionDoubleViewHolder(LayoutWefareDoubleItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        }
        else->{
            // Any type other than title or double gets the odd-number layout, and that includes
            // oddViewType 0.
            VersionDefaultViewHolder(LayoutWefareOddNumberItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        }
    }
}
