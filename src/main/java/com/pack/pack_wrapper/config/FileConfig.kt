/*
 * Finds and creates storage directories under a root folder named from the configured
 * fileRootPath. getRootDir picks a base directory, appends root and creates it if it is missing.
 * getFileDirs adds a child folder in the same way, and the three shortcut methods supply fixed
 * child names. root is read from PackConfig when the object first loads, so PackConfig.init must
 * run first.
 */
package com.pack.pack_wrapper.config

import android.content.Context
import android.os.Environment
import android.util.Log
import java.io.File

object FileConfig {
    val TAG: String = this::class.java.simpleName

    /**
     * A relative path appended to the base directory; for example, fileRootPath "app" gives
     * com/app.
     */
    private val root = "com/${PackConfig.configModel.fileRootPath}"

    private val file_temp_save = "temp"
    private val file_image_save = "image"
    private val file_download = "download"

    @Deprecated("When an app targets {@link android.os.Build.VERSION_CODES#Q}, the path returned from this " +
        "method is no longer directly accessible to apps.")
    private fun getRootExternalStorage(): File? {
        Environment.getExternalStorageState()
        // sd卡根目录不再使用，始终返回null以回退到沙盒目录
        Log.e(TAG,"在构建版本大于Q时禁止使用sd卡，请访问沙盒目录")
        return null
    }

    private fun getRootSandbox(context: Context, cacheDir: Boolean = false): File {
        val rootDir = if (cacheDir) {
            context.cacheDir
        } else {
            // getExternalFilesDir returns null when shared storage is unavailable, and in that
            // case internal filesDir is used instead.
            context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) ?: let {
                Log.e(TAG, "读取getExternalFilesDir失败，直接读取沙盒")
                context.filesDir
            }
        }
        return rootDir
    }

    fun getRootDir(context: Context, sandBox: Boolean = true): File {
        // sandBox=false asks for the external root, which always comes back null, so both branches
        // end at the same sandbox base.
        return File(if (!sandBox) {
            val rootExternalStorage = getRootExternalStorage()
            rootExternalStorage ?: let {
                Log.e(TAG, "获取sd卡根目录失败，为null；自动切换到使用沙盒根目录")
                getRootSandbox(context)
            }
        } else {
            getRootSandbox(context)
        }, root).apply {
            if (!exists()) {
                // The result of mkdirs is only logged, so a failure here does not stop the File
                // from being returned.
                val mkdir = mkdirs()
                Log.d(TAG, "getParentFile: $mkdir")
            }
        }
    }

    /**
     * sandBox defaults to false here but to true in getRootDir; both settings resolve to the same
     * sandbox base.
     */
    fun getFileDirs(context: Context, childPath: String, sandBox: Boolean = false): File {
        return File(getRootDir(context, sandBox), childPath).apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    fun getTempSaveDir(context: Context) = getFileDirs(context, file_temp_save, false)

    fun getImageSaveDir(context: Context, sandBox: Boolean = true) =
        getFileDirs(context, file_image_save, sandBox)

    fun getDownloadSaveDir(context: Context, sandBox: Boolean = true) =
        getFileDirs(context, file_download, sandBox)
}
