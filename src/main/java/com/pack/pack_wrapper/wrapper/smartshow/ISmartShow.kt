/*
 * Joins the loading, result and toast contracts into one type.
 */
package com.pack.pack_wrapper.wrapper.smartshow

interface ISmartShow: ILoading, IPost, IToast
