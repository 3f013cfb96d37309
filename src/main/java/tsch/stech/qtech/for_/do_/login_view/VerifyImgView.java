/*
 * Callbacks that deliver an error text, or a VerifyIMGCodeBean together with a message, to a
 * screen.
 */
package tsch.stech.qtech.for_.do_.login_view;

import com.dalsalor.yiyuan.bean.login.VerifyIMGCodeBean;

public interface VerifyImgView {

    void showErrorMsg(String msg);

    void verifyImgSucc(VerifyIMGCodeBean codeBean, String msg);
}
