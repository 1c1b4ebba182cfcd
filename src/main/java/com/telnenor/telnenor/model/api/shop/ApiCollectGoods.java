package com.telnenor.telnenor.model.api.shop;

/**
 * One favourited goods entry with its store and chosen spec.
 */
public class ApiCollectGoods {

    /**
     * aid : 3
     * id : 363
     * collection_nums : 1
     * name : 汽车防盗系统警报器-全智能主动防炸雷达
     * thumb : /uploads/20190102/8d3f9bd616c908b183bf5d7058875fd1.jpg
     * shop_price : 99.00
     * store_id : 9
     * spec_name : 两接口双喇叭+泊车门灯
     * spectypeid : 19
     * store_name :
     * store_logo : /uploads/20190102/7f8d280a8010506d53221a41d23d6b58.png
     */
    public Integer aid;
    public Integer id;
    public Integer collection_nums;
    public String name;
    public String thumb;
    public String shop_price;
    public Integer store_id;
    public String spec_name;
    public Integer spectypeid;
    public String store_name;
    public String store_logo;
    /**
     * Not among the sample keys; stays false unless set in code.
     */
    public boolean isselected;
}
