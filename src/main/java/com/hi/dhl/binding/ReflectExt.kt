package com.hi.dhl.binding

import android.view.LayoutInflater
import android.view.View
import java.lang.reflect.Method

/**
 * The static inflate(LayoutInflater) of a binding class, called with invoke(null, inflater).
 */
fun <T> inflateMethod(classes: Class<T>): Method = classes.getMethod("inflate", LayoutInflater::class.java)

/**
 * The static bind(View) of a binding class, called with invoke(null, rootView).
 */
fun <T> bindMethod(classes: Class<T>): Method = classes.getMethod("bind", View::class.java)
