/*
 * NameAuthPresenter reports through these callbacks: errors, a passed real-name check through
 * verifySucc, and an accepted name change through setNewSucc.
 */
package tsch.stech.qtech.for_.else_.account_view;

public interface NameAuthView {
    void showErrorMsg(String msg);

    void verifySucc();

    void setNewSucc();
}
