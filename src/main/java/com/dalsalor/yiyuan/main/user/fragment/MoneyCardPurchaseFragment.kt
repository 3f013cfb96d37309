/*
 * Hosts a money card purchase screen: a horizontal list of card options, a vertical list of
 * adverts, a buy button and a close button. newInstance fills the card list, activity and monthly
 * count before the view exists, and onCreateView then inflates the layout and has initViews wire
 * the adapters and click handlers. Advert, purchase and close actions are passed to the
 * PurchaseListener registered through setPurchaseOnClickListener. The buy button opens a
 * PurchasePopup preset with the adapter's current selection.
 */
package com.dalsalor.yiyuan.main.user.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.advert.AdvertBean
import com.dalsalor.yiyuan.bean.advert.AdvertDataBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardPurchaseBean
import com.dalsalor.yiyuan.databinding.MoneyCardPurchaseFragmentBinding
import com.dalsalor.yiyuan.main.user.adapter.AdvertAdapter
import com.dalsalor.yiyuan.main.user.adapter.MoneyCardPurchaseAdapter

import shared.core.app.ui.popup.purchase.PurchasePopup
import tsch.stech.sq.analytics.EventReporter

class MoneyCardPurchaseFragment: BTBaseFragment() {
    /**
     * Set only in newInstance, so the fragment must be created through it before the buy button is
     * used.
     */
    private lateinit var mActivity: Activity
    private lateinit var mBinding: MoneyCardPurchaseFragmentBinding
    private lateinit var mMoneyCardPurchaseAdapter: MoneyCardPurchaseAdapter
    private lateinit var mAdvertAdapter: AdvertAdapter
    private var purchaseListener: PurchaseListener? = null
    /**
     * Read once in initViews to build the title, so a later change does not update the text.
     */
    private var monthlyExchangeCount = 0

    private val purchaseList = ArrayList<MoneyCardPurchaseBean>()
    private val mAdvertData = ArrayList<AdvertBean>()
    /**
     * Replaced by a new popup on each buy click; onDestroy dismisses whichever one is current.
     */
    private var popup: PurchasePopup? = PurchasePopup()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = MoneyCardPurchaseFragmentBinding.inflate(inflater, container, false)

        initViews()
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here stops the popup from staying on screen after the fragment is gone.
        popup?.dismiss()
        popup = null
    }

    fun initViews() {
        mBinding.rvPurchasePrice.setHasFixedSize(true)
        mBinding.rvPurchasePrice.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // The adapter gets the same list object that newInstance filled, so it shows those cards.
        mMoneyCardPurchaseAdapter = MoneyCardPurchaseAdapter(purchaseList)
        mBinding.rvPurchasePrice.adapter = mMoneyCardPurchaseAdapter
        mMoneyCardPurchaseAdapter.attachTo(mBinding.rvPurchasePrice)
        mMoneyCardPurchaseAdapter.setMoneyCardOnItemClickListener(object : MoneyCardPurchaseAdapter.OnCardClickListener {
            override fun onCardClick(bean: MoneyCardPurchaseBean) {
                EventReporter.reportNewCardTypeClick(bean.cardName, false)
            }
        })

        mBinding.rvAdList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mAdvertAdapter = AdvertAdapter(mAdvertData)
        mBinding.rvAdList.adapter = mAdvertAdapter
        mAdvertAdapter.attachTo(mBinding.rvAdList)
        // Position indexes mAdvertData directly, which works because that same list backs the
        // adapter.
        mAdvertAdapter.setOnItemClickListener { _, _, position ->
            purchaseListener?.onAdvertClick(mAdvertData[position])
        }

        mBinding.priceText.setOnClickListener {
            EventReporter.trackAndLog("newcard_notcarded_Pay_click_count", "新省钱卡-未持卡-立即开通-点击量")

            // The adapter's current selection is handed to the popup so that it opens on the same
            // choice.
            val count = mMoneyCardPurchaseAdapter.selectedCount()
            popup = PurchasePopup().apply {
                show(mActivity, mBinding.root, purchaseList, count, false, false)
                setPopupOnClickListener(object : PurchasePopup.PopupClickListener {
                    override fun onPurchaseClick(view: Int, bean: MoneyCardPurchaseBean) {
                        // With no listener registered, the purchase click is dropped.
                        purchaseListener?.onPurchase(view, bean)
                    }
                })
            }
        }

        mBinding.titleText.text = "每月可兑换补签卡${monthlyExchangeCount}张"
        mBinding.confirmText.setOnClickListener {
            purchaseListener?.onClose()
        }
    }

    fun setPurchaseOnClickListener(listener: PurchaseListener) {
        purchaseListener = listener
    }

    /**
     * Can be called before the view is created: the shared list is refilled in place and the
     * adapter is notified only once it exists, so the adverts appear when initViews builds it.
     */
    fun setAdvertData(data: AdvertDataBean) {
        mAdvertData.clear()
        mAdvertData.addAll(data.advertList)
        if (::mAdvertAdapter.isInitialized) {
            mAdvertAdapter.notifyDataSetChanged()
        }
    }

    interface PurchaseListener {
        fun onClose()
        fun onAdvertClick(advert: AdvertBean)
        fun onPurchase(position: Int, bean: MoneyCardPurchaseBean)
    }

    companion object {
        /**
         * Fields are set on the new instance before it is attached, so initViews sees the cards,
         * activity and count when the view is built.
         */
        fun newInstance(dataList: ArrayList<MoneyCardPurchaseBean>, monthlyExchangeCount: Int, activity: Activity): MoneyCardPurchaseFragment = MoneyCardPurchaseFragment().apply {
            purchaseList.addAll(dataList)
            this.mActivity = activity
            this.monthlyExchangeCount = monthlyExchangeCount
        }
    }
}
