/*
 * Each show call closes any open sheet, inflates a fresh binding and builds a new price adapter
 * and pay-method adapter. The price adapter holds the chosen tier, and PayTypeAdapter writes the
 * chosen method into the shared payType field. The pay button reads both at click time, closes the
 * sheet, then calls the listener. The title follows the chosen tier's card name.
 */
package shared.core.app.ui.popup.purchase

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardPurchaseBean
import com.dalsalor.yiyuan.databinding.PopSignInPaymentBinding
import com.dalsalor.yiyuan.main.user.adapter.MoneyCardPurchaseAdapter

/**
 * The money card's purchase sheet, shown from the bottom: the price tiers (hidden when showContent is
 * false), the pay method (0 Alipay, 1 WeChat) and a pay button that hands the method and the selected
 * tier to the click listener.
 */
class PurchasePopup {

    interface PopupClickListener {
        /**
         * The parameter named view receives payType, the pay method index, not a view.
         */
        fun onPurchaseClick(view: Int, bean: MoneyCardPurchaseBean)
    }

    private var window: PopupWindow? = null
    private var listener: PopupClickListener? = null
    /**
     * PayTypeAdapter writes this on a row click and the pay button reads it; each show resets it
     * to 0.
     */
    private var payType = 0

    fun setPopupOnClickListener(listener: PopupClickListener?) {
        this.listener = listener
    }

    /**
     * Starts at tier 0.
     */
    fun show(activity: Activity, anchor: View, list: List<MoneyCardPurchaseBean>, backToFirst: Boolean, showContent: Boolean) =
        show(activity, anchor, list, 0, backToFirst, showContent)

    /** selected is the tier chosen at the start; backToFirst starts from the first tier instead. */
    fun show(activity: Activity, anchor: View, list: List<MoneyCardPurchaseBean>, selected: Int, backToFirst: Boolean, showContent: Boolean) {
        // This check must come before coerceIn: an empty list would give the range 0..-1, which
        // throws.
        if (list.isEmpty()) return
        // Closes any sheet already shown, so window holds at most one popup.
        dismiss()
        val binding = PopSignInPaymentBinding.inflate(LayoutInflater.from(activity))
        val priceAdapter = MoneyCardPurchaseAdapter(ArrayList(list))
        // Out-of-range choices are clamped: with 3 tiers, selected 5 becomes 2 and -1 becomes 0.
        priceAdapter.select(if (backToFirst) 0 else selected.coerceIn(0, list.size - 1))
        binding.secondList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.secondList.adapter = priceAdapter
        // Hiding the tiers keeps the selection, so the pay button still buys the preselected tier.
        binding.secondList.visibility = if (showContent) View.VISIBLE else View.GONE

        payType = 0
        binding.firstList.layoutManager = LinearLayoutManager(activity)
        binding.firstList.adapter = PayTypeAdapter()

        binding.titleText.text = list[priceAdapter.selectedCount()].cardName
        priceAdapter.setMoneyCardOnItemClickListener(object : MoneyCardPurchaseAdapter.OnCardClickListener {
            override fun onCardClick(bean: MoneyCardPurchaseBean) {
                binding.titleText.text = bean.cardName
            }
        })
        binding.subtitleText.text = "立即支付"
        binding.subtitleText.setOnClickListener {
            // The tier is read when the button is clicked, so the latest card click counts; the
            // sheet is closed before the listener runs.
            val bean = list[priceAdapter.selectedCount()]
            dismiss()
            listener?.onPurchaseClick(payType, bean)
        }

        // The last argument makes the window focusable; together with outside touches enabled, a
        // tap outside closes it.
        window = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            isOutsideTouchable = true
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * With no sheet open this does nothing; clearing window stops a second call from dismissing
     * the same popup again.
     */
    fun dismiss() {
        window?.dismiss()
        window = null
    }

    /** The two pay methods; the chosen one is marked selected. */
    private inner class PayTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val names = arrayOf("支付宝支付", "微信支付")

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 24, 24, 24) }) {}

        override fun getItemCount() = names.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).apply {
                text = names[position]
                // The highlight is derived from payType on each bind, so a rebind moves it to the
                // new choice.
                isSelected = position == payType
                setTextColor(if (position == payType) Color.parseColor("#FF6D00") else Color.DKGRAY)
                setOnClickListener {
                    // The holder's current position is read at click time, not the position
                    // captured when the row was bound.
                    payType = holder.bindingAdapterPosition
                    // Rebinds both rows, so the old choice loses its highlight and the new one
                    // gains it.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
