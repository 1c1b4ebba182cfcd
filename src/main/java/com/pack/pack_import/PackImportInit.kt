/*
 * Holds the init hook that PackWrapperInit.init calls first, before any other library setup, with
 * the Application.
 */
package com.pack.pack_import

import android.app.Application

object PackImportInit {
    fun init(application: Application) {
    }
}
