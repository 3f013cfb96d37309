/*
 * Callback pair that receives string arrays, one method for results and one for denials.
 */
package tsch.new_.sq.callback;

public interface TextResultListener {
    void onResult(String[] results);

    void onDenied(String[] results);
}
