/*
 * Opens the system share chooser for either text or a file URI, optionally limited to apps whose
 * package is in packnamefilter. Text wins when both are given; with neither, the method returns
 * false without starting anything. When filtered targets exist, the first becomes the chooser's
 * main intent and the rest go in EXTRA_INITIAL_INTENTS. Otherwise the generic send intent is used.
 */
package com.pack.pack_wrapper.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable

import com.pack.pack_wrapper.config.UriConfig

import java.io.File

object ShareConfig {
    @JvmOverloads
    fun shareSystemImageOrTxt(context: Context,
                              shareFilePaths: File? = null, shareText: String? = null,
                              title: String = "选择分享应用",
                              noFilterFile:Boolean=false,
                              packnamefilter: List<String>? = null): Boolean {
        val uri: Uri? = if (shareFilePaths==null) null else UriConfig.getUri(shareFilePaths,context);
        val targetShareIntents = ArrayList<Intent>();
        var shareIntent = android.content.Intent();
        shareIntent.action = android.content.Intent.ACTION_SEND
        if (shareText != null) {
            shareIntent.type = "text/plain"
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText)
        } else if (uri != null) {
            // noFilterFile widens the MIME type so that non-image files can be offered.
            shareIntent.type = if (noFilterFile) "*/*" else "image/*"//分享图片
            shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri as Parcelable)
        } else
            return false;

        if (packnamefilter!=null) {
            // Matching is by package only, so each activity of a listed package that handles the
            // send intent becomes its own explicit target.
            val resInfo = context.packageManager.queryIntentActivities(shareIntent, 0)
            if (!resInfo.isEmpty()) {
                for (info in resInfo)
                    info.activityInfo.packageName.let {
                        if (packnamefilter.contains(it)){
                            val targetedShare = android.content.Intent(android.content.Intent.ACTION_SEND)
                            targetedShare.type = shareIntent.type
                            if (shareText != null) {
                                targetedShare.putExtra(android.content.Intent.EXTRA_TEXT, shareText)
                            } else{
                                targetedShare.putExtra(android.content.Intent.EXTRA_STREAM, uri as Parcelable?)
                            }

                            targetedShare.component = ComponentName(it, info.activityInfo.name)
                            targetShareIntents.add(targetedShare);
                        }

                    }

            }
        }

        // If packnamefilter is null or matches nothing, the chooser falls back to every app that
        // handles shareIntent.
        val chooserIntent = android.content.Intent.createChooser(if (targetShareIntents.isNotEmpty()) targetShareIntents.removeAt(0) else shareIntent, title)
        chooserIntent.putExtra(android.content.Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toTypedArray())
        context.startActivity(chooserIntent)
        return true;
    }
}
