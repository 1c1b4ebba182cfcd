/*
 * Record of one invited user; Gson fills nickName from the Chinese-named JSON key.
 */
package com.telnenor.telnenor.model.api.user;

import com.google.gson.annotations.SerializedName;

public class ApiInvite {
    public String head_img;
    @SerializedName("昵称")
    public String nickName;
    public String create_time;
}
