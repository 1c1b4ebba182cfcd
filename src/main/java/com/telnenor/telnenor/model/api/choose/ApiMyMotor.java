/*
 * Plain holder for one of the user's vehicles, filled from a reply's fields.
 */
package com.telnenor.telnenor.model.api.choose;

public class ApiMyMotor {
    public String aid; // 车id
    public String name; // 认证车
    public String images; // 认证车信息
    public String pass_time;
}
