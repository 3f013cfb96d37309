/*
 * Single-method callback that delivers one int result to the caller.
 */
package lib.base.core.feature.callback;

public interface IntCallback {
    void onResult(int value);
}
