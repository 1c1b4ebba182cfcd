/*
 * A list row that holds either an ApiPreGood goods entry (isItem true, item set) or store info
 * (isItem false, footer set). The other field stays null.
 */
package com.telnenor.telnenor.model.local.shop;

import com.telnenor.telnenor.model.api.shop.order.ApiPreGood;

public class LocalRealPostOrderAdapterWrapper {
    public ApiPreGood.GoodslistDTO item;
    public ApiPreGood.StoreInfoDTO footer;
    public boolean isItem;

    public LocalRealPostOrderAdapterWrapper(ApiPreGood.GoodslistDTO item) {
        this.item = item;
        isItem = true;
    }

    public LocalRealPostOrderAdapterWrapper(ApiPreGood.StoreInfoDTO item) {
        this.footer = item;
        isItem = false;
    }
}
