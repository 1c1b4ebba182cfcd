/*
 * Flattens a store-grouped cart into one row type. Each instance is a head, an item or a footer,
 * fixed by which constructor built it, and the three isReal checks read that back.
 */
package com.telnenor.telnenor.model.api.shop;

public class ApiShopCartWrapperWrapper {
    public ApiShopCartGood apiShopCartGood;
    public ApiShopStore apiShopStore;
    public int isItem;
    //0 头
    //1 item
    //2 底

    public boolean isRealItem() {
        return isItem == 1;
    }

    public boolean isRealHead() {
        return isItem == 0;
    }

    public boolean isRealFooter() {
        return isItem == 2;
    }

    /**
     * A head row sets only the store; apiShopCartGood stays null.
     */
    public ApiShopCartWrapperWrapper(ApiShopStore apiShopStore) {
        this.apiShopStore = apiShopStore;
        isItem = 0;
    }

    /**
     * An item row sets only the good; apiShopStore stays null.
     */
    public ApiShopCartWrapperWrapper(ApiShopCartGood apiShopCartGood) {
        this.apiShopCartGood = apiShopCartGood;
        isItem = 1;
    }

    /**
     * A footer row carries neither a store nor a good, so both fields stay null.
     */
    public ApiShopCartWrapperWrapper() {
        isItem = 2;
    }
}
