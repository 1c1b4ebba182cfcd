/*
 * A friend entry for an indexable list. The library reads user_nickname as the index field and may
 * write it back through setFieldIndexBy. It stores the computed pinyin privately, and selected
 * holds a local pick state.
 */
package com.telnenor.motor_wrapper.model;

import me.yokeyword.indexablerv.IndexableEntity;

public class ApiFriend implements IndexableEntity {
    public int id;
    public String head_img;
    public String user_nickname;
    public int is_fans;

    public boolean selected;

    private String pinyin;

    @Override
    public String getFieldIndexBy() {
        return user_nickname;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.user_nickname = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
