/*
 * Callbacks that deliver errors, LoginData after login, a UserRegcheckBean and fetched UserData to
 * a screen.
 */
package tsch.stech.qtech.for_.do_.login_view;

import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.bean.userinfo.UserRegcheckBean;

public interface UserInfoView {

    void showErrorMsg(String msg);

    void loginSucc(LoginData data);

    void setUserRegcheckBean(UserRegcheckBean checkBean);

    void getUserInfoSucc(UserData data);
}
