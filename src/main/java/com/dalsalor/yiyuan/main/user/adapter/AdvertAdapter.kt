package com.dalsalor.yiyuan.main.user.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.advert.AdvertBean
import com.norteria.yiyuan.R
import tsch.stech.qtech.case_.z.ImageLoader2

/**
 * The money card pages' advert strip: one image per advert. The list passed in is the one the page
 * refills, so a notify after refilling shows the new adverts.
 */
class AdvertAdapter(data: ArrayList<AdvertBean>) :
    BaseQuickAdapter<AdvertBean, BaseViewHolder>(R.layout.item_advert, data) {

    /** Makes this the list's adapter (the pages set it just before). */
    fun attachTo(recyclerView: RecyclerView) {
        if (recyclerView.adapter !== this) recyclerView.adapter = this
    }

    override fun convert(holder: BaseViewHolder, item: AdvertBean) {
        ImageLoader2.loadPlain(holder.getView<ImageView>(R.id.iv_advert), item.advertImg)
    }
}
