/*
 * Builds the table TheRouter uses to open pages by path. pages pairs each RouteTable path constant
 * with the activity class that serves it, and items turns every pair into a RouteItem.
 * DoctorApplication passes items to addRouteMap in onCreate, after TheRouter.init, so a path is in
 * the map only if its pair is listed here. Adding a page takes one new pair in pages; items
 * follows from it with no other change.
 */
package com.dy120.doctor

import android.app.Activity
import com.dy120.module.common.page.WebActivity
import com.dy120.module.common.route.RouteTable
import com.dy120.module.common.widget.picker.PreviewImageActivity
import com.dy120.module.diagnosis.page.MakeDiagnosisActivity
import com.dy120.module.emr.page.EMRDetailActivity
import com.dy120.module.emr.page.EMRListActivity
import com.dy120.module.emr.page.EditEMRActivity
import com.dy120.module.epres.page.EPresDetailActivity
import com.dy120.module.epres.page.EPresListActivity
import com.dy120.module.examination.page.ExaminationActivity
import com.dy120.module.examination.page.MedicalAdviceDetailActivity
import com.dy120.module.home.page.HomeActivity
import com.dy120.module.home.page.PatientBaseInfoActivity
import com.dy120.module.home.page.PatientInfoActivity
import com.dy120.module.im.page.ChatC2CActivity
import com.dy120.module.login.activity.OneTapLoginActivity
import com.dy120.module.login.activity.PasswordLoginActivity
import com.dy120.module.login.activity.ReLoginActivity
import com.dy120.module.login.activity.ResetPasswordActivity
import com.dy120.module.orders.page.ApplyRefundActivity
import com.dy120.module.orders.page.MyOrderListActivity
import com.dy120.module.orders.page.OrderDetailActivity
import com.dy120.module.orders.page.ReceiveListActivity
import com.dy120.module.orders.page.ReceiveOrderDetailActivity
import com.dy120.module.prescription.page.WesternMedicineActivity
import com.dy120.module.schedule.page.MyScheduleActivity
import com.dy120.module.schedule.page.ScheduleActivity
import com.dy120.module.work.page.WorkOrganListActivity
import com.therouter.router.RouteItem

/**
 * The route table: each RouteTable path whose page is in the build, with the activity that reads
 * the extras its RouteNav call sends. TheRouter has no code generator here, so the app registers
 * them at start.
 */
object AppRoutes {
    /**
     * The element type accepts only Activity subclasses, so pairing a path with any other class
     * fails to compile. Each entry is written as path to class, for example RouteTable.Home.MAIN
     * to HomeActivity. A page left out of this list gets no entry in items, even if RouteTable
     * names its path.
     */
    private val pages: List<Pair<String, Class<out Activity>>> = listOf(
        RouteTable.Login.MAIN to PasswordLoginActivity::class.java,
        RouteTable.Login.ONT_TAP to OneTapLoginActivity::class.java,
        RouteTable.Login.FORGET_PASSWORD to ResetPasswordActivity::class.java,
        RouteTable.Login.RE_LOGIN to ReLoginActivity::class.java,
        RouteTable.Common.WEB to WebActivity::class.java,
        RouteTable.Common.PREVIEW to PreviewImageActivity::class.java,
        RouteTable.Work.ORGAN_LIST to WorkOrganListActivity::class.java,
        RouteTable.Emr.EMR_MAIN to EMRListActivity::class.java,
        RouteTable.Emr.EMR_DETAIL to EMRDetailActivity::class.java,
        RouteTable.Emr.EMR_EDIT to EditEMRActivity::class.java,
        RouteTable.EPres.E_PRES_LIST to EPresListActivity::class.java,
        RouteTable.EPres.E_PRES_DETAIL to EPresDetailActivity::class.java,
        RouteTable.Order.ORDER_LIST to MyOrderListActivity::class.java,
        RouteTable.Order.RECEIVE_LIST to ReceiveListActivity::class.java,
        RouteTable.Order.ORDER_DETAIL to OrderDetailActivity::class.java,
        RouteTable.Order.APPLY_REFUND to ApplyRefundActivity::class.java,
        RouteTable.Order.RECEIVE_DETAIL to ReceiveOrderDetailActivity::class.java,
        RouteTable.Schedule.MAIN to ScheduleActivity::class.java,
        RouteTable.Schedule.MY_SCHEDULE to MyScheduleActivity::class.java,
        RouteTable.Pres.PRES_MAIN to WesternMedicineActivity::class.java,
        RouteTable.Diagnosis.DIAGNOSIS_MAKE to MakeDiagnosisActivity::class.java,
        RouteTable.Examination.EXAM_MAIN to ExaminationActivity::class.java,
        RouteTable.Examination.EXAM_DETAIL to MedicalAdviceDetailActivity::class.java,
        RouteTable.Chat.C2C to ChatC2CActivity::class.java,
        RouteTable.Home.MAIN to HomeActivity::class.java,
        RouteTable.Home.PATIENT to PatientInfoActivity::class.java,
        RouteTable.Home.PATIENT_BASE to PatientBaseInfoActivity::class.java,
    )

    /**
     * Computed once, when AppRoutes is first used, and keeps the order of pages. Each pair is
     * split into path and class, and page.name is the class's fully qualified name. For example,
     * the HomeActivity pair gives com.dy120.module.home.page.HomeActivity. The last two RouteItem
     * arguments are always empty strings.
     */
    val items: List<RouteItem> = pages.map { (path, page) -> RouteItem(path, page.name, "", "") }
}
