/*
 * Extension functions that build binding helper objects for fragments, activities, dialogs and
 * RecyclerView view holders, with one family for data binding and one for view binding. Most are
 * inline with a reified type parameter, so the generated binding class T reaches the helper as
 * T::class.java without the caller naming it. The Activity data-binding variants are not reified
 * and choose the layout by resource id instead. Optional block and lifecycle arguments are handed
 * to the helper unchanged, and the Dialog data-binding variants also pass the dialog's own
 * layoutInflater.
 */
package com.hi.dhl.binding

import android.app.Activity
import android.app.Dialog
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.databind.ActivityDataBinding
import com.hi.dhl.binding.databind.DialogDataBinding
import com.hi.dhl.binding.databind.FragmentDataBinding
import com.hi.dhl.binding.databind.ViewHolderDataBinding
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.hi.dhl.binding.viewbind.ViewHolderViewBinding

////////////////////////////////////////////////////////////////////////////////////////////////////
// DataBinding

inline fun <reified T : ViewDataBinding> Fragment.databind() = FragmentDataBinding<T>(T::class.java, this)

/**
 * block is noinline because FragmentDataBinding stores it instead of calling it here; it runs
 * once, when the binding is first created.
 */
inline fun <reified T : ViewDataBinding> Fragment.databind(noinline block: T.() -> Unit) = FragmentDataBinding<T>(T::class.java, this, block)

/**
 * Not reified, so no Class object is passed; T is fixed only by the caller's declared type, and
 * the layout comes from resId.
 */
fun <T : ViewDataBinding> Activity.databind(@LayoutRes resId: Int) = ActivityDataBinding<T>(this, resId)

inline fun <reified T : ViewDataBinding> Dialog.databind(@LayoutRes resId: Int) = DialogDataBinding<T>(T::class.java, this.layoutInflater, resId)

fun <T : ViewDataBinding> Activity.databind(@LayoutRes resId: Int, block: T.() -> Unit) = ActivityDataBinding<T>(this, resId, block)

/**
 * Named arguments are needed because DialogDataBinding takes block and lifecycle as separate
 * optional parameters after resId.
 */
inline fun <reified T : ViewDataBinding> Dialog.databind(@LayoutRes resId: Int, noinline block: T.() -> Unit) = DialogDataBinding<T>(T::class.java, this.layoutInflater, resId, block = block)

inline fun <reified T : ViewDataBinding> Dialog.databind(@LayoutRes resId: Int, lifecycle: Lifecycle) = DialogDataBinding<T>(T::class.java, this.layoutInflater, resId, lifecycle = lifecycle)

//////
/**
 * RecyclerView.ViewHolder
 */
inline fun <reified T : ViewDataBinding> RecyclerView.ViewHolder.databind() = ViewHolderDataBinding<T>(T::class.java)

inline fun <reified T : ViewDataBinding> RecyclerView.ViewHolder.databind(noinline block: T.() -> Unit) = ViewHolderDataBinding<T>(T::class.java, block)

////////////////////////////////////////////////////////////////////////////////////////////////////
// ViewBinding

inline fun <reified T : ViewBinding> Activity.viewbind() = ActivityViewBinding<T>(T::class.java, this)

inline fun <reified T : ViewBinding> Fragment.viewbind() = FragmentViewBinding<T>(T::class.java, this)

inline fun <reified T : ViewBinding> Dialog.viewbind() = DialogViewBinding<T>(T::class.java)

/**
 * Same as the plain Dialog variant, but also hands a Lifecycle to DialogViewBinding.
 */
inline fun <reified T : ViewBinding> Dialog.viewbind(lifecycle: Lifecycle) = DialogViewBinding<T>(T::class.java, lifecycle)

//////
/**
 * RecyclerView.ViewHolder
 */
inline fun <reified T : ViewBinding> RecyclerView.ViewHolder.viewbind() = ViewHolderViewBinding<T>(T::class.java)
