package com.pack.pack_wrapper.config

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.Utils
import java.io.File

object UriConfig {
    /**
     * Read once when the object first loads, so later changes to PackConfig do not reach it.
     */
    private val File_AUTHORITY = PackConfig.configModel.fileAuthority

    fun getUri(path: String, context: Context = Utils.getApp()): Uri {
        return if (path.startsWith("http")) {
            return Uri.parse(path)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    context,
                    File_AUTHORITY,
                    File(path)
                )
            } else {
                Uri.fromFile(File(path))
            }
        }

    }

    fun getUri(file: File, context: Context = Utils.getApp()): Uri = getUri(file.path, context)
}
