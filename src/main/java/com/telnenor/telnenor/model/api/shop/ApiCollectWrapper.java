/*
 * Favourite goods response with goods_total and the entries. The sample entries hold more keys,
 * but each is read as ApiCollect, so only keys matching its fields are kept.
 */
package com.telnenor.telnenor.model.api.shop;

import java.util.List;

public class ApiCollectWrapper {

    /**
     * goods_total : 3
     * list : [{"aid":2,"collection_nums":0,"id":320,"name":"99个100W函数型单片机摄像头模块 taobao tmall","thumb":"/uploads/20180806/824e6d0953b5ca267d9195de352495c2.jpg","shop_price":"129.00","store_id":5,"spec_name":"摄像头模块","store_name":"","store_logo":"/uploads/20181130/24beb4d7ec04b7c5b9985a7b1e1a923e.jpg"}]
     */

    public int goods_total;
    public List<ApiCollect> list;
}
