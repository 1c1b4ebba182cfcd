/*
 * A two-hour sale slot that begins on the hour: start 10 gives "10:00", and getEnd gives 12.
 */
package com.telnenor.telnenor.model.local;

/**
 * 秒杀 时间段
 */
public class ShopSeckillTime {
    public int start;

    public ShopSeckillTime(int start) {
        this.start = start;
    }

    public String getStartString() {
        return start + ":00";
    }

    public int getEnd() {
        return start + 2;
    }
}
