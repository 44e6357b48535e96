/*
 * Sets up Umeng push and the phone-vendor channels. preInit is meant to run as early as possible.
 * initPush then works only in the main process: it starts a thread whose init configures Umeng,
 * requests Umeng registration, and registers Xiaomi and Huawei through Umeng's vendor registrars.
 * initImPush separately uses the native SDK of the detected ROM brand and stores that vendor's
 * token under the SPUtils key pushID. deviceToken and setNotificationClickHandler both use the
 * same PushAgent instance.
 */
package com.dy120.lib.push.umpush

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.dy120.lib.base.init.ContextHelper
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.huawei.hms.push.HmsMessaging
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import com.umeng.message.PushAgent
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.api.UPushRegisterCallback
import com.vivo.push.PushClient
import com.vivo.push.PushConfig
import com.vivo.push.listener.IPushQueryActionListener
import com.xiaomi.mipush.sdk.MiPushClient
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.xiaomi.MiPushRegistar

object PushHelper {
    private const val TAG: String = "UM-Push"
    /**
     * 初始化友盟SDK并注册推送服务，随后注册厂商通道
     */
    private fun init() {
        // Runs before PushAgent.register below, passing the key, channel, phone device type and
        // secret from PushConstants.
        UMConfigure.init(
            ContextHelper.getInstance().getContext(), PushConstants.PUSH_KEY, PushConstants.PUSH_CHANNEL,
            UMConfigure.DEVICE_TYPE_PHONE, PushConstants.PUSH_SECRET
        )


        /**
         * 注册推送服务
         */
        PushAgent
            .getInstance(ContextHelper.getInstance().getContext())
            .register(object : UPushRegisterCallback {
                // Only logs the token; deviceToken reads it back from PushAgent instead.
                override fun onSuccess(token: String?) {
                    LogUtils.iTag(TAG, "deviceToken:$token")
                }

                override fun onFailure(s: String?, s1: String?) {
                    LogUtils.iTag(TAG, "code:$s,msg:$s1")
                }
            })
        // Vendor channels are registered right after Umeng registration is requested, without
        // waiting for its callbacks.
        initChanelPush()
    }

    /**
     * 第三方+友盟 推送
     */
    private fun initChanelPush() {
        // 注册小米推送
        MiPushRegistar.register(
            ContextHelper.getInstance().getContext(),
            PushConstants.MI_ID,
            PushConstants.MI_KEY,
            false
        )
        //注册华为推送
        HuaWeiRegister.register(ContextHelper.getInstance().getContext())

    }

    /**
     * Evaluated on every read, so before Umeng registration succeeds it returns whatever
     * registrationId PushAgent holds at that time.
     */
    val deviceToken: String get() = PushAgent.getInstance(ContextHelper.getInstance().getContext()).registrationId


    /**
     * 即时通信推送
     * @param context
     */
    fun initImPush(context: Context) {
        // Only the first matching branch runs. On any other brand nothing is registered and pushID
        // keeps its previous value.
        when {
            RomUtils.isXiaomi() -> {
                MiPushClient.registerPush(ContextHelper.getInstance().getContext(), PushConstants.MI_ID, PushConstants.MI_KEY)

                MiPushClient.turnOnPush(context
                ) {
                    // The reg id is read inside the turnOnPush callback, so pushID is written only
                    // when that callback fires.
                    val pushToken = MiPushClient.getRegId(context)
                    SPUtils.getInstance().put("pushID", pushToken)
                }
            }

            RomUtils.isHuawei() -> {
                // 华为推送
                HmsMessaging.getInstance(context).turnOnPush().addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        // 开启推送失败
                        task.exception.message
                    }
                }
                // HMS getToken blocks, so it runs on its own thread. An ApiException leaves pushID
                // unchanged.
                object : Thread() {
                    override fun run() {
                        try {
                            val token =
                                HmsInstanceId.getInstance(context).getToken("YOUR_HMS_APP_ID", "HCM")
                            SPUtils.getInstance().put("pushID", token)
                        } catch (e: ApiException) {
                        }
                    }
                }.start()
            }

            RomUtils.isVivo() -> {
                //Vivo 推送
                val config = PushConfig.Builder().agreePrivacyStatement(true).build()
                // Initialization with the privacy-agreed config comes before turnOnPush.
                PushClient.getInstance(context).initialize(config) // vivo pushSDK 初始化

                // The state code is ignored and getRegId is queried anyway. A failed query leaves
                // pushID unchanged.
                PushClient.getInstance(context).turnOnPush { _: Int ->
                    PushClient.getInstance(context).getRegId(object : IPushQueryActionListener {
                        override fun onSuccess(s: String?) {
                            SPUtils.getInstance().put("pushID", s)
                        }

                        override fun onFail(integer: Int?) {}
                    })
                }
            }

            RomUtils.isOppo() -> {
                //OPPO 推送
                HeytapPushManager.init(context, false)
                HeytapPushManager.register(
                    context,
                    PushConstants.OPPO_KEY,
                    PushConstants.OPPO_SECRET,
                    object : ICallBackResultService {
                        override fun onRegister(
                            p0: Int,
                            p1: String?,
                            p2: String?,
                            p3: String?
                        ) {
                            // p1 is stored under pushID whatever p0 holds.
                            SPUtils.getInstance().put("pushID", p1)
                        }

                        override fun onUnRegister(p0: Int, p1: String?, p2: String?) {
                        }

                        override fun onSetPushTime(p0: Int, p1: String?) {
                            TODO("Not yet implemented")
                        }

                        override fun onGetPushStatus(p0: Int, p1: Int) {
                            TODO("Not yet implemented")
                        }

                        override fun onGetNotificationStatus(p0: Int, p1: Int) {
                            TODO("Not yet implemented")
                        }

                        override fun onError(p0: Int, p1: String?, p2: String?, p3: String?) {
                        }

                    })
            }

            // Honor devices reach this branch only when none of the earlier brand checks matched,
            // and nothing is registered for them.
            Build.MANUFACTURER.equals("HONOR", ignoreCase = true) -> {
                // 荣耀设备暂不接入推送
            }
        }
    }

    /**
     * 客户端开始初始化SDK的业务组件，仅在主进程中执行
     */
    fun initPush() {
        // Any other process skips push setup entirely.
        if (UMUtils.isMainProgress(ContextHelper.getInstance().getContext())) {
            // Each call starts a new thread, so calling initPush twice repeats configuration and
            // registration.
            object : Thread() {
                override fun run() {
                    init()
                }
            }.start()
        }
    }

    /**
     * 客户端在调用Umeng SDK其他接口之前,尽可能早的调用预初始化接口
     */
    fun preInit() {
        // Takes only the key and channel, with no secret; init later passes the same two values.
        UMConfigure.preInit(
            ContextHelper.getInstance().getContext(), PushConstants.PUSH_KEY,
            PushConstants.PUSH_CHANNEL
        )

    }


    /**
     * Installs the handler on the same PushAgent that registration and deviceToken use.
     */
    fun setNotificationClickHandler(notificationClickHandler: UmengNotificationClickHandler) {
        PushAgent.getInstance(ContextHelper.getInstance().getContext())
            .setNotificationClickHandler(notificationClickHandler)
    }

}
