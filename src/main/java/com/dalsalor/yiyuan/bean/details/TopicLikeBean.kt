/*
 * Carries the answer to a like on a topic, with the new count text and like state in data.
 */
package com.dalsalor.yiyuan.bean.details

data class TopicLikeBean(
    var data: Data = Data(),
    var code: Int = 0,
    var isSuccess: Boolean = false,
    var message: String = "",
    var dataPage: DataPageBean? = null,
    var commentCount: Int = 0
) {
    /** likeShow: the like count as shown; type: 1 liked, 0 not. */
    data class Data(
        var likeShow: String = "",
        var type: Int = 0
    )

    /**
     * result and totalPages are both strings here.
     */
    data class DataPageBean(
        var result: String = "",
        var totalPages: String = ""
    )
}
