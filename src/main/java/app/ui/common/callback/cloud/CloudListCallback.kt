/*
 * Delivers the cloud device list as a mutable ArrayList of Strings, or otherwise an error message.
 */
package app.ui.common.callback.cloud

interface CloudListCallback {
    fun onCloudList(cloudDeviceList: ArrayList<String>)
    fun onError(message: String)
}
