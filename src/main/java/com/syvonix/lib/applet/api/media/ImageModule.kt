/*
 * Routes image requests from an applet to a single ImageModuleHandler, which does the actual work.
 * invoke dispatches by event name to one method per entry in apis(). Activity results go to that
 * same handler, so a picker it starts in chooseImage reports back to the instance that started it.
 * Saving to the photo album first requests the write-photos scope through AppletScopeManager, and
 * the handler is only reached if the scope is granted.
 */
package com.syvonix.lib.applet.api.media

import android.content.Intent
import com.syvonix.lib.applet.api.CallbackApi
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.base.BaseActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.api.ApiListener
import org.json.JSONObject

/**
 * 图片模块
 */
internal class ImageModule(private val mActivity: BaseActivity, private val mApiListener: ApiListener) :
    CallbackApi(mActivity) {

    /**
     * The handler is created on first use and then reused for every call and every activity
     * result, so state kept between a request and its result stays in one place.
     */
    private val imageModuleHandler by lazy { ImageModuleHandler(mActivity, mApiListener) }
    /**
     * This is read once at construction, and its appId keys the scope check in
     * saveImageToPhotosAlbum.
     */
    private val appContext = mApiListener.appContext

    /**
     * These names match the branches in invoke one for one, so adding an event means changing both
     * places.
     */
    override fun apis(): Array<String> {
        return arrayOf(
            "chooseImage",
            "previewImage",
            "previewMedia",
            "compressImage",
            "saveImageToPhotosAlbum"
        )
    }

    /**
     * The result is passed through unchanged, and the handler decides which requestCode belongs to
     * which request.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        callback: ICallback
    ) {
        imageModuleHandler.onActivityResult(requestCode, resultCode, data, callback)
    }

    fun compressImage(param: JSONObject, callback: ICallback) {
        imageModuleHandler.compressImage(param, callback)
    }

    fun chooseImage(
        event: String,
        param: JSONObject,
        callback: CallbackApi.Callback,
    ) {
        FLog.d(TAG, "chooseImage param=$param")
        imageModuleHandler.chooseImage(event = event, param = param, callback = callback)
    }

    fun previewImage(param: JSONObject, callback: ICallback) {
        imageModuleHandler.previewImage(param, callback)
    }

    fun saveImageToPhotosAlbum(event: String, param: JSONObject, callback: ICallback) {
        // A null appId becomes an empty string rather than failing here.
        val scopeManager = AppletScopeManager(context, appContext.appId ?: "")
        val scopeRequest = ScopeRequest()
        scopeRequest.addScope("scope.writePhotosAlbum")
        // The answer arrives in the lambda. On a grant, the manager and request are handed on so
        // the handler can finish the scope flow. On a denial, the refusal for the scope is
        // recorded before the caller gets an auth-deny for this event.
        scopeManager.requestScope(scopeRequest) { isAllowed ->
            if (isAllowed) {
                imageModuleHandler.saveImageToPhotosAlbum(
                    event,
                    param,
                    scopeManager,
                    scopeRequest,
                    callback
                )
            } else {
                scopeManager.authResultCallback("scope.writePhotosAlbum", false)
                callback.authDeny(event)
            }
        }
    }

    fun previewMedia(param: JSONObject, callback: ICallback) {
        imageModuleHandler.previewMedia(param, callback)
    }

    override fun invoke(
        event: String?,
        param: JSONObject?,
        callback: CallbackApi.Callback,
    ) {
        FLog.d(TAG, "invoke event=$event param=$param callback=$callback")
        // A null param fails, as does an unknown event.
        if (param == null) {
            callback.onFail()
            return
        }
        // For example, "compressImage" with param {} reaches compressImage, while an unlisted name
        // such as "foo" falls to the else branch.
        when (event) {
            "chooseImage" -> this.chooseImage(
                event = event,
                param = param,
                callback = callback
            )
            "previewImage" -> this.previewImage(
                param = param,
                callback = callback
            )
            "previewMedia" -> this.previewMedia(
                param = param,
                callback = callback
            )
            "saveImageToPhotosAlbum" -> this.saveImageToPhotosAlbum(event, param, callback)
            "compressImage" -> this.compressImage(param, callback)
            else -> callback.onFail()
        }
    }

    companion object {
        private const val TAG = "ImageModule"
    }

}
