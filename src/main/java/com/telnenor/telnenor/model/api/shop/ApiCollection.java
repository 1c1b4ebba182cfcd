/*
 * isCollected is true only when is_collection is 1; any other value, 0 included, is false.
 */
package com.telnenor.telnenor.model.api.shop;

public class ApiCollection {
    /**
     * is_collection : 0
     */
    public int is_collection;

    public boolean isCollected() {
        return is_collection == 1;
    }
}
