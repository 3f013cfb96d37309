/*
 * Holds one vote of a post draft per row; a null id lets Room assign one on insert, and the vote
 * can be passed whole as Serializable.
 */
package com.dalsalor.common.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dalsalor.yiyuan.bean.VoteOptionBean
import com.dalsalor.yiyuan.main.community.dialog.VoteChoiceModePickerDialog
import java.io.Serializable
import java.util.Calendar

/**
 * 草稿里的投票（表 vote_result），postDraftId 指向所属草稿的 key。
 */
@Entity(tableName = "vote_result")
data class VoteResultEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long?,
    var title: String?,
    var voteOptions: ArrayList<VoteOptionBean>,
    var choiceMode: VoteChoiceModePickerDialog.Option?,
    var date: Calendar?,
) : Serializable {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it; it stays null until the caller
     * links the vote to a draft.
     */
    var postDraftId: Long? = null

    companion object {
        /** 新投票的两个空选项（投票至少两个选项）。 */
        @JvmStatic
        fun getDefaultVoteOptions(): ArrayList<VoteOptionBean> = arrayListOf(VoteOptionBean(), VoteOptionBean())
    }
}
