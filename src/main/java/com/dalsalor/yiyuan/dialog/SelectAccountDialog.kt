/*
 * Lets the user pick one SmallAccountBean from a list. Each entry's select flag is first reset
 * from its defaultFlag. A row tap then rewrites every flag so that only that row is selected. OK
 * dismisses and passes the first selected entry to onOkCallBack, or shows a toast if none is
 * selected; cancel only dismisses.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.bean.voucher.SmallAccountBean
import com.dalsalor.yiyuan.databinding.DialogSelectAccountBinding
import com.dalsalor.yiyuan.main.user.adapter.AccountSelectAdapter
import com.dalsalor.yiyuan.main.user.view.AccountSelectDecoration
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.sq.analytics.ToastUtil

class SelectAccountDialog(context: Context, var accountList : ArrayList<SmallAccountBean>, var onOkCallBack:((SmallAccountBean) -> Unit)) : BaseFullScreenDialog<DialogSelectAccountBinding>(context)  {

    override fun createBinding(): DialogSelectAccountBinding {
        return DialogSelectAccountBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back key and outside taps are both blocked, so only the two buttons close the
        // dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initRecyclerView()
        initListeners()

    }

    private fun initRecyclerView() {
        // This runs before the adapter is built, so the default account already shows as selected
        // on the first draw. It changes the beans in the caller's own list.
        setDefaultSelection(accountList)
        val accountSelectAdapter = AccountSelectAdapter(accountList)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = accountSelectAdapter
        binding.recyclerView.addItemDecoration(AccountSelectDecoration(
            DimenUtils.dpToPx(26,context),
            DimenUtils.dpToPx(26,context),
            DimenUtils.dpToPx(17,context),
        ))
        // Above five rows, the list height is fixed at 190dp so the list scrolls. With five or
        // fewer rows, the layout's own height is kept.
        if (accountList.size>5){
            binding.recyclerView.layoutParams = binding.recyclerView.layoutParams.also {
                it.height  = DimenUtils.dpToPx(190,context)
            }
        }
        // For example, tapping position 2 of four rows leaves select as false, false, true, false.
        accountSelectAdapter.setOnItemClickListener { adapter, view, position ->
            this.accountList.forEachIndexed { index, smallAccountBean ->
                smallAccountBean.select = position == index
            }
            accountSelectAdapter.notifyDataSetChanged()

        }
    }
    private fun  initListeners(){
        binding.cancelButton.setOnClickListener { onCancelClick() }
        binding.okButton.setOnClickListener { onOkClick() }
    }
    private fun onCancelClick() {
        dismiss()
    }

    private fun onOkClick() {
        val selectedAccount = getSelectedAccount()
        if (selectedAccount != null){
            dismiss()
            onOkCallBack.invoke(selectedAccount)
        }else{
            ToastUtil.showToast(context,context.getString(R.string.please_select_account))
        }
    }
    private fun setDefaultSelection(list :ArrayList<SmallAccountBean>){
        list.forEach {
            it.select = it.defaultFlag == 1
        }
    }
    /**
     * If several entries have defaultFlag 1 and no row was tapped, the earliest of them is
     * returned.
     */
    private fun getSelectedAccount(): SmallAccountBean?{
        accountList.forEach {
            if (it.select){
                return it
            }
        }
        return null
    }
}
