package com.cyrarel.benben.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

/**
 * 微信回调入口，类名是固定的，不能混淆
 */
public class WXEntryActivity : WXCallbackActivity()
