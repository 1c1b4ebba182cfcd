/*
 * Shows a two-pane shop category screen: a left list of top-level category names and a right list
 * of sections, each with a three-column grid of subcategories. Both lists are backed by the same
 * `datas` list, which loadData fills once from the shop service and then refreshes both adapters.
 * The two panes share choose_pos: tapping a left row scrolls the right list, and scrolling the
 * right list moves the highlight on the left. onInit must build the views and adapters before the
 * request starts. Tapping the search field or a subcategory opens ShopSearchActivity.
 */
package com.telnenor.telnenor.ui.fragment.shop

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.local.CategoryPrimary
import com.telnenor.telnenor.model.local.CategorySecond
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.shop.ShopSearchActivity
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.ui.fragment.PackCommonBaseFragment
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RRelativeLayout
import com.ruffian.library.widget.RTextView
import java.util.HashMap

class CategoryFragment : PackCommonBaseFragment() {

    companion object {
        /**
         * Stores the type under "KEY_TYPE", the same key that getBundleExtras reads back.
         */
        fun newInstance(type: Int): CategoryFragment {
            val categoryFrgment = CategoryFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_TYPE", type)
            categoryFrgment.arguments = bundle
            return categoryFrgment
        }
    }

    /**
     * A value of 1 hides the bar container in initView; any other value leaves it shown.
     */
    var mType: Int = 0

    override fun getBundleExtras(arguments: Bundle?) {
        super.getBundleExtras(arguments)
        // A null bundle throws ParamsException, while a bundle that lacks the key gives 0.
        mType = arguments?.getInt("KEY_TYPE") ?: throw ParamsException()
    }

    override fun layoutId(): Int {
        return R.layout.app_shop_fragment_category
    }

    /**
     * Adapters are set before the request starts, so the success callback finds them and can
     * notify them.
     */
    override fun onInit() {
        initView()
        initRcyclerview()
        loadData()
    }

    fun initView() {
        if (mType == 1) {
            mRootView!!.findViewById<LinearLayout>(R.id.ashas_fl_barContainer).visibility = View.GONE
        }
        mRootView!!.findViewById<ImageView>(R.id.asfc_iv_finish).setOnClickListener {
            activity?.finish()
        }

        // A click opens the search screen with only the context, so text is not entered here.
        mRootView!!.findViewById<EditText>(R.id.asfc_et_edit).setOnClickListener {
            ShopSearchActivity.goIntent(mContext)
        }
    }

    /**
     * The left and right adapters wrap the same datas list, so position i on the left matches
     * section i on the right, and the code passes indexes straight between them.
     */
    var leftAdapter: BaseQuickAdapter<CategoryPrimary, BaseViewHolder>? = null

    var rightAdapter: BaseQuickAdapter<CategoryPrimary, BaseViewHolder>? = null

    /**
     * Kept as a field so that both the scroll listener and the left-row click can reach the right
     * list's layout manager.
     */
    var rightManage: LinearLayoutManager? = null

    @SuppressLint("UseRequireInsteadOfGet")
    fun initRcyclerview() {
        rightManage = LinearLayoutManager(mContext)
        initLeftAdapter()
        initRightAdapter()
        mRootView!!.findViewById<RecyclerView>(R.id.asfc_rcy_left).layoutManager = LinearLayoutManager(mContext)
        mRootView!!.findViewById<RecyclerView>(R.id.asfc_rcy_right).layoutManager = rightManage
        mRootView!!.findViewById<RecyclerView>(R.id.asfc_rcy_left).adapter = leftAdapter
        mRootView!!.findViewById<RecyclerView>(R.id.asfc_rcy_right).adapter = rightAdapter
        mRootView!!.findViewById<RecyclerView>(R.id.asfc_rcy_right).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            @SuppressLint("UseRequireInsteadOfGet")
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Keep the left category list in sync with the first visible right section
                val firstPosition = rightManage?.findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition returns -1 when nothing is visible, so the left
                // list is left alone then. If rightManage is null, firstPosition is null, which
                // passes this check; let skips the block but the left list is still redrawn.
                // Jumps made from the left list happen while the list is idle and keep choose_pos.
                if (firstPosition != -1 && recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    firstPosition?.let {
                        // For example, a drag that leaves section 3 first visible sets choose_pos
                        // to 3, scrolls the left list to row 3 and highlights it after the redraw
                        // below.
                        choose_pos = it
                        mRootView!!.findViewById<RecyclerView>(R.id.asfc_rcy_left).smoothScrollToPosition(it)
                    }
                    leftAdapter?.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Asks for categories with max_level 1; the first level is shown on the left and each item's
     * child list in the right grid.
     */
    fun loadData() {
        AppServiceWrapper.getShopService().getCategory(HashMap<String, Any>().apply {
            put("max_level", 1)
        })
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<List<CategoryPrimary>>(mPackBaseActivity!!, mPackBaseActivity!!) {
                    override fun onFinalSuccess(data: List<CategoryPrimary>) {
                        // datas is not cleared first, so each successful call appends to what is
                        // already there.
                        datas.addAll(data)
                        leftAdapter?.notifyDataSetChanged()
                        rightAdapter?.notifyDataSetChanged()
                    }
                })
    }

    val datas = mutableListOf<CategoryPrimary>()


    /**
     * The index of the highlighted left row; it starts at 0, so the first category is highlighted
     * before any tap or scroll.
     */
    var choose_pos = 0

    fun initLeftAdapter() {
        leftAdapter = object : BaseQuickAdapter<CategoryPrimary, BaseViewHolder>(R.layout.app_shop_layout_item_category, datas) {
            override fun convert(holder: BaseViewHolder, item: CategoryPrimary) {
                holder!!.itemView!!.run {
                    // Rows are rebound on every notifyDataSetChanged and views are recycled, so
                    // both branches set the title state, the indicator and the background.
                    if (holder.adapterPosition != choose_pos) {
                        findViewById<RTextView>(R.id.aslic_tv_title).isSelected = false
                        findViewById<RRelativeLayout>(R.id.aslic_rl_left_indicator).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.aslic_rl_parent).setBackgroundColor(ResourcesUtilsWrapper.getColor(R.color.white))
                    } else {
                        findViewById<RTextView>(R.id.aslic_tv_title).isSelected = true
                        findViewById<RRelativeLayout>(R.id.aslic_rl_left_indicator).visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.aslic_rl_parent).setBackgroundColor(ResourcesUtilsWrapper.getColor(R.color.bg_color))
                    }
                    findViewById<RTextView>(R.id.aslic_tv_title).apply {
                        text = item.name
                    }

                    findViewById<RelativeLayout>(R.id.aslic_rl_parent).setOnClickListener {
                        // Any left row that is tapped, including the one already highlighted,
                        // updates choose_pos and jumps the right list.
                        choose_pos = holder.adapterPosition
                        // Offset 0 puts the chosen section at the top of the right list when it
                        // can scroll that far; the scroll callback leaves choose_pos alone for this jump.
                        rightManage?.scrollToPositionWithOffset(holder.adapterPosition, 0)
                        // Redraws every left row so that the old highlight is cleared and the new
                        // one is shown.
                        leftAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    fun initRightAdapter() {
        rightAdapter = object : BaseQuickAdapter<CategoryPrimary, BaseViewHolder>(R.layout.app_shop_layout_item_category_right, datas) {
            override fun convert(holder: BaseViewHolder, item: CategoryPrimary) {
                holder!!.itemView!!.run {
                    findViewById<TextView>(R.id.aslicr_tv_title).apply {
                        text = item.name
                    }

                    findViewById<RecyclerView>(R.id.aslicr_rcy_second).apply {
                        // Each bind creates a fresh three-column grid and sub-adapter for this
                        // section's child list.
                        layoutManager = GridLayoutManager(mContext, 3)
                        adapter = getRightSubAapter(item.child)
                    }
                }
            }
        }
    }

    /**
     * Builds an adapter over the given subcategory list, showing each entry's name and thumbnail.
     */
    fun getRightSubAapter(data: MutableList<CategorySecond>): BaseQuickAdapter<CategorySecond, BaseViewHolder> {
        val rightSubAdapter: BaseQuickAdapter<CategorySecond, BaseViewHolder>
        rightSubAdapter = object : BaseQuickAdapter<CategorySecond, BaseViewHolder>(R.layout.app_shop_layout_item_category_second_sub, data) {
            override fun convert(holder: BaseViewHolder, item: CategorySecond) {
                holder!!.itemView!!.run {
                    findViewById<RTextView>(R.id.aslicss_tv_name)!!.text = item.name
                    GlideWrapper.loadImage(findViewById<ImageView>(R.id.aslicss_img)!!, mContext, item.thumb)
                    setOnClickListener {
                        // Opens search with the subcategory id and false, unlike the search field,
                        // which passes only the context.
                        ShopSearchActivity.goIntent(mContext, item.id, false)
                    }
                }
            }

        }
        return rightSubAdapter
    }
}
