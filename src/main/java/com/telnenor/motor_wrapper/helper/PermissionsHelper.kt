/*
 * Wraps AndPermission runtime requests for several app features, so that each feature call
 * requests its permissions and explains any denial in a dialog. Every feature method builds a
 * request with getDefAndPermission, adds a denial handler that fills in the caller's
 * CenterTemplateDialog through getDefPermissionDialog, and then starts the request. The dialog
 * offers one of two buttons: a retry button that calls the same feature method again, or a
 * settings button when a denied permission is permanently refused. The dialog instance passed in
 * is reused and overwritten on every denial.
 */
package com.telnenor.motor_wrapper.helper

import android.content.Context
import android.view.View
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.yanzhenjie.permission.runtime.PermissionRequest

/**
 * Holds no state apart from the fixed dialog texts below, so its methods depend only on the
 * Context, dialog and callback they are given.
 */
object PermissionsHelper {

    /**
     * The title and button label pairs are shared by all features: the plain pair is for an
     * ordinary denial and the alwayDenied pair is for a permanent refusal.
     */
    val title_def_dialog by lazy { "授权提醒" }
    val ok_def_dialog by lazy { "去授权" }
    val title_def_dialog_alwayDenied by lazy { "授权引导" }
    val ok_def_dialog_alwayDenied by lazy { "去授权页面" }
    /**
     * Message texts come in pairs for each feature, one for an ordinary denial and one for a
     * permanent refusal, and both are passed together into getDefPermissionDialog.
     */
    val content_def_TakeCamera by lazy { "拍照必须授权拍照和写入存储卡权限，否则我们无法继续" }
    val content_alwayDenied_TakeCamera by lazy { "将引导您去打开拍照和写入存储卡权限，否则我们无法继续" }
    val content_def_OpenGallery by lazy { "打开相册必须读取存储卡权限，否则我们无法继续" }
    val content_alwayDenied_OpenGallery by lazy { "将引导您去打开读取存储卡权限，否则我们无法继续" }
    val content_def_Matisse by lazy { "必须有读写存储卡权限和摄像头权限，否则我们无法继续" }
    val content_alwayDenied_Matisse by lazy { "将引导您去打开读写存储卡权限和摄像头权限，否则我们无法继续" }
    val content_def_Audio by lazy { "必须有录音和读写存储卡权限，否则我们无法继续" }
    val content_alwayDenied_Audio by lazy { "将引导您去打开录音和读写存储卡权限，否则我们无法继续" }
    val content_def_Download by lazy { "下载更新必须有读写存储卡权限，否则我们无法继续" }
    val content_alwayDenied_Download by lazy { "将引导您去打开对应权限，否则我们无法继续" }
    val content_def_saveFile by lazy { "保存图片必须读写取存储卡权限，否则我们无法继续" }
    val content_alwayDenied_saveFile by lazy { "将引导您去打开对应权限，否则我们无法继续" }
    val content_def_location by lazy { "必须有定位权限，否则我们将无法获取您的信息" }
    val content_alwayDenied_Location by lazy { "将引导您去打开定位权限，否则我们无法继续" }
    /**
     * The phone-call pair breaks the naming pattern: content_phone_call is the ordinary-denial
     * text and content_phone_call_denied is the permanent-refusal text.
     */
    val content_phone_call by lazy { "需要获取打电话权限" }
    val content_phone_call_denied by lazy { "将引导您去打开打电话权限，否则我们无法继续" }

    /**
     * 获取申请权限对象
     *
     * @param context 上下文对象
     * @param granted 权限申请成功的回调对象
     * @param groups 权限组
     *
     * @return PermissionRequest 权限申请对象
     */
    fun getDefAndPermission(
            context: Context,
            granted: Action<MutableList<String>>,
            vararg groups: String
    ): PermissionRequest {

        // The vararg strings arrive as one Array<String> and are forwarded without spreading, so
        // the library receives them as a single group. This only builds the request, and nothing
        // is asked until the caller calls start().
        return AndPermission.with(context)
                .runtime()
                .permission(groups)
                .onGranted(granted)
    }

    /**
     * 获取申请权限对象
     *
     * @param context 上下文对象
     * @param granted 权限申请成功的回调对象
     * @param groups 权限组
     *
     * @return PermissionRequest 权限申请对象
     */
    fun getDefAndPermission(
            context: Context,
            granted: Action<MutableList<String>>,
            vararg groups: Array<String>
    ): PermissionRequest {

        // Each Array<String> is spread as its own group. For example, the location method passes a
        // two-entry location array plus Permission.Group.STORAGE, which gives two groups. Kotlin
        // picks this overload whenever every argument is an array.
        return AndPermission.with(context)
                .runtime()
                .permission(*groups)
                .onGranted(granted)

    }

    /**
     * 获取权限提示dialog
     *
     * @param permissionDialog 仅初始化的dialog
     * @param context 上下文对象
     * @param deniedList 被拒绝的权限列表
     * @param content_alwayDenied 被永久拒绝时的对话框内容
     * @param content_def 未被永久拒绝时的对话框内容
     * @param onNotAlwaysDeniedOkClickListener 未被永久拒绝时的按钮点击事件
     *
     * @return CenterTemplateDialog 准备好的dialog
     */
    fun getDefPermissionDialog(
            permissionDialog: CenterTemplateDialog,
            context: Context,
            deniedList: MutableList<String>,
            content_alwayDenied: String,
            content_def: String,
            onNotAlwaysDeniedOkClickListener: View.OnClickListener
    ): CenterTemplateDialog {

        // A permanently refused permission no longer brings up the system prompt when asked again,
        // so in that case the dialog leads to the settings page instead of retrying.
        if (AndPermission.hasAlwaysDeniedPermission(context, deniedList)) {
            permissionDialog.setTitle(title_def_dialog_alwayDenied)
            // This button opens the app's permission settings through AndPermission with request
            // code 0 and then closes the dialog. The branch never uses
            // onNotAlwaysDeniedOkClickListener.
            permissionDialog.setOkBtn(ok_def_dialog_alwayDenied) {
                AndPermission.with(context).runtime().setting().start(0)
                permissionDialog.dismiss()
            }
            permissionDialog.setContentTxt(content_alwayDenied)
        } else {
            permissionDialog.setTitle(title_def_dialog)
            // For an ordinary denial, the caller's listener becomes the OK action. Every feature
            // method passes a lambda that re-runs its own request.
            permissionDialog.setOkBtn(ok_def_dialog, onNotAlwaysDeniedOkClickListener)
            permissionDialog.setContentTxt(content_def)
        }
        // Returns the same instance after overwriting its title, button and content, so callers
        // can chain show() on it.
        return permissionDialog
    }

    /**
     * 拍照权限
     *
     * @param permissionDialog 仅初始化的dialog
     * @param context 上下文对象
     * @param granted 权限申请成功的回调对象
     */
    fun takeCameraByPermission(context: Context, permissionDialog: CenterTemplateDialog, granted: Action<MutableList<String>>) {

        // Two single strings select the String-vararg overload. onDenied receives the list of
        // refused permissions, and passing it on lets the dialog tell an ordinary refusal from a
        // permanent one.
        getDefAndPermission(context, granted, Permission.WRITE_EXTERNAL_STORAGE, Permission.CAMERA)
                .onDenied {
                    getDefPermissionDialog(
                            permissionDialog,
                            context,
                            it,
                            content_alwayDenied_TakeCamera,
                            content_def_TakeCamera
                    ) {
                        // A retry starts a fresh request with the same dialog and callback. The
                        // cycle repeats for as long as the user keeps denying and pressing OK.
                        takeCameraByPermission(context, permissionDialog, granted)
                        // The dialog is dismissed only after the new request has been started. A
                        // later denial reconfigures this same instance and shows it again.
                        permissionDialog.dismiss()
                    }.show()
                }
                .start()
    }

    /**
     * 相册权限
     *
     * @param permissionDialog 仅初始化的dialog
     * @param context 上下文对象
     * @param granted 权限申请成功的回调对象
     */
    fun openGalleryByPermission(context: Context, permissionDialog: CenterTemplateDialog, granted: Action<MutableList<String>>) {

        // Gallery access asks only for read access to storage, a single string, so the
        // String-vararg overload applies.
        getDefAndPermission(context, granted, Permission.READ_EXTERNAL_STORAGE)
                .onDenied {
                    getDefPermissionDialog(
                            permissionDialog,
                            context,
                            it,
                            content_alwayDenied_OpenGallery,
                            content_def_OpenGallery
                    ) {
                        openGalleryByPermission(context, permissionDialog, granted)
                        permissionDialog.dismiss()
                    }.show()
                }
                .start()
    }

    /**
     * 录音权限
     *
     * @param permissionDialog 仅初始化的dialog
     * @param context 上下文对象
     * @param granted 权限申请成功的回调对象
     */
    fun takeRecordAudioByPermission(context: Context, permissionDialog: CenterTemplateDialog, granted: Action<MutableList<String>>) {

        // Both arguments are permission groups, so the microphone and storage groups go out as two
        // groups in one request.
        getDefAndPermission(context, granted, Permission.Group.MICROPHONE, Permission.Group.STORAGE)
                .onDenied {
                    getDefPermissionDialog(
                            permissionDialog,
                            context,
                            it,
                            content_alwayDenied_Audio,
                            content_def_Audio
                    ) {
                        takeRecordAudioByPermission(context, permissionDialog, granted)
                        permissionDialog.dismiss()
                    }.show()
                }
                .start()
    }


    /**
     * 下载更新权限
     *
     * @param permissionDialog 仅初始化的dialog
     * @param context 上下文对象
     * @param granted 权限申请成功的回调对象
     */
    fun downloadByPermission(context: Context, permissionDialog: CenterTemplateDialog, granted: Action<MutableList<String>>) {

        // A single storage group array selects the Array overload with exactly one group.
        getDefAndPermission(context, granted, Permission.Group.STORAGE)
                .onDenied {
                    getDefPermissionDialog(
                            permissionDialog,
                            context,
                            it,
                            content_alwayDenied_Download,
                            content_def_Download
                    ) {
                        downloadByPermission(context, permissionDialog, granted)
                        permissionDialog.dismiss()
                    }.show()
                }
                .start()
    }

    /**
     * 保存文件权限
     *
     * @param permissionDialog 仅初始化的dialog
     * @param context 上下文对象
     * @param granted 权限申请成功的回调对象
     */
    fun saveFileByPermission(context: Context, permissionDialog: CenterTemplateDialog, granted: Action<MutableList<String>>) {

        // Saving asks only for write access to storage. The retry and dialog handling match the
        // camera method.
        getDefAndPermission(context, granted, Permission.WRITE_EXTERNAL_STORAGE)
                .onDenied {
                    getDefPermissionDialog(
                            permissionDialog,
                            context,
                            it,
                            content_alwayDenied_saveFile,
                            content_def_saveFile
                    ) {
                        saveFileByPermission(context, permissionDialog, granted)
                        permissionDialog.dismiss()
                    }.show()
                }
                .start()
    }


    /**
     * 定位权限
     *
     * @param permissionDialog 仅初始化的dialog
     * @param context 上下文对象
     * @param granted 权限申请成功的回调对象
     */
    fun getLocationByPermission(context: Context, permissionDialog: CenterTemplateDialog, granted: Action<MutableList<String>>) {

        // The location permissions are wrapped in arrayOf so that both arguments are arrays. A
        // lone string mixed with an array would match neither overload.
        getDefAndPermission(
                context,
                granted,
                arrayOf(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION),
                Permission.Group.STORAGE
        )
                .onDenied {
                    getDefPermissionDialog(
                            permissionDialog,
                            context,
                            it,
                            content_alwayDenied_Location,
                            content_def_location
                    ) {
                        getLocationByPermission(context, permissionDialog, granted)
                        permissionDialog.dismiss()
                    }.show()
                }
                .start()
    }

    /**
     * 拨打电话权限
     *
     * @param permissionDialog 仅初始化的dialog
     * @param context 上下文对象
     * @param granted 权限申请成功的回调对象
     */
    fun getCallByPermission(context: Context, permissionDialog: CenterTemplateDialog, granted: Action<MutableList<String>>) {

        // CALL_PHONE is wrapped in a one-element array for the same reason, which gives two
        // groups: phone call and storage.
        getDefAndPermission(context, granted, arrayOf(Permission.CALL_PHONE), Permission.Group.STORAGE)
                .onDenied {
                    getDefPermissionDialog(
                            permissionDialog,
                            context,
                            it,
                            content_phone_call_denied,
                            content_phone_call
                    ) {
                        // As in every feature method, the granted action is never invoked from the
                        // denial path. It runs only through onGranted on a later request.
                        getCallByPermission(context, permissionDialog, granted)
                        permissionDialog.dismiss()
                    }.show()
                }
                .start()
    }
}
