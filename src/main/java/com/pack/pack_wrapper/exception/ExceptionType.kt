package com.pack.pack_wrapper.exception

/**
 * ThrowableHandler.handler defaults to UI, not DEFAULT, when the type is omitted.
 */
enum class ExceptionType{
    DEFAULT,//点击后的默认行为
    UI,//吐司类
    NET,//数据请求/联网等
    RX;//rxjava请求事件流
}
