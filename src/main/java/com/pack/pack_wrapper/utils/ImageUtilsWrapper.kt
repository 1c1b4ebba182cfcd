/*
 * Builds Luban image-compression jobs and wraps them as RxJava Observables. Compression runs
 * synchronously through Builder.get() when the Observable is subscribed, on whatever scheduler the
 * caller picks. Output goes into targetDir, and files under ignoreKb kilobytes are skipped.
 */
package com.pack.pack_wrapper.utils

import android.content.Context

import com.pack.pack_wrapper.config.FileConfig

import io.reactivex.Observable

import java.io.File

import top.zibin.luban.Luban

object ImageUtilsWrapper {
    fun imageFiles2CompressObservable(context: Context, photoFiles: List<File>, ignoreKb: Int = 100, focusAlpha: Boolean = false, targetDir: File = FileConfig.getImageSaveDir(context)): Observable<List<File>> {
        return lubanBuiler2Observable(defaultLubanBuildr(context, photoFiles, ignoreKb, focusAlpha, targetDir))
    }

    fun imageFiles2CompressObservable(context: Context, photoFile: File,ignoreKb:Int=100,focusAlpha:Boolean = false,targetDir: File = FileConfig.getImageSaveDir(context)): Observable<File> {
        // The single-file variant compresses a one-element list and emits its first result.
        return lubanBuiler2Observable(defaultLubanBuildr(context, listOf(photoFile),ignoreKb,focusAlpha,targetDir)).map {
                        return@map it[0]
                    }
    }

    fun defaultLubanBuildr(context: Context, photoFiles: List<File>, ignoreKb: Int = 100, focusAlpha: Boolean = false, targetDir: File = FileConfig.getImageSaveDir(context)): Luban.Builder {
        return Luban.with(context).load(photoFiles).setTargetDir(targetDir.path).ignoreBy(ignoreKb).setFocusAlpha(focusAlpha)
    }

    fun lubanBuiler2Observable(builer: Luban.Builder): Observable<List<File>> {
        // just(1) only supplies one item to map over, so get() waits until subscription and any
        // IOException it throws reaches onError.
        return Observable.just(1).map{
            return@map builer.get();
        }
    }
}
