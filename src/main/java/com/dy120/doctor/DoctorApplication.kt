package com.dy120.doctor

import android.app.Application
import com.dy120.lib.base.init.ContextHelper
import com.dy120.lib.base.utils.AppLifecycleObserver
import com.dy120.lib.base.utils.CacheUtils
import com.dy120.lib.push.umpush.PushHelper
import com.dy120.module.common.di.commonModule
import com.dy120.module.common.utils.CAHelper
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.common.utils.TIMUtils
import com.dy120.module.common.widget.AppRefreshLottieHeader
import com.dy120.module.diagnosis.di.diagnosisModule
import com.dy120.module.im.uikit.tim.TIMManager
import com.dy120.module.emr.di.emrModule
import com.dy120.module.epres.di.epresModule
import com.dy120.module.examination.di.examModule
import com.dy120.module.home.di.homeModule
import com.dy120.module.im.di.imModule
import com.dy120.module.login.di.loginModule
import com.dy120.module.orders.di.orderModule
import com.dy120.module.prescription.di.presModule
import com.dy120.module.schedule.di.scheduleModule
import com.dy120.module.work.di.workModule
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.therouter.TheRouter
import com.therouter.setContext
import com.therouter.router.addRouteMap
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Sets up what every page relies on: the context helpers, Koin with each package's module,
 * TheRouter with the route table, and the pull-to-refresh header and footer.
 */
open class DoctorApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        ContextHelper.getInstance().init(this)
        AppLifecycleObserver.init()
        CacheUtils.instance.init(this)
        startKoin {
            androidContext(this@DoctorApplication)
            modules(
                commonModule, loginModule, workModule, emrModule, epresModule, orderModule, scheduleModule,
                presModule, diagnosisModule, homeModule, examModule, imModule
            )
        }
        // Without the library's content provider (its manifest is not merged here) TheRouter
        // learns the context from the app.
        setContext(this)
        TheRouter.init(this)
        TheRouter.routerInject.addInterceptor(TIMManager.serviceInterceptor)
        addRouteMap(AppRoutes.items)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> AppRefreshLottieHeader(context) }
        // Lists load their next page through the footer, which the project's layouts leave out.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        if (LoginHelper.isAgreePrivacy()) afterConsent()
        // A login kept from an earlier run sets up the CA signing as a new login does.
        if (LoginHelper.isLogin(false)) CAHelper.initCA()
    }

    /** What may start only once the doctor has agreed to the privacy terms. */
    fun afterConsent() {
        TIMUtils.initSdk(TIMManager.sdkAppId(this))
        // Push registers now, so that the first login already sends the device token.
        PushHelper.preInit()
        PushHelper.initPush()
    }
}
