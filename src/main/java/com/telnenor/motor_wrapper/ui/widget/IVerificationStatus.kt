package com.telnenor.motor_wrapper.ui.widget

// <editor-fold desc="VerificationCodeTextView">
/**
 * 验证码TextView状态接口
 * 非空闲状态可以做的事情： 获取状态，不可点击+文案展示  完成-复位或进入空闲状态
 */
interface IVerificationStatus {
    //验证码倒计时 不可点击+倒计时文案展示 和加载等待时状态一样，所以合并
    fun loading()

    //加载失败或者倒计时完成恢复点击
    fun loadError()

    //加载成功，本次业务已完成
    fun loadSuccess()

    //无论成功或者失败，都会终结状态
    fun loadFinish()

}
// </editor-fold>
