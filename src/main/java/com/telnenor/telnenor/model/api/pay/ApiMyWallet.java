/*
 * Summary of a wallet's balances and running totals for real and virtual money. Every amount is a
 * primitive double, so an absent key reads as 0 and decimal amounts carry binary rounding.
 */
package com.telnenor.telnenor.model.api.pay;

public class ApiMyWallet {

    /**
     * user_money : 1225
     * freeze_money : 0
     * score : 3
     * change_money : 0
     * total_consumption_money : 32
     * total_revenue_money : 32
     * user_virtual_money : 50
     * total_consumption_virtual_money : 4
     * total_revenue_virtual_money : 51
     */

    public double user_money;
    public double freeze_money;
    public double score;
    public double change_money;
    public double total_consumption_money;
    public double total_revenue_money;
    public double user_virtual_money;
    public double total_consumption_virtual_money;
    public double total_revenue_virtual_money;
}
