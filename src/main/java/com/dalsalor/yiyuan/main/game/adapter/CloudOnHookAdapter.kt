/*
 * Backs the cloud hang-up device list. For each row it passes the view holder the whole device
 * list, the current game list, the edit flag, both callbacks, a shared position cache and an
 * optional CloudServiceListener, so the holder can build the row itself. A bind that carries any
 * payload only refreshes the screenshot; a bind without payloads goes through the full setData
 * path.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.cloud.CloudGameResult
import com.dalsalor.yiyuan.bean.cloud.DeviceBean
import com.dalsalor.yiyuan.main.game.adapter.viewholder.CloudOnHookViewHolder
import app.common.core.listener.CloudServiceListener

/**
 * @intro: 云挂机adapter
 */
class CloudOnHookAdapter(
    var data: List<DeviceBean>,
    private var gameList : List<CloudGameResult>,
    private val modifyDeviceNameCallback: (Int, String) -> Unit,
    private val refreshDeviceCallBack : (Boolean) -> Unit,
    private var editable: Boolean = false
) : RecyclerView.Adapter<CloudOnHookViewHolder>() {

    private var cloudServiceListener: CloudServiceListener? = null

    //保存在输入限制框已选的索引, key为item position,value为已选择的选项position
    private val positionCache = hashMapOf<Int, Int>()

    @SuppressLint("NotifyDataSetChanged")
    fun setGameList(dataList: List<CloudGameResult>) {
        gameList = dataList
        // The first game, if any, is preselected.
        gameList.firstOrNull()?.selected = true
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CloudOnHookViewHolder {
        return CloudOnHookViewHolder.create(parent)
    }

    /**
     * Only stores the flag; rows show the change at their next bind, because nothing here notifies
     * the adapter.
     */
    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    override fun onBindViewHolder(
        holder: CloudOnHookViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The payload content is not inspected; any partial update rebinds only the screenshot.
        if (payloads.isNotEmpty()) {
            holder.bindScreenShot(data[position])
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: CloudOnHookViewHolder, position: Int) {
        holder.setData(editable, position, data, gameList, modifyDeviceNameCallback, refreshDeviceCallBack, positionCache, cloudServiceListener)
    }

    /**
     * setData receives the listener as it is at bind time, so rows bound before this call get
     * null.
     */
    fun setCloudServiceListener(cloudServiceListener : CloudServiceListener) {
        this.cloudServiceListener = cloudServiceListener
    }
}
