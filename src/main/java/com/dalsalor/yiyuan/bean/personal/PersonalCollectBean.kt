package com.dalsalor.yiyuan.bean.personal

/**
 * One entry of a profile's collect list. type tells which of the three is filled: 1 a game
 * evaluation, 2 a community post, 3 a wiki page.
 */
data class PersonalCollectBean(
    var type: Int = 0,
    var gameCollect: PersonalGameCollectBean? = null,
    var communityCollect: PersonalCommCollectBean? = null,
    var wikiCollect: PersonalWikiCollectBean? = null
)
