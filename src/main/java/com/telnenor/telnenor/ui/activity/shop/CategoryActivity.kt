/*
 * Shows a screen with no title bar that holds a single CategoryFragment created with argument 0
 * inside the layout's fragment container.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.fragment.shop.CategoryFragment

class CategoryActivity : TemplateBarActivity() {
    companion object {
        fun goIntent(context: Context) {
            val intent = Intent(context, CategoryActivity::class.java)
            context.startActivity(intent)
        }


    }

    override fun barEnable(): Boolean {
        return false
    }

    override fun barTitle(): String {
        return ""
    }

    override fun addBodyView(): Any {
        return R.layout.app_shop_activity_category
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            initView()
        }
    }

    private fun initView() {
        val categoryFragment = CategoryFragment.newInstance(0)
        supportFragmentManager.beginTransaction().add(R.id.asac_fragment_container, categoryFragment).commit()


    }


}
