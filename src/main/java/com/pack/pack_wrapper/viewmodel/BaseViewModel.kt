/*
 * Open base ViewModel with no members, for view models to extend.
 */
package com.pack.pack_wrapper.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
}
