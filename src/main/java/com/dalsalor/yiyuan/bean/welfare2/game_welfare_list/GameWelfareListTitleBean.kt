package com.dalsalor.yiyuan.bean.welfare2.game_welfare_list

class GameWelfareListTitleBean
