/*
 * BindMobilePresenter reports to a screen through these callbacks: errors, a successful bind
 * through fixPWDSucc, and sent SMS or voice codes.
 */
package tsch.stech.qtech.for_.do_.login_view;

public interface BindMobileView {

    void showErrorMsg(String msg);

    void fixPWDSucc();

    void sendSMSSucc(String msg);

    void sendVoiceSucc();
}
