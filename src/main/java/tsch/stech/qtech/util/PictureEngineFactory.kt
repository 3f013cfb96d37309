/*
 * Builds the engines a picture selector needs: a permission interceptor, square crop options, a
 * crop engine that starts UCrop, and a compression engine backed by Luban. Each factory call
 * returns a new object. Nothing is shared between these objects except the options that a crop
 * engine is built with.
 */
package tsch.stech.qtech.util

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yalantis.ucrop.UCrop
import top.zibin.luban.Luban

/**
 * PictureSelector 引擎工厂类
 *
 * 提供创建 PictureSelector 各种引擎的工具方法。
 */
object PictureEngineFactory {

    /**
     * 创建权限拦截器
     */
    fun createPermissionInterceptor(): OnPermissionsInterceptListener {
        return object : OnPermissionsInterceptListener {
            override fun hasPermissions(fragment: Fragment?, permissionArray: Array<String>?): Boolean {
                return FlavorsUtil.hasAnyPermission(permissionArray)
            }

            override fun requestPermission(
                fragment: Fragment?,
                permissionArray: Array<String>?,
                call: OnRequestPermissionListener?
            ) {
                // With no permissions, or with no fragment below, the method returns without
                // calling the listener back.
                if (permissionArray == null) {
                    return
                }
                // CAMERA goes through the photo permission check; any other set, such as the
                // gallery's read permissions, is asked for at once and answered once.
                for (s in permissionArray) {
                    // The loop handles at most one non-camera entry, because that branch returns.
                    // For example, [READ, CAMERA] asks RxPermissions for both together and never
                    // reaches the CAMERA branch.
                    when (s) {
                        android.Manifest.permission.CAMERA -> {
                            if (null == fragment) {
                                return
                            }
                            val flavorsUtil = FlavorsUtil
                            val result = flavorsUtil.checkPhotoPermission(
                                fragment.requireActivity()
                            ) { call?.onCall(arrayOf(s), it) }
                            // Held already, the check calls nothing back, so the listener is told
                            // here; otherwise the callback brings the user's answer, either way.
                            if (result && call != null) {
                                call.onCall(arrayOf(s), result)
                            }
                        }
                        else -> {
                            if (null == fragment) {
                                return
                            }
                            // RxPermissions emits one combined result, which is true only if every
                            // permission in the array is granted.
                            RxPermissions(fragment.requireActivity()).request(*permissionArray)
                                .subscribe { call?.onCall(permissionArray, it) }
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * 创建裁剪选项（正方形裁剪）
     *
     * @param circleDimmedLayer 是否显示圆形遮罩
     */
    fun createCropOptions(circleDimmedLayer: Boolean): UCrop.Options {
        val options = UCrop.Options()
        // A fixed 1:1 aspect with no frame, grid or free-style resizing keeps the crop area a
        // fixed square.
        options.setFreeStyleCropEnabled(false)
        options.setShowCropFrame(false)
        options.setShowCropGrid(false)
        options.withAspectRatio(1f, 1f)
        // When true, the dimmed area outside the crop is drawn around a circle instead of a
        // square.
        options.setCircleDimmedLayer(circleDimmedLayer)
        return options
    }

    /**
     * 创建裁剪文件引擎
     *
     * @param options UCrop 配置选项
     */
    fun createCropFileEngine(options: UCrop.Options): CropFileEngine {
        // Each crop request from the selector goes to startCrop with these same options.
        return CropFileEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
            startCrop(options, fragment, srcUri, destinationUri, dataSource, requestCode)
        }
    }

    /**
     * 启动图片裁剪
     */
    private fun startCrop(
        cropOptions: UCrop.Options,
        fragment: Fragment?,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String?>?,
        requestCode: Int
    ) {
        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
        uCrop.withOptions(cropOptions)
        uCrop.setImageEngine(CropImageEngine())
        // A null fragment throws here; the crop result returns to that fragment under requestCode.
        uCrop.start(fragment!!.requireActivity(), fragment, requestCode)
    }

    /**
     * 创建压缩文件引擎
     */
    fun createCompressEngine(): CompressFileEngine {
        // Every compress request builds a new Luban task, and its per-file results go back through
        // CompressCallbackAdapter.
        return CompressFileEngine { activity, source, call ->
            compressImages(activity, source, call)
        }
    }

    /**
     * 压缩图片列表
     */
    private fun compressImages(
        activity: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        // ignoreBy(0) sets the size threshold to zero, so every image is compressed, however
        // small.
        Luban.with(activity)
            .load(source)
            .ignoreBy(0)
            .setCompressListener(CompressCallbackAdapter(call))
            .launch()
    }
}
