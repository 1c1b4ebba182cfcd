package com.telnenor.motor_wrapper.model;

public class ApiPage {
    /***total : 100 //总共项目
        last_page : 20 //总共页
        per_page : 5  每页多少条
        current_page : 1 当前第几页*/

    public int total;
    public int last_page;
    public int per_page;
    public int current_page;

}
