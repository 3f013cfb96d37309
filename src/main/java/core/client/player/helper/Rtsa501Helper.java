/*
 * Classifies native player error notifications, given as an error code plus the msg and value of
 * AcsArgs, into two cases. A rejected cloud token (RTSA 501, or code 1006) clears the cached token
 * for the current PlayerSession bundle and dispatches an error notification. An RTSA 116 condition
 * is dispatched once and then latched in rtsa116InProgress until clearRtsa116 resets it.
 */
package core.client.player.helper;

import android.os.Bundle;
import android.text.TextUtils;

import com.nbc.acsdk.adapter.AcsPlayer;

import core.client.player.notify.NotifyDispatcher;
import core.client.player.session.PlayerSession;
import core.util.common.LogUtil;
import ext.auth.token.cache.TokenManager;

public class Rtsa501Helper {

     /**
      * Latch for the 116 case: while it is true, onRtsa116Error returns true for any input without
      * notifying again.
      */
     public boolean rtsa116InProgress;

    public Rtsa501Helper() {
    }

    public static class InstanceHolder {
        public static final Rtsa501Helper INSTANCE
                = new Rtsa501Helper();

        public static Rtsa501Helper getInstance() {
            return INSTANCE;
        }
    }

    public static Rtsa501Helper getInstance() {
        return Rtsa501Helper.InstanceHolder.getInstance();
    }

    /**
     * 处理native通知的err code
     */
    public boolean handleNativeNotify(int errorCode, AcsPlayer.AcsArgs acsArgs){

        // Any exception, for example a null acsArgs with one of the handled codes, is caught and
        // printed, and the method then returns false.
        try {
            Bundle sessionHandle = PlayerSession.getInstance().getBundle();
            if(errorCode == -998 || errorCode == 6 ||  errorCode == -989){
                //RTSA error 501
                String detailMsg = acsArgs.msg;
                LogUtil.debug("Rtsa501Helper","handleNativeNotify detailMsg "+detailMsg);
                if(!TextUtils.isEmpty(detailMsg)) {

                    // Both substrings are needed: msg "RTSA err 501" matches, while "RTSA err 502"
                    // does not.
                    if (detailMsg.contains("RTSA") && detailMsg.contains("501")) {
                        LogUtil.debug("Rtsa501Helper", "RTSA Error 501" + " reset cache token ");
                        TokenManager.getInstance().clearToken(sessionHandle); //清除云端的token
                        LogUtil.error("Rtsa501Helper", "handleNativeNotify RTSA token invailad need to remove license and go auto stream do retry ");
                        //错误通知到APP层
                        NotifyDispatcher.getInstance().notifyError(sessionHandle, String.format("onRtsa501Error (%s ) 云机token失效，自动清缓存走autoStream", errorCode + acsArgs.msg));
                        // The notification text embeds errorCode + acsArgs.msg, which joins them
                        // without a separator: -998 and "RTSA 501" give "-998RTSA 501".
                        return true;
                    }
                }
            }
            // A second route for -989 that matches on value 501 when msg lacks "501", for example
            // value 501 with msg "RTSA timeout". A null msg here throws and ends in the catch.
            if(errorCode == -989 && acsArgs.value == 501 ){
                if(acsArgs.msg.contains("RTSA")){
                    LogUtil.debug("Rtsa501Helper", " ACSERR_RTSA_ERROR "+501+" ");
                    TokenManager.getInstance().clearToken(sessionHandle); //清除云端的token
                    LogUtil.error("Rtsa501Helper", "handleNativeNotify RTSA code = -989, value 501"+" need to remove license and go auto stream do retry  ");
                    //错误通知到APP层
                    NotifyDispatcher.getInstance().notifyError(sessionHandle,String.format("onRtsa501Error (%s ) 云机token失效，自动清缓存走autoStream", errorCode + acsArgs.msg));
                    return true;
                }

            }else if(errorCode==1006){
                // Code 1006 clears the token and notifies like the 501 cases, but the method still
                // returns false afterwards.
                LogUtil.debug("Rtsa501Helper", "RTSA INVALID_TOKEN ");
                TokenManager.getInstance().clearToken(sessionHandle); //清除云端的token
                NotifyDispatcher.getInstance().notifyError(sessionHandle,String.format("onRtsa501Error (%s ) 云机token失效，自动清缓存走autoStream", errorCode + acsArgs.msg));
            }
        } catch (Exception e){
            e.printStackTrace();
        }


        return false;
    }

    /**
     * Must be called before a later 116 error can be notified again.
     */
    public void clearRtsa116() {
        this.rtsa116InProgress = false;
    }
    /** 处理native返回的116 code
     * -998
     * 6
     * -989
     */
    public boolean onRtsa116Error(int errorCode, AcsPlayer.AcsArgs acsArgs) {
        // Checked first, so while the latch is set any code, even with a null acsArgs, returns
        // true.
        if (this.rtsa116InProgress) {
            LogUtil.debug("Rtsa501Helper"," onRtsa116Error in-doing 116 ");
            return true;
        }
        if (acsArgs != null &&(errorCode == -998 || errorCode == 6 ||  errorCode == -989)) {
            Bundle sessionHandle = PlayerSession.getInstance().getBundle();
            String detailMsg = acsArgs.msg;
            // Requires both substrings, so "RTSA 116" matches. The latch is set only after the
            // notification has been dispatched.
            if (!TextUtils.isEmpty(detailMsg) && detailMsg.contains("RTSA") && detailMsg.contains("116")) {
                LogUtil.debug("Rtsa501Helper"," onRtsa116Error 116 ");
                NotifyDispatcher.getInstance().notifyError(sessionHandle,String.format("onRtsa116Error (%s ) 多端登录互踢提示弹窗！(正常) ", errorCode + acsArgs.msg));
                this.rtsa116InProgress = true;
                return true;
            }
        }
        return false;
    }
}
