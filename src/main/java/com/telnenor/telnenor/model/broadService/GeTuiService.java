/*
 * Receives GeTui push SDK callbacks. The client id goes to shared preferences, and payloads and
 * other events only go to the log. A notification click opens SplashActivity when App.app or the
 * GlobalConfig user detail is missing, opens MainActivity when one is already in the back stack,
 * and otherwise opens SplashActivity.
 */
package com.telnenor.telnenor.model.broadService;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.telnenor.motor_wrapper.config.GlobalConfig;
import com.telnenor.telnenor.App;
import com.telnenor.telnenor.SplashActivity;
import com.telnenor.telnenor.ui.activity.MainActivity;

public class GeTuiService extends GTIntentService {
    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    @Override
    public void onReceiveClientId(Context context, String s) {
        // Stored under the key as spelled here; each new id overwrites the last, so readers must
        // use this exact key.
        SPStaticUtils.put("ClinentId", s);

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // Only logs the payload, decoding the bytes with the platform default charset.
        LogUtils.e("onReceiveMessageData", new String(gtTransmitMessage.getPayload()));
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        LogUtils.e("onReceiveOnlineState");
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        LogUtils.e("onReceiveCommandResult");
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        LogUtils.e("onNotificationMessageArrived");
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        LogUtils.e("onNotificationMessageClicked");

        // Without App.app or a loaded user detail, the click restarts from SplashActivity. Every
        // branch passes the type extra 1, in a new task (a service has none).
        if (App.app == null || GlobalConfig.INSTANCE.getApiUserDetail() == null) {
            Intent intent1 = new Intent(context, SplashActivity.class);
            intent1.putExtra("type", 1);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent1);
        } else if (ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            Intent intent1 = new Intent(context, MainActivity.class);
            intent1.putExtra("type", 1);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent1);
        } else {
            Intent intent1 = new Intent(context, SplashActivity.class);
            intent1.putExtra("type", 1);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent1);
        }
    }
}
