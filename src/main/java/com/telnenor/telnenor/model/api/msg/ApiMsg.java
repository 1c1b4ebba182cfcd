/*
 * One message category with its type code, a count, and the newest messages in it.
 */
package com.telnenor.telnenor.model.api.msg;

import java.util.List;

public class ApiMsg {
    public Integer msg_type;
    public Integer num;
    public String name;//其他互动

    public List<ApiMsgInter> new_msg;
}
