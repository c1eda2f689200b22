/*
 * Walks account verification from the hub's service entry, which routes to a form or to a result
 * page depending on the account's state. verifyFrom clicks the entry, captures the intent it
 * started and opens it, so a test can pass through the router twice and see the state change. The
 * personal test fills its form field by field, then finds the record in review. The business test
 * edits an approved record, using photo slots, a type dialog, a cascading city picker and an
 * address search. At the end it checks the store record it read at the start.
 */
package com.elronor.wegoapp.me

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.elronor.wegoapp.AppTestBase
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.CityBean
import com.elronor.wegoapp.ui.HomeActivity
import com.elronor.wegoapp.ui.my.MyManagerActivity
import com.elronor.wegoapp.ui.my.userinfo.account.AuthBusinessActivity
import com.elronor.wegoapp.ui.my.userinfo.account.AuthPersonActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Verification from the hub's 服务 tab: the router, both forms and the result page. */
class AuthTest : AppTestBase() {

    private fun verifyFrom(hub: Activity): Activity {
        hub.view<View>(R.id.my_service_account_auth).performClick()
        var started: Intent? = null
        // The intent is saved inside the wait because lastStarted drains the started queue, so a
        // second call would return null.
        waitUntil { lastStarted(hub)?.also { started = it } != null }
        return launch(started!!)
    }

    @Test
    fun personalVerificationThenUnderReview() {
        consented()
        login("13800000002")
        // the me tab is where the hub is opened from; it caches the account type the router reads
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.view<View>(R.id.home_tab_my).performClick()
        waitUntil { home.text(R.id.my_name) == "小鱼" }
        home.view<View>(R.id.my_more).performClick()
        val hub = launchNext(home)

        val form = verifyFrom(hub)
        // With no verification yet, the router sends this account to the personal form.
        assertTrue(form is AuthPersonActivity)
        form.view<View>(R.id.fancy_bt).performClick()
        // The form checks the name before the ID number, so each missing field gives its own toast
        // in that order.
        assertEquals("请输入姓名", lastToast())
        form.view<EditText>(R.id.auth_name_et).setText("于小鱼")
        form.view<View>(R.id.fancy_bt).performClick()
        assertEquals("请输入身份证号", lastToast())
        form.view<EditText>(R.id.auth_code_et).setText("440304199001011234")
        form.view<View>(R.id.fancy_bt).performClick()
        waitForToast("提交成功")
        assertTrue(form.isFinishing)

        // Going through the same entry again, the submitted record now leads to the result page in
        // review, with the submitted name filled in and the action button hidden.
        val result = verifyFrom(hub)
        assertEquals("审核中", result.text(R.id.auth_result_t))
        waitUntil { result.text(R.id.auth_name_et) == "于小鱼" }
        assertEquals(View.GONE, result.view<View>(R.id.fancy_bt).visibility)
    }

    @Test
    fun businessVerificationChangedAfterApproval() {
        // 街角咖啡馆 is verified; 修改 on its result page sends its papers for a new review
        val record = server.store().authentication(3)
        login("13800000003")
        val hub = Robolectric.buildActivity(MyManagerActivity::class.java).setup().get()
        val result = verifyFrom(hub)
        assertEquals("实名认证成功", result.text(R.id.auth_result_t))
        waitUntil { result.text(R.id.auth_city_t) == "广东省/深圳市/福田区" }
        assertEquals("修改", result.text(R.id.fancy_bt))
        result.view<View>(R.id.fancy_bt).performClick()
        val form = launchNext(result) as AuthBusinessActivity

        form.view<View>(R.id.fancy_bt).performClick()
        // An approved record's old papers are not reused, so submitting before new uploads is
        // refused.
        assertEquals("请重新上传营业执照或相关资质", lastToast())
        pickPhotos(form.view(R.id.auth_zizhi))
        pickPhotos(form.view(R.id.auth_idcard_head))
        pickPhotos(form.view(R.id.auth_idcard_other))
        // The three picks upload in the background, and each of the form's URL fields fills only
        // when its upload answers.
        waitUntil { form.yyzzUrl.isNotEmpty() && form.cardHeadUrl.isNotEmpty() && form.cardOtherUrl.isNotEmpty() }

        form.view<View>(R.id.auth_type_layout).performClick()
        val types = latestDialog()
        waitUntil { types.rows(R.id.dialog_rv).isNotEmpty() }
        // idle() lets the dialog's list lay out, so its first row has a view to tap.
        idle()
        // The type list holds an inner list per row; this taps the first entry of the first row's
        // inner list.
        tap(row(types.findViewById(R.id.dialog_rv), 0).findViewById(R.id.item_rv), 0)
        types.findViewById<View>(R.id.fancy_bt).performClick()
        assertTrue(form.text(R.id.auth_type_t).isNotEmpty())

        form.view<View>(R.id.auth_city_layout).performClick()
        val cities = latestDialog()
        var answers = 0
        // Counting the city list's data changes lets the loop tell when a tapped level's children
        // have arrived.
        cities.findViewById<RecyclerView>(R.id.rv).adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { answers++ }
        })
        for (name in listOf("广东省", "深圳市", "福田区")) {
            waitUntil { cities.rows(R.id.rv).any { (it as CityBean).regionName == name } }
            val at = cities.rows(R.id.rv).indexOfFirst { (it as CityBean).regionName == name }
            val seen = answers
            tap(cities.findViewById(R.id.rv), at)
            // Only the province tap is doubled; the city and district taps each wait for their
            // names to appear before the next tap.
            if (name != "广东省") continue
            // a second tap before the cities have come still picks the province
            tap(cities.findViewById(R.id.rv), at)
            // Two changes after the doubled province tap mean both taps were answered before the
            // city is looked for.
            waitUntil { answers == seen + 2 }
        }
        assertEquals("广东省/深圳市/福田区", form.text(R.id.auth_city_t))

        form.view<EditText>(R.id.auth_address_et).setText("书城")
        val addresses = form.view<RecyclerView>(R.id.address_search_rv)
        // Typing an address fills a suggestion list, and tapping its first entry sets the form's
        // latitude.
        waitUntil { (addresses.adapter!!.itemCount) > 0 }
        tap(addresses, 0)
        assertTrue(!form.latitude.isNullOrBlank())

        idle()
        // After layout, the first slot of the premises list takes three photos, which end up as
        // the record's three premise URLs.
        pickPhotos(form.view<RecyclerView>(R.id.auth_rv).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.item_add_layout), 3)
        form.view<View>(R.id.fancy_bt).performClick()
        waitForToast("提交成功")
        // Status 5 is what the changed submission leaves in the stored record.
        assertEquals(5, record.authStatus)
        assertEquals(3, record.premiseUrls.size)
    }
}
