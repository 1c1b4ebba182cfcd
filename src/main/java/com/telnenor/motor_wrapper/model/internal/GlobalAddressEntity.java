/*
 * Adapts an ApiGlobalAddress to IndexableEntity so an indexable list can group each entry by its
 * first field.
 */
package com.telnenor.motor_wrapper.model.internal;

import com.telnenor.motor_wrapper.model.other.ApiGlobalAddress;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 用于构建RecyclerView
 */
public class GlobalAddressEntity implements IndexableEntity {

    public ApiGlobalAddress apiGlobalAddress;

    public GlobalAddressEntity(ApiGlobalAddress apiGlobalAddress) {
        this.apiGlobalAddress = apiGlobalAddress;
    }

    @Override
    public String getFieldIndexBy() {
        // The index letter comes straight from apiGlobalAddress.first, so an entity wrapping a
        // null address throws NullPointerException here.
        return apiGlobalAddress.first;
    }

    /**
     * Values the library passes in are dropped, so first stays the only grouping key.
     */
    @Override
    public void setFieldIndexBy(String indexField) {
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
    }
}
