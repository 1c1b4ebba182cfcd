/*
 * Holds one brand's id, name, image, introduction and pinyin, and feeds the A-Z index of the
 * indexablerv list. The index reads the name through getFieldIndexBy and hands a pinyin back
 * through setFieldPinyinIndexBy.
 */
package com.telnenor.motor_wrapper.model;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * A motorcycle brand of the choose tab, indexed A-Z by its name's pinyin.
 */
public class ApiBrandEntity implements IndexableEntity {
    private int aid;
    private String name;
    private String images;
    private String introduce;
    private String pinyin;

    public int getAid() {
        return aid;
    }

    public String getName() {
        return name;
    }

    public String getImages() {
        return images;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPinyin() {
        return pinyin;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Writing back through the index overwrites name, so the shown name becomes whatever the
        // index library sets.
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        // A pinyin already present is kept; only a null or empty one takes the value computed by
        // the index.
        if (this.pinyin == null || this.pinyin.isEmpty()) {
            this.pinyin = pinyin;
        }
    }
}
