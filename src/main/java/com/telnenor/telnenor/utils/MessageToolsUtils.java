/*
 * Produces alerts for incoming chat messages. It posts system notifications for messages and plays
 * the default ringtone with vibration. It also plays a bundled sound through a SoundPool and
 * builds the ongoing notification returned by msgPushService. getInstance creates one lazily held
 * instance that keeps all the state. notification and playRingtoneDefault share lastPlayTime, so
 * together they fire at most once per 2 s. For example, a notification accepted at t=10,000 ms
 * makes a ringtone call at t=11,500 ms return early. The SoundPool and its sample id are created
 * by the first playMessageComesMusic call and reused afterwards.
 */
package com.telnenor.telnenor.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.VibrateUtils;
import com.telnenor.motor_wrapper.config.GlobalConfig;
import com.telnenor.telnenor.App;
import com.telnenor.telnenor.R;
import com.telnenor.telnenor.ui.activity.MainActivity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.concurrent.atomic.AtomicLong;

public class MessageToolsUtils {
    private static MessageToolsUtils messageToolsUtils;

    /**
     * Field initializers run before this body, so lastPlayTime already exists here. Starting it at
     * now means any throttled alert within 2 s of first creation is dropped.
     */
    public MessageToolsUtils() {
        lastPlayTime.set(TimeUtils.getNowMills());
    }

    public static MessageToolsUtils getInstance() {
        if (messageToolsUtils == null) messageToolsUtils = new MessageToolsUtils();
        return messageToolsUtils;
    }

    /**
     * Millisecond timestamp of the last accepted alert, read and written by both throttled
     * methods.
     */
    private AtomicLong lastPlayTime = new AtomicLong();

    /**
     * Posts a high-importance notification for messageinfo unless the user disabled notifications
     * or the 2 s throttle rejects the call. The stamp is updated before posting, so even a failed
     * post blocks alerts for the next 2 s.
     */
    public void notification(Context context, MessageInfo messageinfo) {
        // Requires GlobalConfig to hold the local user's details. The user id is appended to each
        // key in the "setting" preferences, so the flags are kept per user and default to true
        // when never saved.
        String userId = GlobalConfig.INSTANCE.getLocalUserInfo().getApiUserDetail().user_id + "";
        if (!SPUtils.getInstance("setting").getBoolean("isNotification" + userId, true)) {
            return;
        }
        long now = TimeUtils.getNowMills();
        if (now - lastPlayTime.get() < 2000) {// 声音的播放时间间隔最小为2s
            return;
        }
        lastPlayTime.set(now);

        // The cast keeps the low 32 bits of the current millis as the notification id. Separate
        // messages therefore post separate notifications instead of replacing one another.
        NotificationUtils.notify((int) now, new NotificationUtils.ChannelConfig(context.getString(R.string.default_notification_channel_id), "消息通知", NotificationManager.IMPORTANCE_HIGH), builder -> {
            builder.setSmallIcon(R.mipmap.ic_launcher);
            try {
                // Blocking load of a 300×300 rounded launcher icon. This catch also covers runtime
                // exceptions from Glide, which leave the notification without a large icon.
                Bitmap rounded = GlideUtils.loadBitmapRoundedCorners(context, R.mipmap.ic_launcher, 300, 300);
                builder.setLargeIcon(rounded);
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.setContentTitle(AppUtils.getAppName());
            // getExtra() must be non-null. The text reads sender, colon, extra, e.g.
            // "user1:hello".
            builder.setContentText(messageinfo.getFromUser() + ":" + messageinfo.getExtra().toString());
            builder.setColor(context.getResources().getColor(R.color.app_color_248CFF));
            Intent mIntent = new Intent(context, MainActivity.class);

            // 消息id 不是数字时请求码用 0
            int requestCode = 0;
            try {
                requestCode = Integer.parseInt(messageinfo.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // FLAG_UPDATE_CURRENT reuses and updates an existing PendingIntent with the same
            // request code. All non-numeric message ids therefore share code 0.
            builder.setContentIntent(PendingIntent.getActivity(context, requestCode, mIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            builder.setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(true).setOngoing(false)
                    .setTicker(App.app.getBaseContext().getString(R.string.you_have_a_new_message));
            // Both flags true give DEFAULT_ALL and only isVoice gives DEFAULT_SOUND. With both
            // false, setDefaults is never called.
            boolean isShock = SPUtils.getInstance("setting").getBoolean("isShockNotice" + userId, true);
            boolean isVoice = SPUtils.getInstance("setting").getBoolean("isVoiceNotice" + userId, true);

            // With sound off, only vibration is enabled when isShock is true.
            if (isShock && isVoice) {
                builder.setDefaults(Notification.DEFAULT_ALL);
            } else if (isVoice)
                builder.setDefaults(Notification.DEFAULT_SOUND);
            else if (isShock)
                builder.setDefaults(Notification.DEFAULT_VIBRATE);
        });

    }

    private void showShockVoice(NotificationCompat.Builder mBuilder, Context context) {

    }

    /**
     * The first call creates the pool and plays once the asset has loaded (loop 0). Later calls
     * reuse loadId and play it once (loop 0).
     */
    public void playMessageComesMusic(Activity activity) {

        // Only the first call builds the pool and loads dial.mp3 from assets. API 21+ uses the
        // builder with media attributes, and older devices use the constructor with STREAM_MUSIC.
        // Both allow 60 simultaneous streams.
        if (soundPool == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
//设置属性
                AudioAttributes.Builder builder = new AudioAttributes.Builder();
//设置usage
                builder.setUsage(AudioAttributes.USAGE_MEDIA);
                builder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
                AudioAttributes attributes = builder.build();

                soundPool = new SoundPool.Builder().setMaxStreams(60).setAudioAttributes(attributes).build();
            } else {
                soundPool = new SoundPool(60, AudioManager.STREAM_MUSIC, 8);
            }
            try {
                AssetFileDescriptor afd = activity.getAssets().openFd("dial.mp3");
                // The listener ignores its sampleId argument and plays the loadId field, which
                // holds the id returned by load below.
                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
//加载完后立即播放
                        soundPool.play(loadId, 1.0f, 1.0f, 1, 0, 1);
                    }
                });
                loadId = soundPool.load(afd, 1);
                afd.close();
            } catch (Exception io) {
                io.printStackTrace();
            }
        } else {
            // Arguments: full left and right volume, priority 1, no loop, normal rate 1.
            soundPool.play(loadId, 1.0f, 1.0f, 1, 0, 1);
        }
        // Vibrates for 1000 ms on every call, whether or not the sound loaded. This method is not
        // throttled by lastPlayTime.
        VibrateUtils.vibrate(1000);
    }

    Ringtone mRingtone;

    /**
     * Plays the default notification tone, vibrates for 1000 ms, or both, subject to the shared 2
     * s throttle. The stamp is updated even when both flags are false, so such a call still blocks
     * the next alert for 2 s.
     */
    public void playRingtoneDefault(Context context, boolean isVoice, boolean isViber) {
        long now = TimeUtils.getNowMills();
        if (now - lastPlayTime.get() < 2000) {// 声音的播放时间间隔最小为2s
            return;
        }
        lastPlayTime.set(now);

        if (isVoice) {
            //系统提供用于发出铃声声音的默认 Uri
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The Ringtone is created once, from the first caller's context and URI. Later calls
            // stop any playing tone and start it again.
            if (mRingtone == null) {
                mRingtone = RingtoneManager.getRingtone(context, notificationSound);
            } else {
                mRingtone.stop();
            }
            mRingtone.play();
        }
        if (isViber) {
            VibrateUtils.vibrate(1000);
        }
    }

    SoundPool soundPool;
    private int loadId;

    private void clear() {
        if (soundPool != null) {
            soundPool.release();
        }
    }

    public static final int INTENTTYPE_CHAT = 0;
    public static final int INTENTTYPE_Group = 1;
    public static final int SYSTEM_NOTICE = 2;
    public static final int MAIN_APP = 3;
    public static final int PAY_HELPER = 4;
    public static final int SHOCK = 5;

    /**
     * Builds an ongoing, low-importance notification on the msg_push channel but does not post it.
     * autoCancel only acts on taps, while ongoing keeps the user from swiping it away.
     */
    public Notification msgPushService(Context context) {
        NotificationUtils.ChannelConfig pushChannel = new NotificationUtils.ChannelConfig("msg_push", "消息接收服务", NotificationManager.IMPORTANCE_LOW);
        // On API 26+ the channel must exist and be set on the builder for the notification to
        // show. Creating it again with the same id does not make a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //版本兼容处理
            NotificationManager manager = (NotificationManager) Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                //创建渠道
                manager.createNotificationChannel(pushChannel.getNotificationChannel());
            }

        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0 必须设置
            builder.setChannelId(pushChannel.getNotificationChannel().getId());
        }
        builder.setSmallIcon(R.drawable.ic_baseline_chat_24);
        builder.setContentTitle("消息收取中...");
        builder.setAutoCancel(true);
        builder.setOngoing(true);

        return builder.build();
    }
}
