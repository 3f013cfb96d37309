/*
 * Asks for storage, camera and audio permissions at runtime and shows the dialogs that go with
 * them: an explanation dialog before the system prompt, and a settings dialog once a request
 * fails. Each request goes through RxPermissions. A denial is saved under a PrefStore flag, and
 * later calls read these flags to skip the system prompt and go straight to the settings dialog.
 * Results come back through Boolean callbacks, often after the dialog is closed. The Boolean
 * return values only describe the state at call time.
 */
package com.dalsalor.yiyuan.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.dialog.PermissionAudioSettingDialog
import com.dalsalor.yiyuan.dialog.PermissionAuthDialog
import com.dalsalor.yiyuan.dialog.PermissionSettingDialog
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.util.PrefStore
import com.growingio.android.sdk.autoburry.VdsAgent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.norteria.yiyuan.R
import io.reactivex.disposables.Disposable

/**
 * 权限申请及相关弹窗。
 */
object FlavorsUtil {


    /**
     * PrefStore keys for the denial flags. They are set to true on a denial, and no method in this
     * file clears them, so one denial sends every later request for that permission to the
     * settings path.
     */
    private const val PERMISSION_PHOTO_DENIED = "permission_photo_denied_key"
    private const val PERMISSION_STORAGE_DENIED = "permission_storage_denied_key"
    private const val PERMISSION_RECORD_AUDIO_DENIED = "permission_record_audio_denied_key"

    /**
     * Type codes passed to PermissionAuthDialog and matched in showPermissionAuthDialog. Any other
     * value makes the callback receive false.
     */
    private const val PERMISSION_TYPE_STORAGE = 1
    private const val PERMISSION_TYPE_PHOTO = 2
    private const val PERMISSION_TYPE_RECORD_AUDIO = 3

    /**
     * 依次申请存储、相机、录音权限。
     *
     * @param callback 申请结果回调。
     *
     * @return 调用时是否已有权限。
     */
    fun requestAllPermissions(activity: Activity, callback: (Boolean) -> Unit): Boolean {
        // 已有权限时直接返回。
        if (arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            ).all { hasPermission(it) }
        ) {
            // Storage, camera and audio are all granted here.
            return true
        }

        // 之前拒绝过任一权限时，直接提示前往设置。
        if (PrefStore.getBoolean(PERMISSION_PHOTO_DENIED, false)
            || PrefStore.getBoolean(PERMISSION_STORAGE_DENIED, false)
            || PrefStore.getBoolean(PERMISSION_RECORD_AUDIO_DENIED, false)
        ) {
            // One earlier denial of any of the three permissions is enough to skip the system
            // prompts entirely.
            showAudioSettingDialog(activity)
            callback(false)
            return false
        }

        // The requests are chained in the order storage, camera, audio. Each step starts only
        // after the previous one was granted. The first refusal, or declining the explanation
        // dialog, reports false and shows the audio settings dialog.
        val permissionAuthDialog =
            PermissionAuthDialog(activity, PERMISSION_TYPE_RECORD_AUDIO) { confirm ->
                if (confirm) {
                    requestStorage(activity) {
                        if (it) {
                            requestCameraPermission(activity) { camera ->
                                if (camera) {
                                    requestAudioPermission(activity) {

                                        // The callback runs before the settings dialog, so the
                                        // caller sees the result even if the user then leaves for
                                        // settings.
                                        callback(it)
                                        if (!it) {
                                            showAudioSettingDialog(activity)
                                        }
                                    }
                                } else {
                                    callback(false)
                                    showAudioSettingDialog(activity)
                                }
                            }
                        } else {
                            callback(false)
                            showAudioSettingDialog(activity)
                        }
                    }
                } else {
                    callback(false)
                    showAudioSettingDialog(activity)
                }
            }
        // Every dialog in this file is shown and then reported to VdsAgent in the same two steps.
        permissionAuthDialog.show()
        VdsAgent.showDialog(permissionAuthDialog)

        // False here means "not granted yet". The real result comes later through the callback.
        return false
    }

    /**
     * This dialog has no callback to the caller. Confirming only opens the app's system settings
     * page.
     */
    private fun showAudioSettingDialog(activity: Activity) {
        val permissionDialog = PermissionAudioSettingDialog(
            activity
        ) {
            if (it) {
                openAppSettings(activity)
            }
        }
        permissionDialog.show()
        VdsAgent.showDialog(permissionDialog)
    }

    /**
     * 显示 跳转到设置页的弹窗。
     */
    fun showGoSettingDialog(
        activity: Activity,
        isStoragePermission: Boolean,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // The caller gets the user's choice whether or not settings were opened.
        showPermissionSettingDialog(activity, isStoragePermission) { confirm ->
            if (confirm) {
                openAppSettings(activity)
            }
            callback?.invoke(confirm)
        }
    }

    /**
     * 检查存储权限，没权限时根据参数决定是否申请存储权限。
     *
     * @return 有存储权限或不申请时返回 true，发起申请时返回 false
     */
    fun checkStorageOrPrompt(activity: Activity, go2SettingIfNecessary: Boolean): Boolean {
        // When storage is granted, the backup file is written before returning true. When storage
        // is missing and go2SettingIfNecessary is false, the method still returns true, because no
        // request is made.
        return if (LoginHelper.hasStoragePermissions(activity)) {
            LoginHelper.writeBackupFile(activity)
            true
        } else {
            if (go2SettingIfNecessary) {
                // There is no callback here, so the caller never learns the outcome of this
                // request.
                requestStoragePermission(activity)
                false
            } else {
                true
            }
        }
    }

    fun requestCameraPermission(activity: Activity, callback: ((Boolean) -> Unit)?) {
        var disposable: Disposable? = null
        // The cast means this method only works with a FragmentActivity. Any other Activity throws
        // ClassCastException.
        disposable = RxPermissions(activity as FragmentActivity)
            .request(Manifest.permission.CAMERA)
            .subscribe({
                // The subscription is only needed for the single result, so it is dropped once
                // that result arrives.
                disposable?.dispose()
                disposable = null
                if (!it) {
                    // After this flag is set, checkPhotoPermission and requestAllPermissions go to
                    // the settings dialog instead of asking again.
                    PrefStore.putBoolean(PERMISSION_PHOTO_DENIED, true)
                }
                callback?.invoke(it)
            }, {
                callback?.invoke(false)
                showGoSettingDialog(activity, false, callback)
            })
    }

    fun requestStoragePermission(activity: Activity, callback: ((Boolean) -> Unit)? = null) {
        // After an earlier denial, the callback receives false at once, without waiting for the
        // settings dialog to close.
        if (PrefStore.getBoolean(PERMISSION_STORAGE_DENIED, false)) {
            showGoSettingDialog(activity, true)
            callback?.invoke(false)
        } else {
            showPermissionAuthDialog(activity, PERMISSION_TYPE_STORAGE, callback)
        }
    }

    /**
     * 确保有存储权限。
     *
     * 已有权限时会同步回调 `true`，没有时会按 [requestStoragePermission] 的逻辑走。
     */
    fun ensureStoragePermission(activity: Activity, callback: (Boolean) -> Unit) {
        // The callback runs synchronously here, before this method returns.
        if (LoginHelper.hasStoragePermissions(activity)) {
            LoginHelper.writeBackupFile(activity)
            callback(true)
            return
        }

        requestStoragePermission(activity, callback)
    }

    fun requestAudioPermission(activity: Activity, callback: ((Boolean) -> Unit)?) {
        var disposable: Disposable? = null
        disposable = RxPermissions(activity as FragmentActivity)
            .request(Manifest.permission.RECORD_AUDIO)
            .subscribe({
                disposable?.dispose()
                disposable = null
                if (!it) {
                    // After this flag is set, requestAllPermissions shows the settings dialog
                    // instead of the prompt.
                    PrefStore.putBoolean(PERMISSION_RECORD_AUDIO_DENIED, true)
                }
                callback?.invoke(it)
            }, {
                callback?.invoke(false)
                showGoSettingDialog(activity, false, callback)
            })
    }

    /**
     * 检查存储权限，下载缓存未初始化成功时才发起申请。
     */
    fun checkStorageAtStartup(activity: Activity) =
        checkStorageOrPrompt(activity, !BTApp.getInstances().initDownCacheResult)

    private fun openAppSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        // The user's return from the settings screen reaches the activity's onActivityResult with
        // request code 16.
        activity.startActivityForResult(intent, 16)
    }

    private fun requestStorage(activity: Activity, callback: ((Boolean) -> Unit)?) {
        var disposable: Disposable? = null
        // RxPermissions emits a single Boolean for both permissions, and it is true only when both
        // were granted.
        disposable = RxPermissions(activity as FragmentActivity)
            .request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe({
                disposable?.dispose()
                disposable = null

                // Whether to write the backup file depends on a fresh permission check, not on the
                // emitted value.
                if (LoginHelper.hasStoragePermissions(activity)) {
                    LoginHelper.writeBackupFile(activity)
                }

                if (!it) {
                    PrefStore.putBoolean(PERMISSION_STORAGE_DENIED, true)
                }
                callback?.invoke(it)
            }, {
                callback?.invoke(false)
                // Unlike the camera and audio paths, this settings dialog gets no callback, so the
                // caller only receives the false above.
                showGoSettingDialog(activity, true)
            })
    }

    private fun showPermissionAuthDialog(
        activity: Activity,
        permissionType: Int,
        callback: ((Boolean) -> Unit)?
    ) {
        val permissionAuthtDialog =
            PermissionAuthDialog(activity, permissionType) { confirm ->
                if (confirm) {
                    // Only PERMISSION_TYPE_STORAGE reaches this method from
                    // requestStoragePermission. The photo type comes from checkPhotoPermission.
                    when (permissionType) {
                        PERMISSION_TYPE_STORAGE -> requestStorage(activity, callback)
                        PERMISSION_TYPE_PHOTO -> requestCameraPermission(activity, callback)
                        PERMISSION_TYPE_RECORD_AUDIO -> requestAudioPermission(activity, callback)
                        else -> callback?.invoke(false)
                    }
                } else {
                    callback?.invoke(false)
                }
            }
        permissionAuthtDialog.show()
        VdsAgent.showDialog(permissionAuthtDialog)
    }

    // 结果取数组中最后一个权限的检查结果
    fun hasAnyPermission(permissions: Array<String>?): Boolean {
        // A null or empty array leaves the result at false.
        var anyPermission = false
        permissions?.forEach {
            anyPermission = hasPermission(it)
        }
        return anyPermission
    }

    fun hasPermission(permission: String): Boolean {
        // The application context is used, so the check does not need an Activity.
        return ContextCompat.checkSelfPermission(
            BTApp.getContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun showPermissionSettingDialog(
        activity: Activity,
        isStoragePermission: Boolean,
        callback: ((Boolean) -> Unit)?
    ) {
        // Only storage gets its own texts. Camera and audio both use the non-storage title and
        // content.
        val title = if (isStoragePermission) {
            ResExpFun.getString2(R.string.photo_setting_tip_title1)
        } else {
            ResExpFun.getString2(R.string.photo_setting_tip_title)
        }
        val content = if (isStoragePermission) {
            ResExpFun.getString2(R.string.photo_setting_tip_content1)
        } else {
            ResExpFun.getString2(R.string.photo_setting_tip_content)
        }

        val permissionSettingDialog =
            PermissionSettingDialog(activity, title, content) {
                // The callback receives true when the user confirms going to settings, not when
                // the permission is granted.
                callback?.invoke(it)
            }
        permissionSettingDialog.show()
        VdsAgent.showDialog(permissionSettingDialog)
    }

    /**
     * 检查相机权限，没权限时，之前拒绝过则提示前往设置，否则弹出授权说明弹窗
     */
    fun checkPhotoPermission(
        activity: Activity,
        callback: ((Boolean) -> Unit)? = null
    ): Boolean {
        // Returns true only when the camera is already granted. Both other branches return false,
        // even if the callback later reports a grant.
        return if (LoginHelper.hasCameraPermission(activity)) {
            true
        } else {
            if (PrefStore.getBoolean(PERMISSION_PHOTO_DENIED, false)) {
                // The callback receives false as soon as the settings dialog opens, and the
                // dialog's own result is not passed on.
                showGoSettingDialog(activity, false)
                callback?.invoke(false)
            } else {
                showPermissionAuthDialog(activity, PERMISSION_TYPE_PHOTO, callback)
            }

            false
        }
    }

}
