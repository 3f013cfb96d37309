/*
 * Shows a list of record beans in a four-column vertical grid, built once when the view is
 * created.
 */
package com.dalsalor.yiyuan.main.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.card.RecordVosBean
import com.dalsalor.yiyuan.databinding.FMoneyItemBinding
import com.dalsalor.yiyuan.main.user.adapter.UserCardItemAdapter

class UserCardFragment : BTBaseFragment() {

    /**
     * Must be set before onCreateView runs. If it is null then, the grid gets no layout manager or
     * adapter, and reassigning it later does not change the shown grid.
     */
    var records: List<RecordVosBean>? = null

    companion object {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mBinding: FMoneyItemBinding = FMoneyItemBinding.inflate(inflater, container, false)
        // Inside apply, this is the records list, which is handed to the adapter as is.
        records?.apply {
            mBinding.recyclerView.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            mBinding.recyclerView.adapter = UserCardItemAdapter(requireActivity(), this)
        }
        return mBinding.root
    }

}
