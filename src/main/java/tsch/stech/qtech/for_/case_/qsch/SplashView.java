/*
 * Callbacks that SplashPresenter uses to deliver ad data or an ad error, the resolved channel JSON
 * with a result code, and the protocol version.
 */
package tsch.stech.qtech.for_.case_.qsch;

import com.dalsalor.yiyuan.bean.protcol.ProtocolBean;
import com.dalsalor.yiyuan.bean.splash.ADData;

public interface SplashView {

    /**
     * 获取开屏广告数据回调
     */
    void getAD(ADData adData);

    /**
     * 获取开屏广告数据失败回调
     */
    void getADError(String msg);

    /**
     * 更新渠道号
     *
     * @param spreadChannel 渠道号
     * @param code 错误码
     */
    void updateChannel(String spreadChannel, int code);
    
    /**
     * Receives null when the protocol-version request fails.
     */
    void getProtocolVersion(ProtocolBean protocolBean);
    
}
