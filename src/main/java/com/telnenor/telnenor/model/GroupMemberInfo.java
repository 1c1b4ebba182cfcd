/*
 * Holds one group member's id, level, name and icon. The string getters and setters turn null into
 * an empty string, so callers never receive null for those fields.
 */
package com.telnenor.telnenor.model;

public class GroupMemberInfo {
    private String user_id;
    private Integer level;
    private String name;
    private String icon;

    public String getUser_id() {
        return user_id == null ? "" : user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id == null ? "" : user_id;
    }

    /**
     * Level has no such guard and returns null when unset.
     */
    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public void setIcon(String icon) {
        this.icon = icon == null ? "" : icon;
    }
}
