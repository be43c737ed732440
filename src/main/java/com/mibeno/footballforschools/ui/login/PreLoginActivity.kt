/*
 * Shows the entry screen, whose buttons open the login and registration screens. Back on this
 * screen closes every activity in the task's affinity and then ends the process. The companion
 * builds either a plain intent or one that clears the current task, so that this screen starts a
 * fresh one.
 */
package com.mibeno.footballforschools.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import base.BaseActivity
import app.ui.binding.ActivityPreloginBinding
import kotlin.LazyThreadSafetyMode
import kotlin.system.exitProcess

class PreLoginActivity : BaseActivity() {

    override fun getScreenName() = "PreLogin"
    override fun getViewBinding() = binding
    private val binding: ActivityPreloginBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPreloginBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        /**
         * Set soft input mode for the window.
         */
        window.setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        binding.btnLoginStart.setOnClickListener {
            startActivity(LoginActivity.createIntent(this))
        }
        binding.btnRegisterStart.setOnClickListener {
            startActivity( RegistrationActivity.createIntent(this))
        }

        onBackPressedDispatcher.addCallback(this, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                finishAffinity()
                // exitProcess(0) stops the process right after finishAffinity, so nothing queued
                // after this point, including the activities' destroy callbacks, is sure to run.
                exitProcess(0)

            }
        })

    }

    companion object {
        fun createIntent(context: Context) =
            Intent(context, PreLoginActivity::class.java)

        fun createClearTaskIntent(context: Context) =
            Intent(context, PreLoginActivity::class.java).apply({
                // NEW_TASK with CLEAR_TASK removes every activity in the target task first, so
                // this screen becomes its only one, and back from it reaches the exit handler
                // above.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
    }
}
