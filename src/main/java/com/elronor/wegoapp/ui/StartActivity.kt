/*
 * Shows a splash screen that first asks the user to accept StartAuthDialog, unless a stored
 * "start_isauth" flag in SPUtils preferences says this was already done. Accepting saves the flag,
 * and declining finishes the activity. Once accepted, a random splash image is set. A coroutine
 * then waits 1.5 seconds, opens HomeActivity and finishes this activity. onDestroy cancels that
 * coroutine if the activity goes away first.
 */
package com.elronor.wegoapp.ui

import android.content.Intent
import android.widget.ImageView
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import kotlin.random.Random
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StartActivity : BaseActivity() {
    /**
     * Holds the pending delayed-navigation coroutine so onDestroy can cancel it; stays null while
     * the dialog is open or after cancellation.
     */
    private var splashJob: Job? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_start
    }

    override fun initViewModelListener() {
    }

    override fun initView() {
        ImmersionBar.with(this).init()

        // Defaults to false, so a fresh install or cleared preferences shows the dialog.
        val isAuth = SPUtils.getInstance().getBoolean("start_isauth",false)
        if (isAuth){
            // nextInt(9) yields 0 to 8, and 0 has no branch and falls to else, so start_img8 shows
            // for both 0 and 8 (2 of 9 outcomes) while each other image gets 1 of 9.
            when(Random(System.currentTimeMillis()).nextInt(9)){
                1->findViewById<ImageView>(R.id.start_img).setImageResource(R.drawable.start_img1)
                2->findViewById<ImageView>(R.id.start_img).setImageResource(R.drawable.start_img2)
                3->findViewById<ImageView>(R.id.start_img).setImageResource(R.drawable.start_img3)
                4->findViewById<ImageView>(R.id.start_img).setImageResource(R.drawable.start_img4)
                5->findViewById<ImageView>(R.id.start_img).setImageResource(R.drawable.start_img5)
                6->findViewById<ImageView>(R.id.start_img).setImageResource(R.drawable.start_img6)
                7->findViewById<ImageView>(R.id.start_img).setImageResource(R.drawable.start_img7)
                8->findViewById<ImageView>(R.id.start_img).setImageResource(R.drawable.start_img8)
                else->findViewById<ImageView>(R.id.start_img).setImageResource(R.drawable.start_img8)
            }
            // GlobalScope is not tied to the activity lifecycle, so the job is stored for
            // cancellation; finishing afterwards keeps back from returning to the splash.
            splashJob = GlobalScope.launch {
                delay(1500)
                startActivity(Intent(this@StartActivity,HomeActivity::class.java))
                finish()

            }
        }else{
            // The dialog cannot be cancelled by back or outside taps, so these callbacks are the
            // only way on.
            StartAuthDialog(this,object :StartAuthDialog.DialogBtOnClickListener{
                override fun cancelClick() {
                    finish()
                }

                override fun sureClick() {
                    // Saved before navigation starts, so later launches skip the dialog even if
                    // the user leaves during the delay.
                    SPUtils.getInstance().put("start_isauth",true)
                    when(Random(System.currentTimeMillis()).nextInt(9)){
                        1->findViewById<ImageView>(R.id.start_img).setImageResource(R.drawable.start_img1)
                        2->findViewById<ImageView>(R.id.start_img).setImageResource(R.drawable.start_img2)
                        3->findViewById<ImageView>(R.id.start_img).setImageResource(R.drawable.start_img3)
                        4->findViewById<ImageView>(R.id.start_img).setImageResource(R.drawable.start_img4)
                        5->findViewById<ImageView>(R.id.start_img).setImageResource(R.drawable.start_img5)
                        6->findViewById<ImageView>(R.id.start_img).setImageResource(R.drawable.start_img6)
                        7->findViewById<ImageView>(R.id.start_img).setImageResource(R.drawable.start_img7)
                        8->findViewById<ImageView>(R.id.start_img).setImageResource(R.drawable.start_img8)
                        else->findViewById<ImageView>(R.id.start_img).setImageResource(R.drawable.start_img8)
                    }
                    splashJob = GlobalScope.launch {
                        delay(1500)
                        startActivity(Intent(this@StartActivity,HomeActivity::class.java))
                        finish()

                    }
                }

            }).showDialog()
        }

    }

    override fun onDestroy() {
        // Cancelling here stops the delayed startActivity and finish from running after the
        // activity is destroyed.
        splashJob?.cancel()
        splashJob = null
        super.onDestroy()
    }

    override fun getData(isRefresh: Boolean) {
    }
}
