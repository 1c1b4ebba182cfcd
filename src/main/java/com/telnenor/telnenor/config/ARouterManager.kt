/*
 * Builds share links for in-app content, fetches share data and opens a share panel, and turns
 * incoming links back into navigation to a screen. On the sharing side, realShareWrapper first
 * asks the server for an ApiShare through shareServiceWrapper and then passes its url, title,
 * content and icon to umengShareWrapper; the *TypeShare helpers instead pack a RouterType and a
 * JSON or plain-id payload into a link through shareUrlWrapper. On the incoming side, goSchameUrl
 * reads a link from an Intent, routerByInterRouter parses its type and data query parameters, and
 * routerMap opens the matching screen one second later. The link that shareUrlWrapper writes and
 * the link that routerByInterRouter reads both key the type on RouterType.apiKey, so the two sides
 * must agree on those values.
 */
package com.telnenor.telnenor.config

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.EncodeUtils
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.telnenor.model.api.im.ApiImGroup
import com.telnenor.telnenor.model.api.user.ApiShare
import com.telnenor.telnenor.model.local.router.GroupRouter
import com.telnenor.telnenor.model.local.router.PhotoRouter
import com.telnenor.telnenor.model.local.router.RouterType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.community.ClubDetailActivity
import com.telnenor.telnenor.ui.activity.community.DynamicDetailActivity
import com.telnenor.telnenor.ui.activity.im.ChatActivity
import com.telnenor.telnenor.ui.activity.photo.RideStrategyDetailActivity
import com.telnenor.telnenor.ui.activity.photo.VideoCourseDetailActivity
import com.telnenor.telnenor.ui.activity.photo.ZhuijiaoDayDetailActivity
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.ui.activity.PackBaseActivity
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.pack.pack_wrapper.wrapper.smartshow.SmartToastWrapper
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.functions.Consumer

/**
 * @Description: 路由中心
 */
object ARouterManager {
    /**
     * Log tag shared by every Log call in this object.
     */
    val TAG = ARouterManager::class.java.simpleName


    /**
     * ===========================================分享===========================================
     * @param activity
     * @param id        分享的id参数
     * @param routerType            分享的页面类型 app内的
     * @param consumer      分享后的回调，null为不需要回调
     * @param open          是否打开分享面板
     */
    fun realShareWrapper(activity: PackBaseActivity?, id: String, routerType: RouterType, consumer: Consumer<SHARE_MEDIA>? = null, open: Boolean = true) {
        // Two stages: a server lookup, then the share panel. The activity is passed as both the
        // IDisposable and the ILoading for the request. The caller's consumer receives the chosen
        // SHARE_MEDIA, not the ApiShare. When activity is null the request still runs, but
        // umengShareWrapper returns without showing anything.
        shareServiceWrapper(id, routerType, consumer = Consumer {
            umengShareWrapper(activity, it.url, consumer, it.title, it.content, it.icon, open)
        }, iDisposable = activity, iLoading = activity)
    }

    /**
     * 获得分享数据
     */
    fun shareServiceWrapper(id: String, routerType: RouterType, consumer: Consumer<ApiShare>, iDisposable: IDisposable? = null, iLoading: ILoading? = null) {
        // The server request uses routerType.serviceKey, not the apiKey that share links use.
        // user_id falls back to an empty string when no user detail is loaded.
        val map = HashMap<String, Any>()
        map["type"] = routerType.serviceKey
        map["id"] = id
        map["user_id"] = GlobalConfig.apiUserDetail?.user_id ?: ""
        AppServiceWrapper.userService.getShare(map)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<ApiShare>(iDisposable, iLoading) {
                    override fun onFinalSuccess(data: ApiShare) {
                        // Runs only on success; a failed request never calls consumer, and
                        // ApiSafeSimpleObserverWrapper handles the failure.
                        consumer.accept(data)
                    }
                })
    }


    /**
     * 自动分享的方法.
     * @param consumer 接收用户分享渠道
     * @param open 是否open该app的分享界面
     */
    fun umengShareWrapper(activity: Activity?, url: String?, consumer: Consumer<SHARE_MEDIA>? = null, title: String? = null, desc: String? = null, icon: String? = null, open: Boolean = true) {
        // A missing activity or url ends the call silently, with no callback.
        if (activity == null || url == null) {
            return
        }


        // The result listener is attached before the action is opened, so a channel the user picks
        // always reaches it.
        val action = UmengManager.shareUrl(activity, url, title, desc, icon)
                .setCallback(object : SimpleUMShareListener() {
                    override fun onResult(p0: SHARE_MEDIA) {
                        if (consumer != null) {
                            // Exceptions from the caller's consumer are printed and swallowed, so
                            // they do not propagate into the share listener.
                            try {
                                consumer.accept(p0)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
        // With open false the action is built with its callback but is not shown here.
        if (open) {
            action.open()
        }
    }

    /**
     * =====================================分享起始方法=================================================
     *
     */


    /**
     * 分享群聊
     */
    fun groupTypeShare(id: String, chatName: String): String? {
        // The payload is GroupRouter serialized as JSON; routerMap parses it back into a
        // GroupRouter for GROUP_TYPE.
        val router = GroupRouter()
        router.id = id
        router.chatName = chatName
        return shareUrlWrapper(RouterType.GROUP_TYPE, GsonUtilsWrapper.toJson(router))
    }

    /**
     * 分享车会
     */
    fun clubTypeShare(aId: String): String? {
        // The club payload is the bare id, not JSON; routerMap passes it straight to
        // ClubDetailActivity.
        return shareUrlWrapper(RouterType.CLUB_TYPE, aId)
    }

    /**
     * 分享跟随摄影
     */
    fun photoTypeShare(id: String, type: String): String? {
        // type is stored as a String, but routerMap converts it with toInt, so it must be numeric
        // text.
        val router = PhotoRouter()
        router.id = id
        router.type = type
        return shareUrlWrapper(RouterType.PHOTO_DETAIL_TYPE, GsonUtilsWrapper.toJson(router))
    }

    /**
     * ============================分享============================================
     */



    /**
     * 生成要分享的url的基础方法
     */
    fun shareUrlWrapper(routerType: RouterType, json: String?): String? {
        // Returns null when json is null or when any step throws, so callers must handle a null
        // link.
        try {
            if (json == null) {
                throw ParamsException()
            }

            Log.d(TAG, "shareUrlWrapper: 参数：$routerType,$json")

            // Both values are URL-encoded so that JSON braces, quotes and ampersands stay inside a
            // single query value. For example, an apiKey of club with data 12 gives
            // type=club&data=12.
            var url = "type=${EncodeUtils.urlEncode(routerType.apiKey)}&data=${EncodeUtils.urlEncode(json)}"

            Log.d(TAG, "shareUrlWrapper: 最终分享的参数：$url")

            // The encoded query is appended to a fixed page address.
            url = "https://www.app-share.example/h5_register/index.html?$url"
            Log.d(TAG, "shareUrlWrapper: 最终分享的链接：$url")

            return url
        } catch (e: Exception) {
        }
        return null
    }


    /**==========================================
     * ===================跳转===================================
     * =========================================
     */


    /**
     * 处理intent中scheme的跳转
     */
    fun goSchameUrl(context: Context?, intent: Intent?): Boolean {
        // Any exception while reading the intent or parsing the link is logged and yields false.
        try {
            if (context == null || intent == null) {
                Log.d(TAG, "goSchameUrl:context == null || intent == null ")
                return false
            }
            // The link is expected as a String extra under the key "scheme".
            val urIString = intent.getStringExtra("scheme")

            if (urIString == null) {
                Log.d(TAG, "goSchameUrl:urIString == null")
                return false
            }

            return routerByInterRouter(context, urIString)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "goSchameUrl: ", e)
        }
        return false
    }

    /**
     * 根据uri跳转
     *
     */
    fun routerByInterRouter(context: Context, urIString: String): Boolean {
        // getQueryParameter below percent-decodes its values, which reverses the urlEncode in
        // shareUrlWrapper.
        val uri = Uri.parse(urIString)
        if (uri == null) {
            Log.d(TAG, "goSchameUrl:uri == null):$urIString")
            return false
        }
        val keyType = uri.getQueryParameter("type")
        val data = uri.getQueryParameter("data")
        // Both parameters are required; if either is absent, nothing navigates.
        if (keyType == null || data == null) {
            Log.d(TAG, "routerByInterRouter: 参数不合法，终止:$uri")
            return false
        }

        // An apiKey that RouterType does not recognize returns false without scheduling anything.
        val routerType = RouterType.getRouterTypeByApiKey(keyType)
        if (routerType == null) {
            Log.d(TAG, "routerByInterRouter: 未知跳转类型，终止:$uri")
            return false
        } else {
            // 延迟1秒后跳转
            RxWrapper.timerWrapper(null, 1000, Consumer {
                // true is returned as soon as the timer is scheduled, before this runs. Parse
                // errors thrown in routerMap therefore occur inside the timer callback, outside
                // goSchameUrl's try block.
                routerMap(context, routerType, data)
            })
        }
        return true
    }

    /**
     * ===================map========================
     * 存放跳转的map
     */

    fun routerMap(context: Context, routerType: RouterType, json: String): Boolean {
        // Only GROUP_TYPE needs a server call before navigating; the other types open their screen
        // directly from the payload. A type that matches no branch does nothing.
        if (routerType == RouterType.GROUP_TYPE) {
            // A payload that Gson cannot turn into a GroupRouter throws ParamsException.
            val router: GroupRouter = GsonUtilsWrapper.fromJson(json, GroupRouter::class.java) ?: throw ParamsException()
            val map = HashMap<String, Any>()
            map["group_id"] = router.id
            AppServiceWrapper.imService.getGroupInfo(map)
                    .compose(RxWrapper.rxObSchedulerHelper())
                    .subscribe(object : ApiSafeSimpleObserverWrapper<ApiImGroup>() {
                        override fun onFinalSuccess(data: ApiImGroup) {
                            // There are three outcomes: a member goes to the chat; a non-member of
                            // a club-type group goes to that club's detail page with the same id;
                            // any other non-member gets a join prompt.
                            if (data.isRealMembers) {
                                ChatActivity.goIntent(context, router.id, router.chatName, null, true)
                            } else {
                                if (data.clubType()) {
                                    //是车会，直接跳转到车会详情
                                    ClubDetailActivity.goIntent(context, router.id)
                                } else {
                                    //不是车会就可以直接申请加入
                                    CenterTemplateDialog.showCommonCenterTemplateDialog(context, "您还未加入该群聊，申请加入？", View.OnClickListener {
                                        // This runs only when the dialog's OK button is clicked.
                                        // It uses apiUserDetail.id, whereas the share request uses
                                        // user_id.
                                        val map = HashMap<String, Any>()
                                        map["group_id"] = router.id.toString()
                                        map["user_id"] = GlobalConfig.apiUserDetail?.id ?: ""
                                        AppServiceWrapper.imService.joinGroup(map)
                                                .compose(RxWrapper.rxObSchedulerHelper())
                                                .subscribe(object : ApiSafeSimpleObserverWrapper<Any>() {
                                                    override fun onFinalSuccess(data: Any) {
                                                        // Success here means the request was submitted;
                                                        // membership still waits for an admin to approve it.
                                                        SmartToastWrapper.show("申请成功,请等候管理员审核")
                                                    }
                                                })
                                    }).okView().setText("申请加入")
                                }


                            }
                        }

                        // 获取群信息失败时不做处理
                        override fun onFinalFail(apiBase: ApiBase<ApiImGroup>?, e: Throwable?) {
                        }
                    })
        } else if (routerType == RouterType.CLUB_TYPE) {
            // The club payload is the raw id string produced by clubTypeShare.
            ClubDetailActivity.goIntent(context, json)
        } else if (routerType == RouterType.ARTICLE_TYPE) {
            // This branch and the two video branches parse the payload with toInt, so non-numeric
            // data throws NumberFormatException.
            DynamicDetailActivity.goIntent(context, json.toInt())
        } else if (routerType == RouterType.PHOTO_DETAIL_TYPE) {
            val router: PhotoRouter = GsonUtilsWrapper.fromJson(json, PhotoRouter::class.java) ?: throw ParamsException()
            // The id is passed as written, while type is converted to Int for the detail screen.
            ZhuijiaoDayDetailActivity.goIntent(context, router.id, router.type.toInt())
        } else if (routerType == RouterType.VIDEO_ARTICLE_TYPE) {
            RideStrategyDetailActivity.goIntent(context, json.toInt())
        } else if (routerType == RouterType.VIDEO_TYPE) {
            VideoCourseDetailActivity.goIntent(context, json.toInt())
        }
        return false
    }

    /**
     * Matches the query-parameter name that shareUrlWrapper uses for the payload.
     */
    const val DATA_KEY = "data"

    /**
     * Each of these overloads forwards to the full umengShareWrapper, with the omitted arguments
     * null and open true.
     */
    fun umengShareWrapper(activity: Activity?, url: String?) {
        umengShareWrapper(activity, url, null, null, null, null, true)

    }

    fun umengShareWrapper(activity: Activity?, url: String?, consumer: Consumer<SHARE_MEDIA>?) {
        umengShareWrapper(activity, url, consumer, null, null, null, true)
    }

    fun umengShareWrapper(activity: Activity?, url: String?, consumer: Consumer<SHARE_MEDIA>?, title: String?) {
        umengShareWrapper(activity, url, consumer, title, null, null, true)
    }

    fun umengShareWrapper(activity: Activity?, url: String?, consumer: Consumer<SHARE_MEDIA>?, title: String?, desc: String?) {
        umengShareWrapper(activity, url, consumer, title, desc, null, true)
    }

    fun umengShareWrapper(activity: Activity?, url: String?, consumer: Consumer<SHARE_MEDIA>?, title: String?, desc: String?, icon: String?) {
        umengShareWrapper(activity, url, consumer, title, desc, icon, true)
    }

}
