/*
 * Edits account 2's profile from the hub's setting tab and checks each change both on screen and
 * in the store. openFromHub builds a fresh hub on each call and opens the screen that the clicked
 * entry starts. userInfo also waits until the nickname has loaded. Free-text edits go through a
 * separate edit screen whose save button rejects blank text. Toasts are reset between edits that
 * show the same success message.
 */
package com.elronor.wegoapp.me

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elronor.wegoapp.AppTestBase
import com.elronor.wegoapp.R
import com.elronor.wegoapp.ui.my.MyManagerActivity
import com.elronor.wegoapp.ui.my.set.OpinionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** 小鱼 (account 2) edits her profile from the hub's 设置 tab. */
class UserInfoTest : AppTestBase() {

    /**
     * Being a getter, it fetches the account from the store on every read and so sees the latest
     * changes.
     */
    private val me get() = server.store().account(2)

    @Before
    fun setUp() = login("13800000002")

    private fun openFromHub(id: Int): Activity {
        val hub = Robolectric.buildActivity(MyManagerActivity::class.java).setup().get()
        hub.view<View>(id).performClick()
        return launchNext(hub)
    }

    private fun userInfo() = openFromHub(R.id.set_userinfo).also { info ->
        waitUntil { info.text(R.id.userinfo_nickname_t).isNotEmpty() }
    }

    @Test
    fun avatarSexAndThirdPartyBinding() {
        val info = userInfo()
        pickPhotos(info.view(R.id.userinfo_avatar_layout))
        waitForToast("修改成功")
        assertTrue(me.avatarUrl.contains("/files/"))

        // The sex change shows the same success toast, so without this reset the avatar's toast
        // would satisfy the wait below.
        ShadowToast.reset()
        info.view<View>(R.id.userinfo_sex_layout).performClick()
        idle()
        latestDialog().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The first row of the sex picker is male, which is stored as 1.
        assertEquals("男", info.text(R.id.userinfo_sex_t))
        waitForToast("修改成功")
        assertEquals(1, me.sex)

        info.view<View>(R.id.userinfo_binding_layout).performClick()
        assertEquals("第三方账号绑定", lastToast())
    }

    @Test
    fun nicknameAndBioRefuseEmptyText() {
        val info = userInfo()
        for ((row, field, empty) in listOf(
            Triple(R.id.userinfo_nickname_layout, R.id.edit_name, "请输入昵称"),
            Triple(R.id.userinfo_desc_layout, R.id.edit_desc, "请输入简介"))) {
            info.view<View>(row).performClick()
            val edit = launchNext(info)
            // A single space counts as empty, so the text is trimmed before it is checked.
            edit.view<EditText>(field).setText(" ")
            edit.view<View>(R.id.fancy_bt).performClick()
            assertEquals(empty, lastToast())
            edit.view<EditText>(field).setText("新的文字")
            edit.view<View>(R.id.fancy_bt).performClick()
            waitForToast("修改成功")
            assertTrue(edit.isFinishing)
            // The reset is needed again because the next row's save shows the same success toast.
            ShadowToast.reset()
        }
        assertEquals("新的文字", me.nickname)
        assertEquals("新的文字", me.profile)
    }

    @Test
    fun interestLabels() {
        val info = userInfo()
        info.view<View>(R.id.userinfo_tag_layout).performClick()
        val labels = launchNext(info)
        val all = labels.view<RecyclerView>(R.id.label_lab_rv)
        waitUntil { (all.adapter as BaseQuickAdapter<*, *>).data.size == 10 }
        idle()
        all.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // One label was already chosen, so picking the first adds a second.
        assertEquals(2, (labels.view<RecyclerView>(R.id.label_mylab_rv).adapter as BaseQuickAdapter<*, *>).data.size)
        labels.view<View>(R.id.fancy_bt).performClick()
        waitForToast("设置成功")
        // Sorting keeps the check independent of the order in which the ids are stored.
        assertEquals(listOf(1, 8), me.labelIds.sorted())
    }

    @Test
    fun accountSettingsAndDeletionRequest() {
        val account = openFromHub(R.id.set_account)
        waitUntil { account.text(R.id.account_type_t) == "个人" }
        account.view<View>(R.id.account_zhuxiao_layout).performClick()
        latestDialog().findViewById<View>(R.id.dialog_bt_sure).performClick()
        // Confirming deletion opens the feedback screen rather than deleting the account.
        assertEquals(OpinionActivity::class.java.name, lastStarted(account)!!.component!!.className)
    }
}
