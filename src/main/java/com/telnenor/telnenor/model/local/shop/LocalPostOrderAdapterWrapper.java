/*
 * Builds the two-row list behind a direct order from one goods detail. The first row is the item
 * and the second is the footer. isItem records which field a wrapper fills, and the other field
 * stays null. The static builder copies the goods id, first image, name, the given price string
 * and the amount into the item. It copies store_id into the footer and leaves message unset.
 */
package com.telnenor.telnenor.model.local.shop;

import com.telnenor.telnenor.model.api.shop.ApiShopGoodsDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 直接下单的数据
 */
public class LocalPostOrderAdapterWrapper {
    public LocalPostOrderItem item;
    public LocalPostOrderFooter footer;
    public boolean isItem;

    public LocalPostOrderAdapterWrapper(LocalPostOrderItem item) {
        this.item = item;
        isItem = true;
    }

    public LocalPostOrderAdapterWrapper(LocalPostOrderFooter item) {
        this.footer = item;
        isItem = false;
    }

    /**
     * s is stored unchanged as realPrice, and number as amount. The list always holds exactly two
     * entries, with the item row first.
     */
    public static List<LocalPostOrderAdapterWrapper> getLocalPostOrderAdapterWrapperList(ApiShopGoodsDetail goodDetailData, int number, String s) {
        LocalPostOrderItem localPostOrderItem = new LocalPostOrderItem();
        localPostOrderItem.productId = goodDetailData.id;
        localPostOrderItem.image = goodDetailData.getFirstImage();
        localPostOrderItem.title = goodDetailData.name;
        localPostOrderItem.realPrice = s;
        localPostOrderItem.amount = number;

        LocalPostOrderFooter localPostOrderFooter = new LocalPostOrderFooter();
        localPostOrderFooter.storeId = goodDetailData.store_id;

        List<LocalPostOrderAdapterWrapper> list = new ArrayList<>();
        list.add(new LocalPostOrderAdapterWrapper(localPostOrderItem));
        list.add(new LocalPostOrderAdapterWrapper(localPostOrderFooter));
        return list;
    }
}
