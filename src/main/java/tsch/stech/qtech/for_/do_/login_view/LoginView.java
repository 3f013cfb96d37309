/*
 * Callbacks for a login screen: errors, LoginData after login, sent SMS or voice codes, a
 * LoginBean passed through toBindAct, and fetched UserData.
 */
package tsch.stech.qtech.for_.do_.login_view;

import com.dalsalor.yiyuan.bean.login.LoginBean;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;

public interface LoginView {

    void showErrorMsg(String msg);

    void loginSucc(LoginData data);

    void sendVoiceSucc();

    void toBindAct(LoginBean userID);

    void getUserInfoSucc(UserData data);

    void sendSMSSucc(String msg);
}
