/*
 * Callbacks through which a screen receives an error text, a LoginData after login, a LoginBean
 * for binding an account, and fetched UserData.
 */
package tsch.stech.qtech.for_.do_.login_view;

import com.dalsalor.yiyuan.bean.login.LoginBean;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;

public interface BindAccountView {

    void showErrorMsg(String msg);

    void loginSucc(LoginData data);

    void bindAccount(LoginBean loginBean);

    void getUserInfoSucc(UserData data);
}
