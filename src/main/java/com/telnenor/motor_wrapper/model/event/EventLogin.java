/*
 * Holds one integer type code, read and written through the plain accessors below.
 */
package com.telnenor.motor_wrapper.model.event;

/**
 * 登录的时候通知
 */
public class EventLogin {
    int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
