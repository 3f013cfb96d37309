package tsch.ste.sq.http;

import com.bytedance.applog.network.RangersHttpException;

import java.util.Map;

/**
 * HTTP 客户端接口
 */
public interface HttpClient {
    /** POST 字节流 body */
    String postString(String strUrl, byte[] body, String contentType) throws RangersHttpException;
    /** POST 带头的请求 */
    String postWithHeaders(String strUrl, byte[] body, Map<String, String> headers) throws RangersHttpException;
    /** POST 返回字节数组 */
    byte[] postForBytes(String strUrl, byte[] body, Map<String, String> headers) throws RangersHttpException;
    /** GET 请求 */
    String get(String strUrl, Map<String, String> headers) throws RangersHttpException;
}
