/*
 * Tests the service tab of the management hub: buying a works promotion through WeChat Pay, the
 * two cooperation forms, promotion statistics, pausing and refunding an information promotion, and
 * appeals for a refused work and an abnormal account. Each test logs in as a seeded user, enters a
 * screen from the hub, drives its lists and dialogs, and checks both what the screen shows and
 * what the server store recorded. The list helpers read a RecyclerView's adapter data so taps can
 * find a row by work id rather than by fixed position.
 */
package com.elronor.wegoapp.manage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.WorksBean
import com.elronor.wegoapp.ui.my.service.AccountErrorActivity
import com.elronor.wegoapp.ui.my.service.AdActivity
import com.elronor.wegoapp.ui.my.service.InfoPromotionActivity
import com.elronor.wegoapp.ui.my.service.StatisticsActivity
import com.elronor.wegoapp.ui.my.service.StopWorksActivity
import com.elronor.wegoapp.ui.my.service.WorkPromotionActivity
import com.elronor.wegoapp.ui.my.service.WorksErrorActivity
import com.elronor.wegoapp.ui.video.VideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The service tab of the management hub. */
class ServiceJobsTest : ManageTest() {

    /**
     * Most screens here keep their list in opinion_rv; AccountErrorActivity's is rv.
     */
    private fun list(a: android.app.Activity, id: Int = R.id.opinion_rv) = a.findViewById<RecyclerView>(id)

    @Suppress("UNCHECKED_CAST")
    private fun works(a: android.app.Activity) = (list(a).adapter as BaseQuickAdapter<WorksBean, *>).data

    @Test
    fun buyWorksPromotionEndsUnpaidUntilPaid() {
        login("13800000003")
        val a = enter(manager(), R.id.my_service_promotion_works, WorkPromotionActivity::class.java)
        click(a, R.id.publish_bt)
        assertEquals("请选择作品", lastToast())
        // This user has one promotable work, id 5, and it loads after the screen opens.
        waitUntil { works(a).map { it.id } == listOf(5) }
        // Tapping row 0's item_sel toggles its selection, as the later taps back and forth show.
        tap(list(a), 0, R.id.item_sel)
        click(a, R.id.publish_bt)
        assertEquals("请选择推广范围", lastToast())
        click(a, R.id.promotion_type_layout)
        val scopes = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dialog_rv)
        // The scope dialog loads three options.
        waitUntil { scopes.adapter!!.itemCount == 3 }
        tap(scopes, 0)
        assertEquals("同城推广7天", a.text(R.id.promotion_type_t))
        // The total arrives after the scope is chosen, hence the wait.
        waitUntil { a.text(R.id.promotion_total_old) == "30.0元" }
        tap(list(a), 0, R.id.item_sel) // taken back: no work is chosen now
        click(a, R.id.publish_bt)
        assertEquals("请选择作品", lastToast())
        tap(list(a), 0, R.id.item_sel)
        click(a, R.id.publish_bt)
        // onOrderSuccess holds the created order; its paymentOrderNo is what the store is later
        // told is paid.
        waitUntil { a.payViewModel.onOrderSuccess.value != null }
        // the wallet tab below hears WeChat's answer too (and toasts 订单不存在 for its empty order), so states are read
        payAnswer(0)
        // WeChat's success code alone does not finish the screen: the app asks the server for the
        // status, which is 2 while the order is unpaid.
        waitUntil { a.payViewModel.onGetPayStatusSuccess.value?.payStatus == 2 }
        assertTrue(!a.isFinishing)
        // Once the store marks the order paid, the next answer reads status 4, the screen closes
        // and work 5's promotionStatus becomes 2.
        server.store().markPaid(a.payViewModel.onOrderSuccess.value!!.paymentOrderNo)
        payAnswer(0)
        waitUntil { a.payViewModel.onGetPayStatusSuccess.value?.payStatus == 4 }
        assertTrue(a.isFinishing)
        assertEquals(2, server.store().works.first { it.id == 5 }.promotionStatus)
    }

    @Test
    fun cooperationForms() {
        login("13800000002")
        val m = manager()
        // Both forms share layout ids and checks; kind names the record the store keeps and, by
        // its ad prefix, picks the activity.
        for ((entry, kind) in listOf(R.id.my_service_promotion_ad to "advertisingCooperation", R.id.my_service_info_promotion to "informationCooperation")) {
            val a = enter(m, entry, if (kind.startsWith("ad")) AdActivity::class.java else InfoPromotionActivity::class.java)
            click(a, R.id.bt)
            assertEquals("请输入单位名称", lastToast())
            type(a, R.id.name_t, "小鱼画室")
            type(a, R.id.contacts_t, "余老师")
            type(a, R.id.phone_t, "13900000009")
            click(a, R.id.bt)
            waitUntil { a.isFinishing }
            assertEquals("已提交", lastToast())
            // The stored form holds exactly these three fields.
            val form = server.store().records.last { it.kind == kind }.fields
            assertEquals(mapOf("contactName" to "余老师", "contactPhone" to "13900000009", "organizationName" to "小鱼画室"), form)
        }
    }

    @Test
    fun promotionStatistics() {
        login("13800000001")
        val w = enter(manager(), R.id.my_service_promotion_statistics, StatisticsActivity::class.java)
        // Totals and the work list load separately, so both are waited for.
        waitUntil { w.text(R.id.static_browse) == "128" && works(w).size == 3 }
        assertEquals("1", w.text(R.id.static_count))
        assertEquals("30.00", w.text(R.id.static_rmb))
        // Choosing work 2 loads its own figures into the _child views.
        tap(list(w), works(w).indexOfFirst { it.id == 2 }, R.id.item_sel)
        waitUntil { w.text(R.id.static_browse_child) == "256" }

        // Logging in as another user replaces the session; the information entry reuses
        // StatisticsActivity under a different title.
        login("13800000003")
        val i = enter(manager(), R.id.my_service_info_data, StatisticsActivity::class.java)
        assertEquals("数据统计(资讯)", i.text(R.id.title_text))
        waitUntil { i.text(R.id.static_count) == "3" && works(i).size == 3 }
        assertEquals("357", i.text(R.id.static_browse))
        tap(list(i), works(i).indexOfFirst { it.id == 7 }, R.id.item_sel)
        waitUntil { i.text(R.id.static_rmb_child) == "68.00" }
    }

    @Test
    fun pauseResumeAndRefundInfoPromotion() {
        login("13800000003")
        val a = enter(manager(), R.id.my_service_info_stop, StopWorksActivity::class.java)
        waitUntil { works(a).size == 3 }
        // Work 6 is picked by id, since row order comes from the server.
        tap(list(a), works(a).indexOfFirst { it.id == 6 }, R.id.item_sel)
        assertEquals("推广中", a.text(R.id.stop_state))
        // The state shows at once; type and days load afterwards.
        waitUntil { a.text(R.id.stop_type) == "资讯推广7天" }
        assertEquals("7", a.text(R.id.stop_time))
        // Each step checks its button is offered, presses it and waits for the new state: pause,
        // resume, pause, then refund, which leaves status 4 in the store.
        for ((button, state) in listOf(R.id.stop_stop to "已暂停", R.id.stop_continue to "推广中", R.id.stop_stop to "已暂停", R.id.stop_refund to "已结束")) {
            assertEquals(View.VISIBLE, a.findViewById<View>(button).visibility)
            click(a, button)
            waitUntil { a.text(R.id.stop_state) == state }
        }
        assertEquals(4, server.store().works.first { it.id == 6 }.promotionStatus)
    }

    @Test
    fun appealRefusedWork() {
        login("13800000001")
        val a = enter(manager(), R.id.my_service_account_warn, WorksErrorActivity::class.java)
        waitUntil { works(a).map { it.id } == listOf(4) }
        tap(list(a), 0, R.id.item_layout)
        // Tapping a row starts a screen given the chosen works as the serializable listOld extra.
        assertEquals(listOf(4), (nextStarted(a)!!.getSerializableExtra("listOld") as List<*>).map { (it as WorksBean).id })
        click(a, R.id.publish_bt)
        assertEquals("请输入申诉内容", lastToast())
        type(a, R.id.opinion_et, "图片与描述一致，请复核")
        // The work must be selected as well as the text typed; the appeal then carries worksId 4.
        tap(list(a), 0, R.id.item_sel)
        click(a, R.id.publish_bt)
        waitUntil { a.isFinishing }
        assertEquals("已提交", lastToast())
        assertEquals(4, server.store().records.last { it.kind == "worksAppeal" }.fields["worksId"])
    }

    @Test
    fun appealAbnormalAccount() {
        login("13800000002")
        val a = enter(manager(), R.id.my_service_account_warn2, AccountErrorActivity::class.java)
        // Four exception types load into rv.
        waitUntil { list(a, R.id.rv).adapter!!.itemCount == 4 }
        click(a, R.id.bt)
        assertEquals("请先选择异常类型", lastToast())
        // Rows 0 and 1 reach the store as exception type ids 5 and 6.
        tap(list(a, R.id.rv), 0)
        tap(list(a, R.id.rv), 1)
        type(a, R.id.et, "账号被盗后无法登录")
        click(a, R.id.bt)
        waitUntil { a.isFinishing }
        assertEquals("已提交", lastToast())
        assertEquals(listOf(5, 6), server.store().records.last { it.kind == "accountAppeal" }.fields["exceptionTypeList"])
    }
}
