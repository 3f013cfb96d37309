package app.core.main.mvp.login.view

import com.dalsalor.yiyuan.bean.login.VerifyIMGCodeBean

/** The screen the picture-captcha check answers: verified for the user, or an error message. */
interface CaptchaView {
    fun verifyImgSucc(bean: VerifyIMGCodeBean, username: String?)
    fun showErrorMsg(msg: String?)
}
