/*
 * Top-level shop category whose second-level categories are kept in child.
 */
package com.telnenor.telnenor.model.local;

import java.util.List;

/**
 * 商城分类
 */

public class CategoryPrimary {
    public String name = "asdfasdfasd";
    public Integer id ;
    public Integer pid ;
    public Object thumb;
    public List<CategorySecond> child;

}
