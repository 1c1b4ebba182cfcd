/*
 * Second-level shop category entry, the element type of CategoryPrimary.child.
 */
package com.telnenor.telnenor.model.local;

public class CategorySecond {
    public Integer id ;
    public Integer pid ;
    public String name;

    public Object thumb;

}
