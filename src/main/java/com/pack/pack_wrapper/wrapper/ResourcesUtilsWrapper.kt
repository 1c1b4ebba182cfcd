/*
 * Resource lookups that fall back to the app context, random translucent colours and shapes,
 * bitmap export, and URI query parsing. Every bitmap save goes through interBitmap2File into the
 * FileConfig directory. bitmap2File wraps it with optional error handling, and
 * innerSaveImageToGallery adds a MediaStore insert. getUriParams builds on uriParse.
 */
package com.pack.pack_wrapper.wrapper

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.pack.pack_wrapper.config.FileConfig
import java.io.File
import java.io.FileOutputStream
import java.util.HashMap
import java.util.Random

@Suppress("unused")
object ResourcesUtilsWrapper {

    @JvmStatic
    @JvmOverloads
    fun getDrawable(id: Int, context: Context? = null): Drawable {
        // A null drawable becomes a transparent ColorDrawable, so the result is never null.
        return ContextCompat.getDrawable(context ?: Utils.getApp(), id)
            ?: ColorDrawable(Color.TRANSPARENT)
    }

    fun getColor(id: Int, context: Context? = null): Int {
        return ContextCompat.getColor(context ?: Utils.getApp(), id)
    }

    fun getString(id: Int, context: Context? = null): String {
        return (context ?: Utils.getApp()).getString(id)
    }

    /**
     * Single hex digits are padded, so 10 becomes 0A and the result is always six characters.
     */
    fun randRGB(): String {
        val random = Random()
        val r = Integer.toHexString(random.nextInt(256)).uppercase()
        val g = Integer.toHexString(random.nextInt(256)).uppercase()
        val b = Integer.toHexString(random.nextInt(256)).uppercase()

        //判断是不是一位，如果是，高位补0
        return (if (r.length == 1) "0" + r else r) +
                (if (g.length == 1) "0" + g else g) +
                (if (b.length == 1) "0" + b else b)
    }

    fun randomColor(alpha: String = "55"): Int {
        // Builds #AARRGGBB; the default alpha 55 makes the colour partly transparent.
        return Color.parseColor("#" + alpha + randRGB())
    }

    fun createShape(color: Int, cornerDp: Int = 0): GradientDrawable {
        val shape = GradientDrawable().apply {
            // Converts dp to pixels: 8 dp at density 2.0 gives a 16 px radius.
            cornerRadius = cornerDp * Utils.getApp().resources.displayMetrics.density
            setColor(color)
        }
        return shape
    }

    @JvmStatic
    fun createRandomShape(): GradientDrawable {
        return createShape(randomColor())
    }

    /**
     * view 转换 file
     */
    fun view2FilePath(view: View): String? {
        // Null if the view cannot be rendered or the write fails.
        return ImageUtils.view2Bitmap(view)?.let { bitmap2File(it) }?.path
    }

    fun bitmap2File(
        bmp: Bitmap,
        fileName: String = "${System.currentTimeMillis()}.png",
        sandBox: Boolean = true,
        catchException: Boolean = true
    ): File? {
        // With catchException false, write errors reach the caller instead of becoming null.
        if (!catchException) {
            return interBitmap2File(bmp, fileName, sandBox)
        }
        return try {
            interBitmap2File(bmp, fileName, sandBox)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun saveFileImage2Gallery(
        context: Context,
        file: File,
        imgName: String = "${System.currentTimeMillis()}.png"
    ) {
        // Inserts a copy into MediaStore under imgName, then asks the media scanner to scan the
        // original file.
        MediaStore.Images.Media.insertImage(
            context.contentResolver, file.absolutePath,
            imgName, null
        )
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(file)
            ),
        )
    }

    fun uriParse(url: String?): Uri? {
        if (url == null) return null
        var uri: Uri? = null
        try {
            uri = Uri.parse(url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return uri
    }

    fun getUriParams(url: String?): Map<String, String> {
        try {
            val uri: Uri? = uriParse(url)
            // queryParameterNames throws for non-hierarchical URIs, which the catch turns into an
            // empty map; null values are stored as empty strings.
            uri?.let { ur ->
                val queryParameterNames: Set<String> = ur.queryParameterNames
                val values: MutableMap<String, String> = HashMap()
                for (parameterName in queryParameterNames) {
                    values[parameterName] = ur.getQueryParameter(parameterName) ?: ""
                }
                return values
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mapOf()
    }

    private fun innerSaveImageToGallery(
        context: Context, bmp: Bitmap, imgName: String, sandBox: Boolean
    ): File {
        // The file is written first so MediaStore can read it from its path.
        val file = interBitmap2File(bmp, imgName, sandBox)
        saveFileImage2Gallery(context, file, imgName)
        return file
    }

    private fun interBitmap2File(bmp: Bitmap, fileName: String, sandBox: Boolean): File {
        val app = Utils.getApp()
        // An existing file with the same name in that directory is overwritten.
        val dir = FileConfig.getImageSaveDir(app, sandBox)
        val file = File(dir, fileName)
        // use closes the stream even if compress throws, and the exception still propagates.
        FileOutputStream(file).use { fos ->//会把图片写入到out中
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
        }
        return file
    }

}
