package com.telnenor.telnenor.model.local.shop;

/**
 * 备注
 */
public class LocalPostOrderFooter {
    /**
     * 备注留言
     */
    public String message;
    /**
     * 店铺
     */
    public int storeId;

}
