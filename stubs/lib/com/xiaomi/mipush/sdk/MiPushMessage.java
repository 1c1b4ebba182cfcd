// Stand-in for the Xiaomi MiPush SDK (com.xiaomi.mipush.sdk): a push message.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
}
