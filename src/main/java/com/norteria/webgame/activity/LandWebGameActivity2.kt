package com.norteria.webgame.activity

import com.norteria.webgame.LandWebGameActivity

/**
 * 第 3 个同时进行的横屏游戏（单独的任务栈）
 */
class LandWebGameActivity2 : LandWebGameActivity()
