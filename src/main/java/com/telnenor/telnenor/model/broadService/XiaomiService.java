/*
 * Receives Xiaomi push callbacks. After a successful register command, the first command argument
 * is stored under registerId together with a fixed noticeId. A notification click is routed like
 * the GeTui service: SplashActivity without App.app or a user detail, MainActivity if it is in the
 * stack, otherwise SplashActivity. Here the type extra is always 0, where GeTui's is 1.
 */
package com.telnenor.telnenor.model.broadService;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.telnenor.motor_wrapper.config.GlobalConfig;
import com.telnenor.telnenor.App;
import com.telnenor.telnenor.SplashActivity;
import com.telnenor.telnenor.ui.activity.MainActivity;
import com.orhanobut.logger.Logger;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class XiaomiService extends PushMessageReceiver {
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onCommandResult(context, miPushCommandMessage);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onReceiveRegisterResult(context, miPushCommandMessage);
        LogUtils.e("小米miPush:" + miPushCommandMessage.getResultCode());
        // Only result code 0 counts as success; any other code goes to the error log with the
        // whole message.
        if (miPushCommandMessage != null && miPushCommandMessage.getResultCode() == 0) {
            // Results of commands other than register are ignored even when successful.
            if (miPushCommandMessage.getCommand().equals("register")) {
                // Needs at least one argument; an empty list stores nothing.
                if (miPushCommandMessage.getCommandArguments().size() > 0) {
                    SPStaticUtils.put("registerId", miPushCommandMessage.getCommandArguments().get(0));
                    // Written alongside each successful registration as a long constant.
                    SPStaticUtils.put("noticeId", 17282L);
                    LogUtils.e("ddddddd", miPushCommandMessage.getCommandArguments().get(0));
                }
            }


        } else {
            Logger.e("小米 mi Push onCommandResult " + miPushCommandMessage);
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageClicked(context, miPushMessage);

        // FLAG_ACTIVITY_NEW_TASK is set in every branch because a receiver's context is not an
        // activity and has no task of its own.
        if (App.app == null || GlobalConfig.INSTANCE.getApiUserDetail() == null) {
            Intent intent1 = new Intent(context, SplashActivity.class);
            intent1.putExtra("type", 0);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        } else if (ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            Intent intent1 = new Intent(context, MainActivity.class);
            intent1.putExtra("type", 0);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        } else {
            Intent intent1 = new Intent(context, SplashActivity.class);
            intent1.putExtra("type", 0);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        }
    }
}
