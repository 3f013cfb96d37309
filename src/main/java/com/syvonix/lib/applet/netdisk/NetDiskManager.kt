/*
 * Uploads a file to the store's net disk, either as one multipart request or as a chain of
 * fixed-size slices that all share one random origin id. uploadFile works out the slice count from
 * the configured slice size and picks the path. The slice path reads one slice from disk, sends
 * it, and starts the next index from the asynchronous Retrofit callback, so slices go strictly one
 * after another. Only the response to the last slice reaches onSuccess, and any failed request or
 * not-ok body ends the chain through onError.
 */
package com.syvonix.lib.applet.netdisk

import com.syvonix.lib.applet.rest.api.AppletStoreApiProvider
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import java.io.File
import java.io.FileInputStream
import java.math.BigDecimal
import java.util.UUID
import kotlin.math.min
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetDiskManager private constructor() {

    companion object {
        const val UPLOAD_SLICE_SIZE_DEFAULT: Int = 1024 * 1024 // 1M

        @JvmStatic
        val instance: NetDiskManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetDiskManager() }
    }

    // Number of slices, rounded up
    private fun calculationSliceCount(fileSize: Long, slice: Int): Int {
        // Keeps no decimals and rounds up, e.g. 2,500,000 bytes at 1,048,576 per slice is 2.38, so
        // 3. A zero-byte file gives 0, which uploadFile sends as a single piece, and a slice size
        // of zero makes divide throw ArithmeticException.
        return BigDecimal(fileSize).divide(BigDecimal(slice), 0, BigDecimal.ROUND_UP).toInt()
    }

    private fun uploadFileUsingOnePiece(
            finStoreConfig: FinStoreConfig,
            originId: String,
            file: File,
            onSuccess: ((NetDiskUploadResponse) -> Unit),
            onError: ((String) -> Unit)
    ) {
        val finStoreConfigStr = gSon.toJson(finStoreConfig)
        val fileBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val filePart = MultipartBody.Part.createFormData("file", file.name, fileBody)

        // Sent as slice 1 of 1, so the server gets the whole file in one request under the new
        // origin id.
        AppletStoreApiProvider.getApi().uploadFinStoreFileWithSlice(finStoreConfigStr, 1, 1, originId,
                filePart = filePart).enqueue(object : Callback<ApiResponse<NetDiskUploadResponse>> {
            override fun onFailure(call: Call<ApiResponse<NetDiskUploadResponse>>, t: Throwable) {
                FLog.d("RestUtil", "request onFailure:" + t.localizedMessage)
                onError(t.localizedMessage ?: "Unexpected exception")
            }

            override fun onResponse(call: Call<ApiResponse<NetDiskUploadResponse>>, response: Response<ApiResponse<NetDiskUploadResponse>>) {
                if (response.isSuccessful) {
                    val resp = response.body() as ApiResponse<NetDiskUploadResponse>
                    if (resp.isOk() && resp.data != null) {
                        onSuccess(resp.data!!)
                    } else {
                        onError(resp.errMsg)
                    }
                } else {
                    FLog.d("RestUtil", "response is not successful:" + response)
                    val error = ApiError.convert(response)
                    // Prefers the parsed error message and falls back to the raw body text when
                    // that message is blank.
                    val errorMessage = if (error.errorMsg.isBlank()) error.bodyError else error.errorMsg
                    val ex = Throwable(errorMessage)
                    onError(ex.localizedMessage ?: "Unexpected exception")
                }
            }
        })
    }

    private fun uploadFileUsingSlice(
        finStoreConfig: FinStoreConfig,
            sliceCount: Int,
            sliceSize: Int,
            index: Int,
            originId: String,
            file: File,
            onSuccess: ((NetDiskUploadResponse) -> Unit),
            onError: ((String) -> Unit)
    ) {
        val fileSize = file.length()
        // Indexes are 1-based, so slice 3 of 1,048,576-byte slices starts at byte 2,097,152.
        val skip = (index - 1) * sliceSize.toLong()
        val fileInputStream = FileInputStream(file)
        // Only the last slice can be shorter: for a 2,500,000-byte file, slice 3 gets min(402,848,
        // 1,048,576) = 402,848 bytes.
        val buffer = ByteArray(min((fileSize - skip).toIntSafety(), sliceSize))
        // use closes the stream once the slice is read, before the request is queued.
        fileInputStream.use {
            it.skip(skip)
            it.read(buffer)
        }

        val finStoreConfigStr = gSon.toJson(finStoreConfig)
        val fileBody = buffer.toRequestBody("application/octet-stream".toMediaTypeOrNull())
        val filePart = MultipartBody.Part.createFormData("file", file.name, fileBody)

        AppletStoreApiProvider.getApi().uploadFinStoreFileWithSlice(finStoreConfigStr, sliceCount, index, originId,
                filePart = filePart).enqueue(object : Callback<ApiResponse<NetDiskUploadResponse>> {
            override fun onResponse(call: Call<ApiResponse<NetDiskUploadResponse>>, response: Response<ApiResponse<NetDiskUploadResponse>>) {
                if (response.isSuccessful) {
                    val resp = response.body() as ApiResponse<NetDiskUploadResponse>
                    if (resp.isOk() && resp.data != null) {
                        // The next slice is sent only after this one succeeds. Responses for
                        // earlier slices are dropped, and only the final slice's data goes to
                        // onSuccess.
                        if (index < sliceCount) {
                            uploadFileUsingSlice(finStoreConfig, sliceCount, sliceSize, index + 1, originId, file, onSuccess, onError)
                        } else {
                            onSuccess(resp.data!!)
                        }
                    } else {
                        onError(resp.errMsg)
                    }
                } else {
                    FLog.d("RestUtil", "response is not successful:" + response)
                    val error = ApiError.convert(response)
                    val errorMessage = if (error.errorMsg.isBlank()) error.bodyError else error.errorMsg
                    val ex = Throwable(errorMessage)
                    onError(ex.localizedMessage ?: "Unexpected exception")
                }
            }

            override fun onFailure(call: Call<ApiResponse<NetDiskUploadResponse>>, t: Throwable) {
                FLog.d("RestUtil", "request onFailure:" + t.localizedMessage)
                onError(t.localizedMessage ?: "Unexpected exception")
            }

        })

    }

    fun uploadFile(
            finStoreConfig: FinStoreConfig,
            file: File,
            onSuccess: ((NetDiskUploadResponse) -> Unit),
            onError: ((String) -> Unit)
    ) {
        // One id per upload call, passed with every slice so the server can group them.
        val originId = UUID.randomUUID().toString()
        val fileSize = file.length()
        // The configured size is capped to Int range because each slice is held in a byte array
        // sized by an Int.
        val sliceSize = finStoreConfig.netDiskUploadSliceSize.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        val sliceCount = calculationSliceCount(fileSize, sliceSize)
        // Zero or one slice (an empty file, or one no larger than a slice) takes the
        // single-request path, which streams the file from disk rather than reading it into a
        // buffer.
        if (sliceCount <= 1) {
            uploadFileUsingOnePiece(finStoreConfig, originId, file, onSuccess, onError)
        } else {
            uploadFileUsingSlice(finStoreConfig, sliceCount, sliceSize, 1, originId, file, onSuccess, onError)
        }
    }

    // Clamps the value to Int.MAX_VALUE
    private fun Long.toIntSafety(): Int {
        return if (this <= Int.MAX_VALUE) {
            this.toInt()
        } else {
            Int.MAX_VALUE
        }
    }
}
