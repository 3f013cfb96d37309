/*
 * Contract for transforming a byte array under an integer key.
 */
package core.track.codec;

/**
 * 字节处理器接口
 */
public interface BytesProcessor {
    byte[] process(byte[] data, int key);
}
