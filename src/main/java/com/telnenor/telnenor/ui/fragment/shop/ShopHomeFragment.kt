/*
 * Shows the store banner image on the shop home screen, taking its URL from the hosting
 * `ShopActivity`'s goods detail.
 */
package com.telnenor.telnenor.ui.fragment.shop

import android.widget.ImageView
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.shop.ShopActivity
import com.pack.pack_wrapper.ui.fragment.PackCommonBaseFragment
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper

class ShopHomeFragment : PackCommonBaseFragment() {

    override fun layoutId() = R.layout.app_shop_fragment_shop_home

    companion object {
        fun newInstance(): ShopHomeFragment {
            return ShopHomeFragment()
        }
    }

    override fun onInit() {
        // The cast requires a `ShopActivity` host. A null detail or store info passes a null URL
        // to the loader.
        GlideWrapper.loadImage(mRootView.findViewById<ImageView>(R.id.asfsh_iv_shop_pic), mContext,
                (mContext as ShopActivity).shopGoodsDetail?.store_info?.store_banner)
    }
}
