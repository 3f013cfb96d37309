package sdk.engine.core.app.main

/**
 * How an applet was asked to start on its host screen: the start params it was opened with, and
 * how its service is to be loaded.
 */
class LaunchConfig(var startParams: com.syvonix.lib.applet.client.FinAppInfo.StartParams?) {

    /**
     * [isServicePreloaded]: the service was loaded ahead of the launch, so it is loaded once,
     * without retries.
     */
    class LaunchOptions(var isServicePreloaded: Boolean = false)

    val launchOptions: LaunchOptions = LaunchOptions()
}
