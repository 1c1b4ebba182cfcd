/*
 * Shows the stored shop search history as tappable chips and lets the user clear it. onInit reads
 * the list from MotorShopSp once and inflates one chip per entry into the flow container. Tapping
 * a chip passes its text to the host ShopSearchActivity's search. The delete icon asks for
 * confirmation, then clears both the stored list and the chips on screen.
 */
package com.telnenor.telnenor.ui.fragment.shop

import android.widget.ImageView
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.telnenor.R
import com.telnenor.telnenor.repository.local.sp.MotorShopSp
import com.telnenor.telnenor.ui.activity.shop.ShopSearchActivity
import com.nex3z.flowlayout.FlowLayout
import com.pack.pack_wrapper.ui.fragment.PackCommonBaseFragment
import com.ruffian.library.widget.RTextView

/**
 * Description:
 *  搜索页面共用
 */
class ShopSearchHistoryFragment : PackCommonBaseFragment() {

    companion object {
        fun newInstance(): ShopSearchHistoryFragment {
            val fragment = ShopSearchHistoryFragment()

            return fragment
        }
    }

    override fun onInit() {
        val rootView = mRootView
        rootView.apply {
            findViewById<ImageView>(R.id.asfsh_iv_del).setOnClickListener {

                // Both steps are needed because the chips are built only once in onInit and would
                // stay visible after the stored list is cleared.
                CenterTemplateDialog(mContext).apply {
                    initCommonView(
                        content = "确认清空搜索历史？",
                        okOnClick = {
                            dismiss()
                            MotorShopSp.shopSp.updateSearchHistory(null)

                            rootView.findViewById<FlowLayout>(R.id.asfsh_fl_flowContainer).removeAllViews()
                        }
                    ).show()
                }

            }


            // A null history list adds no chips.
            MotorShopSp.shopSp.getSearchHistoryList()?.forEach { txt ->
                var itemView =
                    layoutInflater.inflate(R.layout.app_shop_item_fragment_search_history, null)
                val rttView = itemView.findViewById<RTextView>(R.id.asifsh_rtv_item)
                rttView.text = txt
                // The host must be a ShopSearchActivity, or this cast throws ClassCastException on
                // tap.
                rttView.setOnClickListener {
                    (mPackBaseActivity as ShopSearchActivity).search(txt)
                }

                findViewById<FlowLayout>(R.id.asfsh_fl_flowContainer).addView(itemView)
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.app_shop_fragment_search_history
    }

}
