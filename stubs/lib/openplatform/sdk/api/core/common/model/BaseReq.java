// Stand-in for the Douyin open-platform SDK (its common model under the package name the code uses): a request to the platform.
package lib.openplatform.sdk.api.core.common.model;

public abstract class BaseReq {
    public abstract int getType();
}
