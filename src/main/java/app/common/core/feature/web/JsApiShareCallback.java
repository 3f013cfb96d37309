/*
 * Share-dialog callback that only stores the JsApi$2 instance given to its constructor and
 * declares no methods of its own.
 */
package app.common.core.feature.web;

import com.dalsalor.yiyuan.dialog.share.CommonShareDialog;
import com.dalsalor.yiyuan.main.web.JsApi$2;

public final class JsApiShareCallback implements CommonShareDialog.ShareCallback {
    public final JsApi$2 jsApiShare;
    public JsApiShareCallback(JsApi$2 jsApiShare) {
        this.jsApiShare = jsApiShare;
    }
}
