/*
 * Lists the screens a group can be entered from, each with an int code and a display label.
 * isAllowed turns a source and an entity status into an entry decision. Some sources are fixed,
 * some depend on the status, and the rest pass the given gameId through unchanged.
 */
package com.dalsalor.yiyuan.main.chat.helper.classify

enum class NimEnterSourceType(val type: Int, val source: String) {
    GAME_INFO(1,"游戏详情页"),         //1游戏详情页(可配置是否允许别人进入)
    PERSONAL_ARTICLE(2,"个人主页 - 帖子"),     //2个人主页 - 帖子 (一定允许)
    PERSONAL_COLLECT(3,"个人主页 - 收藏"),     //3个人主页 - 收藏 (一定允许)
    HOME_COMMUNITY_RECOMMEND(4,"广场 - 推荐"),  //4广场 - 推荐 (一定允许)
    HOME_COMMUNITY_FOLLOW(5,"广场 - 关注"), //5广场 - 关注(一定允许)
    HOME_COMMUNITY_CIRCLE_RECOMMEND(6,"广场 - 圈子 - 推荐圈子"),           //6广场 - 圈子 - 推荐圈子
    HOME_COMMUNITY_CIRCLE_FOLLOW(7,"广场 - 圈子 - 已关注圈子"),            //7广场 - 圈子 - 已关注圈子(一定允许)
    MINE_CIRCLE(8,"我的（个人中心）-我的圈子"),            //8我的（个人中心）-我的圈子(一定不允许)
    MESSAGE_CENTER(9,"消息中心"),           //9消息中心(一定不允许进入)
    FLOAT_NIM_MESSAGE(10,"首页～横幅(群聊浮窗消息)"),     //10首页～横幅(群聊浮窗消息) (一定不允许)
    PERSONAL_HOME_MY_CIRCLE(11,"个人主页 - 主页- 我的圈子"),      //11个人主页 - 主页- 我的圈子
    SHARE_TO_GROUP_SUCCESS(12,"分享成功弹窗-前往圈子"),         //12分享成功弹窗-前往圈子 (一定不允许)
    OTHER(0,"其他");                  //0其他


    companion object {
        /**
         * 返回 1 允许进入，0 不允许进入，其他情况返回传入的 gameId
         */
        fun isAllowed(sourceType: NimEnterSourceType, entityStatus: Int, gameId: Int): Int {
            // The when has no else branch, so adding a constant stops compilation until it is
            // handled here.
            return when(sourceType) {
                //由 entityStatus 决定是否允许进入
                GAME_INFO ->{
                    // Only status 1 allows entry; for example, status 3 returns 0.
                    if (entityStatus == 1) 1 else 0
                }
                HOME_COMMUNITY_CIRCLE_RECOMMEND ->{
                    // Only status 2 blocks entry; any other value, such as 5, returns 1.
                    if (entityStatus == 2) 0 else 1
                }
                PERSONAL_HOME_MY_CIRCLE ->{
                    when (entityStatus) {
                        0, 2 -> 0
                        1 -> 1
                        else -> gameId
                    }
                }

                //一定不允许
                MINE_CIRCLE,
                MESSAGE_CENTER,
                FLOAT_NIM_MESSAGE,
                SHARE_TO_GROUP_SUCCESS ->{
                    0
                }

                //一定允许
                PERSONAL_ARTICLE,
                PERSONAL_COLLECT,
                HOME_COMMUNITY_CIRCLE_FOLLOW,
                HOME_COMMUNITY_FOLLOW,
                HOME_COMMUNITY_RECOMMEND -> {
                    1
                }

                //其他情况返回传入的值
                OTHER -> {
                    // Callers get gameId back as is, so a gameId of 0 or 1 looks the same as a
                    // deny or allow result.
                    gameId
                }
            }
        }
    }
}
