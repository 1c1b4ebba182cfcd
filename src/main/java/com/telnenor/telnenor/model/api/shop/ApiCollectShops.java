/*
 * Describes a favourite store with its logo, name, favourite and goods counts, and a list of
 * recent goods thumbnails.
 */
package com.telnenor.telnenor.model.api.shop;

import java.util.List;

public class ApiCollectShops {

    /**
     * store_id : 9
     * store_logo : /uploads/20190102/7f8d280a8010506d53221a41d23d6b58.png
     * store_collect : 1
     * goods_num : 13861
     * new_list : [{"thumb":"/uploads/20190102/371839cc1b6a0bb284ca8800e5024a65.jpg"},{"thumb":"/uploads/20190102/ce6fa49a7e20f390a4ac9d7dc129c2d1.jpg"},{"thumb":"/uploads/20190102/c52e66d69254e8ea68f93c5224493569.jpg"},{"thumb":"/uploads/20190102/8d3f9bd616c908b183bf5d7058875fd1.jpg"},{"thumb":"/uploads/20190102/371839cc1b6a0bb284ca8800e5024a65.jpg"},{"thumb":"/uploads/20190102/3cd6cb8e6a67ccf8b8c7eb450c2b5c93.jpg"},{"thumb":"/uploads/20190102/8d3f9bd616c908b183bf5d7058875fd1.jpg"},{"thumb":"/uploads/20190102/67c7e288eea5d57dd8cc15af72a8ed38.jpg"}]
     */

    public Integer store_id;
    public String store_logo;
    public String store_name;
    public Integer store_collect;
    public Integer goods_num;
    public List<NewListBean> new_list;
    /**
     * isselected has no key in the sample response, so after parsing it stays false until it is
     * set.
     */
    public boolean isselected;

    /**
     * thumb is private and this bean has no accessor, so code outside the bean cannot read it.
     */
    public static class NewListBean {
        /**
         * thumb : /uploads/20190102/371839cc1b6a0bb284ca8800e5024a65.jpg
         */
        private String thumb;
    }
}
