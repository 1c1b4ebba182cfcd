/*
 * Registers the device for push by matching DeviceUtils.getManufacturer() exactly, with case,
 * against the three case labels. Any other manufacturer gets no registration. The MiPushClient
 * branch registers directly on the calling thread. The HmsInstanceId branch fetches a token on an
 * IO thread and saves it in the default preferences. The third branch calls initVivo.
 */
package com.telnenor.telnenor.utils;

import android.content.Context;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.huawei.hms.aaid.HmsInstanceId;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PushUtils {
    public static void init(Context context){

        switch (DeviceUtils.getManufacturer()){
            case "HUAWEI":{
                intHuaWei(context);
                break;
            }
            case "Xiaomi":{
                MiPushClient.registerPush(context, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
                break;
            }
            case  "vivo":{
                initVivo(context);
                break;
            }
            default:break;
        }
    }
    private static void initVivo(Context mContext) {

    }
    /**
     * All the work is side effects inside subscribe. The emitter never emits an item or completes,
     * so onNext and onComplete never run, and any exception escaping subscribe goes to onError,
     * which ignores it. getToken blocks, hence Schedulers.io(). If it throws, token stays null,
     * and that null is logged and passed to SPStaticUtils under registerId.
     */
    private static void intHuaWei(Context context){
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                LogUtils.e("初始 ");
                String token = null;
                try {
                    token = HmsInstanceId.getInstance(context).getToken("YOUR_HUAWEI_APP_ID", "HCM");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils.e("token   ==", token);
                SPStaticUtils.put("registerId", token);
                // noticeId is set to the fixed long 17283 on every attempt, whether or not a token
                // was obtained.
                SPStaticUtils.put("noticeId", 17283L);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object token) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
