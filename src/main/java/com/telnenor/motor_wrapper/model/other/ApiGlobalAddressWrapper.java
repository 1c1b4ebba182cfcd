/*
 * Pairs a list of ApiService records with address lists grouped under string keys.
 */
package com.telnenor.motor_wrapper.model.other;

import java.util.List;
import java.util.Map;

/**
 * 全局的地址表
 */
public class ApiGlobalAddressWrapper {

    public List<ApiService> data;

    public Map<String, List<ApiGlobalAddress>> city_list;


}
