package com.dalsalor.yiyuan.bean.game

class GameRechargeBean
