package com.norteria.webgame;

import android.os.RemoteException;

/**
 * 游戏页回调：应用侧通过它让游戏页执行 JS 方法（如实名后回调 "auth"）。
 * The game page and the app run in one process here, so it is a plain interface.
 */
public interface AppCallBackInterface {

    /**
     * 执行游戏内方法
     *
     * @param method 方法名
     */
    void excuteFun(String method) throws RemoteException;
}
