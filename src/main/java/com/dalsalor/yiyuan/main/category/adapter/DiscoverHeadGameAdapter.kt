/*
 * Shows the games of one head section, up to nine of them, from a list that mixes several bean
 * types. Each bound item is turned into a DiscoverGameBean: a DiscoverGameBean is used as it is,
 * and SubGift648GameBean, SubVoucher648GameBean, the topic DataBean and CategoryGameBean are
 * copied field by field. The result is bound with the shared typeBean into the single
 * DiscoverHeadGameViewHolder layout. An item of any other type gets no bind call.
 */
package com.dalsalor.yiyuan.main.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean
import com.dalsalor.yiyuan.bean.classifyGame.SubGift648GameBean
import com.dalsalor.yiyuan.bean.classifyGame.SubVoucher648GameBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.main.GameTagListBean
import com.dalsalor.yiyuan.databinding.LayoutDiscoverHeadGameBinding
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.DiscoverHeadGameViewHolder

class DiscoverHeadGameAdapter(val dataList: ArrayList<Any>, val typeBean: DiscoverTypeBean) :
    RecyclerView.Adapter<DiscoverHeadGameViewHolder>() {

    override fun getItemCount(): Int {
        // Caps the rows at nine, so 12 items show 9 rows and 5 items show 5; items past the ninth
        // are never bound.
        return if (dataList.size <= 9) dataList.size else 9
    }

    /**
     * i is the view type, and it is ignored because every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): DiscoverHeadGameViewHolder {
        val binding: LayoutDiscoverHeadGameBinding = LayoutDiscoverHeadGameBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DiscoverHeadGameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DiscoverHeadGameViewHolder, i: Int) {
        val obj = dataList[i]
        if (obj is SubGift648GameBean) {
            val data = obj

            // Only the first tag is passed on as the single tag string, and an empty tag list
            // gives "".
            val tagStr = if (data.tagList.size > 0) {
                data.tagList[0]
            } else {
                ""
            }
            // The arguments are positional, so each one must sit in the slot DiscoverGameBean
            // declares. The empty strings and zeros fill slots this source has no value for, and
            // gameIcon and pcImg each go into two slots.
            val bean = DiscoverGameBean(
                data.gameTagList,
                data.gameId,
                data.gameName,
                data.gameIcon,
                data.gameScoreStr,
                tagStr,
                "",
                "",
                "",
                "",
                "",
                data.tagList,
                data.playersNum,
                "",
                "",
                "",
                data.gameIcon,
                data.pcImg,
                data.pcImg,
                "",
                "",
                data.voucherCount,
                data.status,
                0,
                data.cloudGame,
                data.gameDiscountRatio,
                data.gameNamePrefix,
                data.gameNameSuffix,
                "",
                data.downloadUrl,
                data.gameScreens,
                data.h5url,
                data.h5Game,
                data.gameOs,
                data.miniGame,
                data.miniGameAppid,
                "",
                0,
                "",
                data.packageName,
                data.md5code,
                data.reserve,
                data.reserveStatus
            )
            // executePendingBindings applies the bound values right away instead of at the next
            // frame.
            holder.bindHeadGame(bean, typeBean)
            holder.binding.executePendingBindings()
        } else if (obj is DiscoverGameBean) {
            holder.bindHeadGame(obj, typeBean)
            holder.binding.executePendingBindings()
        } else if (obj is SubVoucher648GameBean) {
            val data = obj
            val tagStr = if (data.tagList.size > 0) {
                data.tagList[0]
            } else {
                ""
            }


            // Unlike the gift branch, this passes score instead of gameScoreStr and empty strings
            // where the gift branch gives pcImg, voucherCount and gameDiscountRatio. gameTagList
            // is copied into a new ArrayList.
            val bean = DiscoverGameBean(
                ArrayList(data.gameTagList), data.gameId, data.gameName, data.gameIcon, data.score, tagStr, "", "", "", "", "",
                data.tagList, data.playersNum, "", "", "", data.gameIcon, "", "", "", "", "",
                data.status, 0, data.cloudGame, "", data.gameNamePrefix, data.gameNameSuffix, "",
                data.downloadUrl, data.gameScreens, data.h5url, data.h5Game, data.gameOs, data.miniGame,
                data.miniGameAppid, "", 0, "", data.packageName, data.md5code, data.reserve, data.reserveStatus
            )
            holder.bindHeadGame(bean, typeBean)
            holder.binding.executePendingBindings()
        } else if (obj is GameTopicBean.DataBeanX.ContentListBean.DataBean) {
            val data = obj

            val tagStr = if (data.tagList.size > 0) {
                data.tagList[0]
            } else {
                ""
            }

            // The topic bean's score and playersNum go in as strings through toString, and
            // miniGame goes in through toInt. The download link comes from gameDownUrl, and both
            // tag lists are copied.
            val bean = DiscoverGameBean(
                ArrayList(data.gameTagList), data.gameId, data.gameName, data.gameIcon, data.score.toString(),
                tagStr, "", "", "", "", "", ArrayList(data.tagList),
                data.playersNum.toString(), "", "", "", data.gameIcon, "", "", "", "", "",
                data.status, 0, data.cloudGame, "", data.gameNamePrefix, data.gameNameSuffix, "",
                data.gameDownUrl, data.gameScreens, data.h5url, data.h5Game, data.gameOs, data.miniGame.toInt(),
                data.miniGameAppid, "", 0, "", data.packageName, data.md5code, data.reserve, data.reserveStatus
            )
            holder.bindHeadGame(bean, typeBean)
            holder.binding.executePendingBindings()
        } else if (obj is CategoryGameBean) {
            // The tag lists are copied into new lists, and a null tagList becomes an empty list.
            val tagList = ArrayList<GameTagListBean>()
            tagList.addAll(obj.gameTagList)
            val tgList = ArrayList<String>()
            tgList.addAll(obj.tagList ?: ArrayList())
            // gameOs is text here but an Int in DiscoverGameBean: "2" becomes 2, while null or
            // non-numeric text such as "abc" leaves 0.
            var gameOsInt = 0
            try {
                gameOsInt = obj.gameOs?.toInt() ?: 0
            } catch (e: Exception) {
                // a non-numeric gameOs leaves 0
            }
            // Only this branch passes the trailing service-time arguments; the other branches pass
            // fewer arguments.
            val bean = DiscoverGameBean(
                tagList, obj.gameId, obj.gameName, obj.iconUrl, obj.score.toString(), obj.gameTag,
                "", "", "", "", "", tgList,
                obj.playersNum.toString(), "", "", "", obj.iconUrl, "", "", "", "", "",
                obj.status, 0, obj.cloudGame, "", obj.gameNamePrefix, obj.gameNameSuffix, "",
                obj.downloadUrl, obj.gameScreens, obj.h5url, obj.h5Game, gameOsInt, obj.miniGame,
                obj.miniGameAppid, "", 0, "", obj.packageName, obj.md5code, obj.reserve, obj.reserveStatus, "",
                obj.serviceTime, 0, obj.startServiceTime, obj.firstServiceTime
            )
            holder.bindHeadGame(bean, typeBean)

            holder.binding.executePendingBindings()
        }
    }
}
