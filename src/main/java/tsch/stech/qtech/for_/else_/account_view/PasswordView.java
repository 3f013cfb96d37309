/*
 * PasswordPresenter reports a failed or a successful password update through these two callbacks.
 */
package tsch.stech.qtech.for_.else_.account_view;

public interface PasswordView {
    void showErrorMsg(String msg);

    void fixPWDSucc();
}
