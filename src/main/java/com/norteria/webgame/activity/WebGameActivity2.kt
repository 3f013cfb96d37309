package com.norteria.webgame.activity

import com.norteria.webgame.WebGameActivity

/**
 * 第 3 个同时进行的竖屏游戏（单独的任务栈）
 */
class WebGameActivity2 : WebGameActivity()
