/*
 * Opens the entity's installed app by its package name. If that app is not installed, it shows a
 * toast and sets the status to 0, which isInProgress treats as not in progress.
 */
package app.core.base.module.download.handler;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;

import tsch.stech.qtech.util.AppLogUtil;
import tsch.stech.qtech.util.AppUtils;
import app.core.common.util.ext.StringUtils2;
import tsch.stech.sq.analytics.ToastUtil;

public class LaunchHandler extends DownloadHandler {

    public LaunchHandler(Context context) {
        super(context);
    }

    @Override
    public boolean handle(DownloadEntity entity) {
        // An empty package name returns false and changes nothing, but dispatch ignores that
        // result.
        if (StringUtils2.isEmpty(entity.getPackageName())) {
            AppLogUtil.log(logTag, "启动异常");
            return false;
        }

        AppLogUtil.logLong(logTag, "启动 " +entity.getPackageName());

        if (AppUtils.isAppInstalled(context, entity.getPackageName())) {
            AppUtils.openApp(entity.getPackageName());
        } else {
            ToastUtil.show(context, "游戏已卸载，请重新下载");
            entity.setStatus(0);
        }
        return true;
    }
}
