/*
 * Shows a bottom-anchored dialog where the user picks a region in three taps: province, then city,
 * then county. Provinces are requested as soon as the dialog is constructed. Each tap stores the
 * tapped code and name, then requests the children of that code. The replies refill one shared
 * list that backs the adapter. The third tap passes all six values to CitySelListener and closes
 * the dialog.
 */
package com.elronor.wegoapp.ui.my.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.CityBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CitySelDialog(
    private val context0: Context,
    private val citySelListener: CitySelListener
) : Dialog(
    context0,
    R.style.sdkr_BaseDialogStyle
) {

    private val TAG = "BottomMenuDialog"

    /**
     * The adapter is built over this same list, and every reload clears and refills it in place
     * rather than assigning a new list.
     */
    internal var list: MutableList<CityBean> = ArrayList()

    /**
     * The adapter is first created when initRecyclerView runs during construction.
     */
    internal val adapter: Adapter by lazy {
        Adapter(list)
    }

    /**
     * 0 picks a province, 1 a city and 2 a county. It moves forward when the next level's list
     * arrives and never steps back.
     */
    private var currentLevel = 0

    /**
     * These hold the picks made at each level so far; a null regionCode or regionName is stored as
     * an empty string.
     */
    private var provinceCode = ""
    private var provinceName = ""
    private var cityCode = ""
    private var cityName = ""
    private var countyCode = ""
    private var countyName = ""

    init {
        this.setContentView(R.layout.dialog_city_sel)
        window?.let {
            // ColorDrawable(0) is fully transparent, so only the layout's own background is
            // visible, and the rest of the screen is dimmed to 0.6.
            it.setBackgroundDrawable(ColorDrawable(0))

            it.setDimAmount(0.6f)
            //动画
            it.setWindowAnimations(R.style.sdkr_animBottomWithDecelerate)
            //满屏
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            //gravity
            it.setGravity(Gravity.BOTTOM)
        }

        // Because this runs from init, the province request starts when the dialog is constructed,
        // before showDialog is called.
        initRecyclerView()


    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(context0)
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
        // The tapped row's meaning depends on currentLevel, so the same list and click handler
        // serve all three levels.
        adapter.setOnItemClickListener { adapter, view, position ->
            when (currentLevel) {
                0 -> {
                    provinceCode = list[position].regionCode ?: ""
                    provinceName = list[position].regionName ?: ""
                    findViewById<TextView>(R.id.dialog_city_tab1).text =
                        list[position].regionName
                    // This hides the marker under the first tab and shows it under the second,
                    // where the second tab's label now reads 请选择.
                    findViewById<View>(R.id.dialog_city_tab1_in).visibility =
                        View.GONE

                    findViewById<TextView>(R.id.dialog_city_tab2).text = "请选择"
                    findViewById<View>(R.id.dialog_city_tab2_in).visibility =
                        View.VISIBLE


                    GlobalScope.launch(Dispatchers.IO) {
                        // The request body is a one-field JSON object built from the tapped
                        // region's code; for example, code 110000 gives {"parentCode":"110000"}.
                        val reqParam = Gson().toJson(
                            mapOf(
                                "parentCode" to list[position].regionCode
                            )
                        )

                        // executeTest2 takes three lambdas: one builds the getCityList call from
                        // the Retrofit instance and the JSON, one handles a reply, and one handles
                        // an error.
                        IHttp.getInstance().createRequest()
                            .params(reqParam)
                            .executeTest2({ retrofit, json ->
                                retrofit.create(ApiService::class.java).getCityList(json)
                            }, { _, res ->
                                // The level moves on only once the cities have replaced the
                                // provinces, so a tap before then picks a province again.
                                currentLevel = 1
                                // A reply with null data leaves the list empty.
                                list.clear()
                                list.addAll(res.data ?: arrayListOf())
                                adapter.notifyDataSetChanged()
                            }, { _, error ->
                                ToastUtils.showShort(error.message)
                            })
                    }


                }
                // This mirrors level 0 one step down, recording the city and moving the tab marker
                // to the third tab.
                1 -> {
                    cityCode = list[position].regionCode ?: ""
                    cityName = list[position].regionName ?: ""
                    findViewById<TextView>(R.id.dialog_city_tab2).text =
                        list[position].regionName
                    findViewById<View>(R.id.dialog_city_tab2_in).visibility =
                        View.GONE

                    findViewById<TextView>(R.id.dialog_city_tab3).text = "请选择"
                    findViewById<View>(R.id.dialog_city_tab3_in).visibility =
                        View.VISIBLE


                    GlobalScope.launch(Dispatchers.IO) {
                        IHttp.getInstance().createRequest()
                            .params(Gson().toJson(
                                mapOf(
                                    "parentCode" to list[position].regionCode
                                )
                            ))
                            .executeTest2({ retrofit, json ->
                                retrofit.create(ApiService::class.java).getCityList(json)
                            }, { _, res ->
                                currentLevel = 2
                                // Until this reply arrives, currentLevel is still 1, so another
                                // tap picks a city again.
                                list.clear()
                                list.addAll(res.data ?: arrayListOf())
                                adapter.notifyDataSetChanged()
                            }, { _, error ->
                                ToastUtils.showShort(error.message)
                            })
                    }
                }
                // This is the last level: the county comes straight from the tapped row, and no
                // further request is made.
                2 -> {
                    countyCode = list[position].regionCode ?: ""
                    countyName = list[position].regionName ?: ""
                    citySelListener.citySelect(
                        provinceCode,
                        provinceName,
                        cityCode,
                        cityName,
                        list[position].regionCode ?: "",
                        list[position].regionName ?: ""
                    )
                    // dismissDialog only dismisses if the hosting Activity is still alive.
                    dismissDialog()
                }
            }
        }
        //获取省
        GlobalScope.launch(Dispatchers.IO) {
            // The root request uses parentCode "0". Errors here are ignored silently, whereas
            // errors at the deeper levels show a toast.
            IHttp.getInstance().createRequest()
                .params(Gson().toJson(
                    mapOf(
                        "parentCode" to "0"
                    )
                ))
                .executeTest2({ retrofit, json ->
                    retrofit
                        .create(ApiService::class.java)
                        .getCityList(json)
                }, { _, res ->
                    list.clear()
                    list.addAll(res.data ?: arrayListOf())
                    adapter.notifyDataSetChanged()
                }, { _, _ ->
                })
        }

    }

    inner class Adapter(model: MutableList<CityBean>) :
        BaseQuickAdapter<CityBean, BaseViewHolder>(
            R.layout.item_citylist,
            model
        ) {
        /**
         * Each row shows only the region's name; the code stays in the bean for the click handler.
         */
        override fun convert(helper: BaseViewHolder, model: CityBean) {
            helper.getView<TextView>(R.id.item_city).text = model.regionName
        }

    }


    fun showDialog() {
        // The dialog is shown only while its Activity is neither finishing nor destroyed, and a
        // call on an already visible dialog does nothing.
        if (this.isActivityAlive()) {
            if (!this.isShowing) this.show()
        }
    }

    fun dismissDialog() {
        if (this.isActivityAlive()) {
            if (this.isShowing) this.dismiss()
        }
    }

    private fun isActivityAlive(): Boolean {
        // This returns false when no Activity can be found behind the dialog's context.
        return if (this.context != null && scanForActivity(this.context) != null) {
            !scanForActivity(this.context)!!.isFinishing && !scanForActivity(
                this.context
            )!!.isDestroyed
        } else false
    }

    /*
    获取Activity
     */
    private fun scanForActivity(cont: Context?): Activity? {
        // The method unwraps ContextWrapper layers through baseContext until it reaches an
        // Activity. It returns null when it hits a context that is neither an Activity nor a
        // wrapper.
        return if (cont == null) {
            null
        } else if (cont is Activity) cont else if (cont is ContextWrapper) scanForActivity(
            cont.baseContext
        ) else null
    }


    /**
     * citySelect is called once, on the county tap, with values that are empty strings wherever
     * the server sent null.
     */
    interface CitySelListener {
        fun citySelect(
            provinceCode: String,
            provinceName: String,
            cityCode: String,
            cityName: String,
            countyCode: String,
            countyName: String
        )
    }

}
