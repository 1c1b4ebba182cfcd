/*
 * Tracks paging state as a page counter plus a mutable parameter map keyed by the configured
 * page-number and page-size keys, both seeded from firstPage and defaultPageSize. Load-more and
 * refresh move the counter and copy it into the map, which callers take as request parameters.
 */
package com.pack.pack_wrapper.wrapper.adapter

class PagerHelper(val defaultPageSize:Int,val firstPage:Int,val pageNumKey:String,val pageSizeKey:String){

    /**
     * The JvmName keeps this getter from clashing on the JVM with the explicit getMCurrPage below.
     */
    @get:JvmName("mCurrPageValue")
    var mCurrPage:Int

    fun getMCurrPage() = mCurrPage

    init {
        mCurrPage = firstPage
    }

    // Paging request params: current page number and page size
    fun getPageMap() = pageMap

    @get:JvmName("pageMapValue")
    val pageMap: MutableMap<String,Any> by lazy {
        return@lazy HashMap<String,Any>().apply {
            put(pageNumKey,firstPage)
            put(pageSizeKey,defaultPageSize)
        }
    }

    fun currPage():Int {
        // Reads the map rather than mCurrPage, so edits to the returned map show here; the value
        // must stay an Int or the cast throws.
        return pageMap[pageNumKey] as Int
    }
    fun pageSize():Int{
        return pageMap[pageSizeKey] as Int
    }

    fun pageLoadMore() {
        // With defaults, page 1 becomes 2 and the "page" entry becomes 2.
        mCurrPage++
        pageMap[pageNumKey] = mCurrPage
    }

    fun pageRefresh(){
        mCurrPage = firstPage
        pageMap[pageNumKey] = mCurrPage
    }

    fun getCurrPageMap():MutableMap<String,Any> {
        return pageMap
    }

    fun isFirstPage():Boolean{
        return pageMap[pageNumKey] == firstPage
    }


    companion object {
        const val PAGE_DEFAULT_SIZE = 15
        const val PAGE_FIRST = 1
        const val PAGE_NUM_KEY = "page"
        const val PAGE_SIZE_KEY = "limit"



        @JvmOverloads
        fun newInstants(defaultPageSize:Int = PAGE_DEFAULT_SIZE,firstPage:Int = PAGE_FIRST,pageNumKey:String = PAGE_NUM_KEY,pageSizeKey:String = PAGE_SIZE_KEY):PagerHelper{
            return PagerHelper(defaultPageSize,firstPage, pageNumKey, pageSizeKey)
        }
    }
}
