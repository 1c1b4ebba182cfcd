/*
 * Describes one entry of the global address table: ids, names, a hot flag, an index letter and a
 * province.
 */
package com.telnenor.motor_wrapper.model.other;

/**
 * 全局的地址表
 */
public class ApiGlobalAddress {
    public int id;
    public String shortname;
    public String name;
    public int is_hot;
    public String first;
    public int pid;
    public String province;

    public boolean isHot() {
        // Any nonzero is_hot counts as hot, so 1 and 2 both give true.
        return is_hot != 0;
    }

    /**
     * All fields keep their defaults here: is_hot 0 makes isHot false, and a null name makes
     * filter return true.
     */
    public ApiGlobalAddress() {

    }

    /**
     * 名称为空或只有空白时返回true
     */
    public boolean filter() {
        return name == null || name.isEmpty() || name.trim().isEmpty();
    }

    public ApiGlobalAddress(int id, String shortName, String name, int isHot, String first, int pid, String province) {
        this.id = id;
        shortname = shortName;
        this.name = name;
        is_hot = isHot;
        this.first = first;
        this.pid = pid;
        this.province = province;
    }

}
