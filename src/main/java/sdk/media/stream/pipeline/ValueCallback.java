/*
 * Generic single-method callback that receives one value, the type held in the players' callbacks
 * map.
 */
package sdk.media.stream.pipeline;

public interface ValueCallback<T> {
    void onValue(T value);
}
