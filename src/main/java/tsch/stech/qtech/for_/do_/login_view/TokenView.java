/*
 * Callbacks that deliver either an error text or a TokenBean result to a screen.
 */
package tsch.stech.qtech.for_.do_.login_view;

import com.dalsalor.yiyuan.bean.sdklogin.TokenBean;

public interface TokenView {

    void showErrorMsg(String msg);

    void getTokenData(TokenBean data);
}
