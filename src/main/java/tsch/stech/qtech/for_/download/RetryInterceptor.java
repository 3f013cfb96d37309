/*
 * OkHttp interceptor that resends the same request while the response is unsuccessful, up to
 * maxRetry extra times. It pauses 1.5 seconds between attempts and logs each failed response.
 */
package tsch.stech.qtech.for_.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import tsch.stech.qtech.util.HttpLogger;

//OKHTTP retry Interceptor
public class RetryInterceptor  implements Interceptor {
    public int maxRetry;//最大重试次数

    public RetryInterceptor(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int retryCount = 0;//假如设置为3次重试的话，则最大可能请求4次（默认1次+3次重试）
        System.out.println("retryNum=" + retryCount);
        Response response = chain.proceed(request);
        // isSuccessful accepts only 2xx codes. An IOException from proceed leaves intercept
        // without a retry, and a maxRetry of 0 or less means a single attempt.
        while (!response.isSuccessful() && retryCount < maxRetry) {
            HttpLogger.logResponse(response);
            retryCount++;
            // retry the request

            try {
                Thread.sleep(500*3);
            } catch (InterruptedException e) {
                // The interrupt is only printed, and the next attempt follows at once.
                e.printStackTrace();
            }
            response = chain.proceed(request);
        }
        return response;
    }

}
