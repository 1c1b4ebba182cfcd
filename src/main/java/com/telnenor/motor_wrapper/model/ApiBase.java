/*
 * Wraps one server response: a result code, a message, a timestamp, optional paging info and a
 * typed payload in data. Callers check isSuccess or authFailure against the code. newSuccessIns
 * builds a successful result around a payload. newErrorIns copies the failure fields of failed
 * responses into a new result of any payload type, so an error can be passed on under a different
 * generic type.
 */
package com.telnenor.motor_wrapper.model;

import com.pack.pack_wrapper.config.PackConfig;

import java.util.ArrayList;
import java.util.List;

public class ApiBase<T> {
    public static int API_CODE_SUCCESS = 1;
    /**
     * authFailure treats both this code and -202 as needing login.
     */
    public static int API_CODE_NEED_LOGIN = -201;

    //返回成功 根据code 判断
    //			data 返回的数据
    public T data;
    private int code;
    private String msg;
    private long time;
    //返回成功 根据code 判断 page  分页数据
    private ApiPage page;

    public ApiBase() {
    }

    public ApiBase(T data, int code, String msg, long time, ApiPage page) {
        this.data = data;
        this.code = code;
        this.msg = msg;
        this.time = time;
        this.page = page;
    }

    public boolean isSuccess() {
        return code == API_CODE_SUCCESS;
    }

    public String getMsg() {
        // A null message becomes a placeholder text in debug builds and an empty string otherwise,
        // so this getter never returns null.
        if (msg == null) {
            if (PackConfig.INSTANCE.debug()) {
                return "返回错误信息为null";
            } else {
                return "";
            }
        }
        return msg;
    }

    public int code() {
        return code;
    }

    /***
     * 如果验证失败
     */
    public boolean authFailure(){
        return code == API_CODE_NEED_LOGIN || code == -202;
    }

    /***
     * 从结果中找出错误信息
     * @param base
     * @return
     */
    public static <K> ApiBase<K> newErrorIns(ApiBase<?> base){
        // Wraps the single response in a list so the list overload does the work.
        List<ApiBase<?>> apiBases = new ArrayList<>();
        apiBases.add(base);
        return newErrorIns(apiBases);
    }

    public static  <K> ApiBase<K> newErrorIns(List<ApiBase<?>> bases){
        ApiBase<K> base = new ApiBase<>();
        // Later failures overwrite earlier ones, so the last failed entry wins: [ok, -201, -5]
        // gives code -5. data is never copied, and if nothing failed the code stays 0, which
        // isSuccess reports as failure.
        for (ApiBase<?> apiBase : bases) {
            if(!apiBase.isSuccess()){
                base.msg = apiBase.msg;
                base.code = apiBase.code;
                base.page = apiBase.page;
                base.time = apiBase.time;
            }
        }
        return base;
    }

    public static <K> ApiBase<K> newSuccessIns(K data){
        ApiBase<K> base = new ApiBase<>();
        base.code = API_CODE_SUCCESS;
        base.data = data;
        return base;
    }

    @Override
    public String toString() {
        return "ApiBase{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                ", time=" + time +
                ", page='" + page + '\'' +
                '}';
    }

}
