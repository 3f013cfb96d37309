// Stand-in for the Douyin open-platform SDK (its common model under the package name the code uses): a response from the platform.
package lib.openplatform.sdk.api.core.common.model;

public abstract class BaseResp {
    public static final int ERROR_OK = 0;

    public int errorCode;
    public String errorMsg;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == ERROR_OK;
    }
}
