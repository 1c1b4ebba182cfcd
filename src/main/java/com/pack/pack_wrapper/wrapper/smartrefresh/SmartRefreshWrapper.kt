package com.pack.pack_wrapper.wrapper.smartrefresh

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

object SmartRefreshWrapper {
    /**
     * Every SmartRefreshLayout gets the classic header and footer unless its layout sets others.
     */
    fun init() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }
}
