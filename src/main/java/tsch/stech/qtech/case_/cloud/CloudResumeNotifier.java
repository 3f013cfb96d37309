/*
 * Sends a fixed onResume notice to the cloud SDK through CloudGameManager, from a lazily created
 * singleton.
 */
package tsch.stech.qtech.case_.cloud;

import android.net.Uri;

import org.json.JSONObject;

/**
 * 云游恢复通知类：向云游戏SDK发送onResume通知
 */
public class CloudResumeNotifier {

    public static volatile CloudResumeNotifier instance = null;

    public static final Uri cloudAppUri = Uri.parse("package://com.zallevan.cloud");

    public static CloudResumeNotifier getInstance(){
        if(instance == null){
            synchronized (CloudResumeNotifier.class){
                if(instance == null){
                    instance = new CloudResumeNotifier();
                }
            }
        }
        return instance;
    }

    /** 向云sdk发送onResume消息 **/
    public void notifyResume(){
        // Builds the notice as JSON text and sends it via CloudGameManager.sendToSdk, creating
        // that manager if needed; any exception is printed and dropped.
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", 10010);
            jsonObject.put("message", "onResume");

            CloudGameManager.getInstance().sendToSdk(jsonObject.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
