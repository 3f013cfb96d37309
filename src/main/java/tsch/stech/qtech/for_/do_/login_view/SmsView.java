/*
 * PasswordSmsPresenter reports through these callbacks: errors, sent SMS or voice codes, and the
 * verification string from a code check.
 */
package tsch.stech.qtech.for_.do_.login_view;

public interface SmsView {

    void showErrorMsg(String msg);

    void sendSMSSucc(String msg);

    void authSucc(String data);

    void sendVoiceSucc();
}
