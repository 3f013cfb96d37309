package com.dalsalor.yiyuan.bean.game

class MiniGameBean
