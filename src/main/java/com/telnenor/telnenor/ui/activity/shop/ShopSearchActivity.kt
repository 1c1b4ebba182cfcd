/*
 * Runs the goods search page: a custom head bar above a container that shows either the results
 * fragment or the search history fragment. The cid and history flag come from the intent, and
 * initView uses them to pick the first fragment. A tap on search trims the input, appends it to
 * the stored history and calls search. search stores the keyword in the view model, switches back
 * to results and passes the keyword on.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.repository.local.sp.MotorShopSp
import com.telnenor.telnenor.ui.fragment.shop.ShopSearchFragment
import com.telnenor.telnenor.ui.fragment.shop.ShopSearchHistoryFragment
import com.telnenor.telnenor.viewmodel.ShopGoodViewModel
import com.pack.pack_wrapper.ui.fragment.PackCommonBaseFragment

/**
 * 商品搜索页
 */
class ShopSearchActivity : TemplateBarActivity() {
    companion object {
        /**
         * Extras are stored under "KEY_ID" and "KEY_VALUES1" and read back in getIntentExtras with
         * the same defaults, 0 and true.
         */
        fun goIntent(context: Context, cid: Int = 0, showSearchHistory: Boolean = true) {
            val intent = Intent(context, ShopSearchActivity::class.java)
            intent.putExtra("KEY_ID", cid)
            intent.putExtra("KEY_VALUES1", showSearchHistory)
            context.startActivity(intent)
        }
    }

    /**
     * 进页面是否展示搜索历史
     */
    var showSearchHistory: Boolean = true

    /**
     * Handed to ShopSearchFragment.newInstance when the results fragment is built in initView.
     */
    var cid = 0
    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        cid = intent.getIntExtra("KEY_ID", 0)
        showSearchHistory = intent.getBooleanExtra("KEY_VALUES1", true)
    }


    /**
     * Assigned only in initView, so calling showFragment(true) or search before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mShopSearchFragment: ShopSearchFragment

    /**
     * 搜索历史
     */
    val mShopSearchHistoryFragment: ShopSearchHistoryFragment by lazy { ShopSearchHistoryFragment.newInstance() }

    val mVm: ShopGoodViewModel by lazy { mPackBaseActivity.getVM(ShopGoodViewModel::class.java) }

    /**
     * Inflated without a parent, then added at index 0 of bodyContainer so it sits above the
     * fragment container.
     */
    val mHeadWidget: View by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.app_shop_head_activity_search, null)
    }

    /**
     * This body layout supplies asac_fragment_container, which showFragment replaces into.
     */
    override fun addBodyView(): Any  = R.layout.app_shop_activity_category


    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initListener()
    }

    private fun initListener() {
        mHeadWidget.run {
            findViewById<ImageView>(R.id.ashas_iv_finish).setOnClickListener {
                mPackBaseActivity.handlerBackEvent()
            }
            findViewById<TextView>(R.id.ashas_tv_search).setOnClickListener {
                val ashas_et_edit: EditText = findViewById(R.id.ashas_et_edit)
                val editStr = ashas_et_edit.text.toString()
                val trimStr = editStr.trim()
                // In release builds blank input does nothing; elsewhere "  " trims to "" and
                // search("") still runs, but nothing is saved to history.
                if (GlobalConfig.isRelease() && trimStr.isEmpty()) {
                    return@setOnClickListener
                }
                if (trimStr.isNotEmpty()) {
                    //保存搜索历史
                    val historyList =
                        MotorShopSp.shopSp.getSearchHistoryList()?.toMutableList()
                            ?: mutableListOf()
                    historyList.add(trimStr)
                    // The whole list is written back each time, replacing what was stored.
                    MotorShopSp.shopSp.updateSearchHistory(historyList)
                }
                search(trimStr)
            }
        }
    }

    private fun initView() {
        // The results fragment is always committed first; when the flag is set, the history
        // fragment then replaces it in a second transaction.
        mShopSearchFragment = ShopSearchFragment.newInstance(cid)
        showFragment(true)
        if (showSearchHistory) {
            showFragment(false)
        }

        bodyContainer.addView(mHeadWidget, 0)
    }


    fun showFragment(searchFragment: Boolean = false) {
        val fragmentTransaction =
            supportFragmentManager.beginTransaction()
        val fragment: PackCommonBaseFragment =
            if (searchFragment) mShopSearchFragment else mShopSearchHistoryFragment
        fragmentTransaction.replace(
            R.id.asac_fragment_container, fragment,
            fragment::class.java.simpleName
        )
        // commitAllowingStateLoss does not throw if the activity state has already been saved,
        // though the change may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Called from the search button with the trimmed input, which may be empty outside release
     * builds.
     */
    fun search(keyWord: String) {
        // The keyword is kept in this activity's view model, which the results fragment reads.
        mVm.mKeyWord = keyWord
        // The container is switched back to the results fragment before the keyword is passed on.
        // The switch is made at once: when the history was shown first, the results fragment was
        // replaced after its start (its view is kept and its start's search is done), so it has
        // to be attached again before it searches.
        showFragment(true)
        supportFragmentManager.executePendingTransactions()
        mShopSearchFragment.search(keyWord)
    }

    override fun barEnable(): Boolean {
       // The template's own bar is turned off; mHeadWidget provides the back and search controls
       // instead, so the title is left empty.
       return false
    }

    override fun barTitle(): String {
      return ""
    }
}
