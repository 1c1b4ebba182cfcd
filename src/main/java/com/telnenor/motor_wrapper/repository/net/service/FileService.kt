/*
 * Builds and sends file uploads through Retrofit with RxJava Observables. The interface declares
 * three multipart or form endpoints, and the companion turns File lists into MultipartBody parts
 * with files2MultipartBodyList before calling them through MotorServiceWrapper.fileService. Image
 * uploads may first go through a compression observable, while the dynamic-URL upload adds form
 * fields and maps its single-item reply into the list shape. Every result is an unsubscribed
 * Observable, which is either returned or handed to a PermissionsCallBack.
 */
package com.telnenor.motor_wrapper.repository.net.service

import android.content.Context
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.ApiFileImage
import com.telnenor.motor_wrapper.model.ApiUploadParam
import com.telnenor.motor_wrapper.repository.net.MotorServiceWrapper
import com.pack.pack_wrapper.utils.ImageUtilsWrapper
import io.reactivex.Observable
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * Keeps Kotlin from writing wildcard types into these methods' Java signatures, so Retrofit reads
 * List<MultipartBody.Part> and Map<String, Any> as they are declared.
 */
@JvmSuppressWildcards
interface FileService {

    /**文件上传**/
    @Multipart
    @POST("v1/5d5fa8984f0c2")
    fun postPhotoFile(@Part parts: List<MultipartBody.Part>): Observable<ApiBase<List<ApiFileImage>>>

    /**获取上传参数**/
    @FormUrlEncoded

    @POST("v1/5f432f5063d66")
    fun getUploadParams(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiUploadParam>>

    /**动态地址上传**/
    @Multipart
    @POST
    fun uploadToAliyun(@Url url: String, @Part parts: List<MultipartBody.Part>): Observable<ApiBase<ApiFileImage>>

    companion object {
        /**
         * 文件上传(用实体类包装写法)
         */
        @Deprecated("使用 uploadImageFilesObservable()")
        fun uploadImageFilesObservableByPermissions(
            context: Context,
            imageFiles: List<File>,
            permissionsCallBack: PermissionsCallBack,
            compress: Boolean = true
        ) {
            // This only forwards the Observable and subscribes to nothing, so the callback decides
            // whether the upload runs.
            permissionsCallBack.filesObservable(uploadImageFilesObservable(context, imageFiles, compress))
        }

        fun uploadImageFilesObservable(context: Context, imageFiles: List<File>, compress: Boolean = true): Observable<ApiBase<List<ApiFileImage>>> {
            // When compress is false, the files go straight to postPhotoFile. Otherwise each list
            // emitted by imageFiles2CompressObservable starts its own upload through flatMap, so
            // several emissions mean several requests.
            return if (compress.not()) {
                uploadFileObservable(imageFiles)
            } else {
                ImageUtilsWrapper.imageFiles2CompressObservable(context, imageFiles)
                    .flatMap {
                        uploadFileObservable(it)
                    }
            }
        }

        /**
         * 文件上传(用实体类包装写法)
         */
        private fun uploadFileObservable(files: List<File>): Observable<ApiBase<List<ApiFileImage>>> {
            // Every file is sent with the default part key file[] and media type image/jpg,
            // whatever its real type.
            return files2MultipartBodyList(files)
                .let { MotorServiceWrapper.fileService.postPhotoFile(it) }
        }

        private fun uploadFileMaxObservable(
            url: String,
            map: Map<String, Any>,
            files: List<File>
        ): Observable<ApiBase<ApiFileImage>> {
            // The form fields from map come first, then every file under key file with type
            // video/mp4. Through @Url, the full url replaces the base URL.
            return files2MultipartBodyList(files, "file", "video/mp4",map)
                .let {
                    MotorServiceWrapper.fileService.uploadToAliyun(url, it)
                }
        }

        /**
         *  视频&图片上传
         */
        fun uploadFilesObservableByPermissions(
            url: String,
            map: Map<String, Any>,
            files: List<File>,
            permissionsCallBack: PermissionsCallBack
        ) {
            // Turns the single ApiFileImage reply into the list-typed ApiBase the callback
            // expects. A success wraps data in a one-element list, and anything else goes through
            // ApiBase.newErrorIns.
            permissionsCallBack.filesObservable(uploadFileMaxObservable(url, map,files).map {
                if (it.isSuccess()) {
                    ApiBase.newSuccessIns(listOf(it.data))
                } else {
                    ApiBase.newErrorIns(it)
                }
            })
        }

        /**
         * 将一个文件装配成 MultipartBody.Part 列表
         * @param file 文件
         * @param key key值
         * @param contentType 媒体类型
         */
        fun files2MultipartBodyList(
            file: File,
            key: String = "file[]",
            contentType: String = "image/jpg"
        ): List<MultipartBody.Part> {
            return files2MultipartBodyList(listOf(file), key, contentType)
        }

        /**
         * 将多个文件(及可选的表单字段)装配成 MultipartBody.Part 列表
         * @param files 文件
         * @param key key值
         * @param contentType 媒体类型
         * @param map 附加的表单字段
         */
        fun files2MultipartBodyList(
            files: List<File>, key: String = "file[]",
            contentType: String = "image/jpg",map:Map<String,Any>?=null
        ): List<MultipartBody.Part> {
            // Each field value is sent as the toString() of its map value. OkHttp's
            // MultipartBody.Builder.build() throws IllegalStateException when no part was added,
            // so an empty files list with a null or empty map fails here.
            return MultipartBody.Builder().apply {
                map?.forEach {
                    addFormDataPart(it.key,it.value.toString())
                }
                // All files share the same key, and each part's filename is file.name. A
                // contentType that cannot be parsed gives a null media type rather than an error.
                files.forEach { file ->
                    file.asRequestBody(contentType.toMediaTypeOrNull()).also {
                        addFormDataPart(key, file.name, it)
                    }
                }
            }.build().parts
        }

        // Receives the prepared upload Observable. Both callback-based entry points deliver it
        // through filesObservable.
        interface PermissionsCallBack {
            fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>)
        }
    }

}
