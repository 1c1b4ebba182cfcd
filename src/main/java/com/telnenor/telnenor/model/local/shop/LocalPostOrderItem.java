package com.telnenor.telnenor.model.local.shop;

/**
 * 一个商品 信息
 */
public class LocalPostOrderItem {
    /**
     * 商品id
     */
    public int productId;
    /**
     * 商品标题
     */
    public String title;
    /**
     * 商品图片
     */
    public String image;
    /**
     * 真实价格
     */
    public String realPrice;
    /**
     * 商品数量
     */
    public int amount;


}
