/*
 * Packages a MainActivity and a CheckVerBean into a no-argument Kotlin function that passes the
 * stored version to activity.updateDownloadApk when invoked and returns null.
 */
package app.client.core.ui.home.activity;

import com.dalsalor.yiyuan.bean.main.CheckVerBean;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;

import kotlin.jvm.functions.Function0;

public final class CheckVersionTask implements Function0 {

    public final MainActivity activity;
    public final CheckVerBean version;


    public CheckVersionTask(MainActivity activity, CheckVerBean version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public final Object invoke() {
        activity.updateDownloadApk(version);
        return null;
    }
}
