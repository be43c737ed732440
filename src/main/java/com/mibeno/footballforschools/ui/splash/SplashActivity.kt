/*
 * Splash screen that picks the first real screen and closes itself. onCreate builds the view
 * model, subscribes to its navigation event and starts the splash. Each event triggers a remote
 * config fetch and activate. When it completes, handleCheckResult starts onboarding or the chosen
 * destination, then finishes this activity.
 */
package com.mibeno.footballforschools.ui.splash

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import com.mibeno.footballforschools.FifaApplication
import com.mibeno.footballforschools.ui.home.HomeActivity
import com.mibeno.footballforschools.ui.login.PreLoginActivity
import com.mibeno.footballforschools.ui.onboarding.OnboardingActivity
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import event.EventObserver
import app.settings.DeviceSettings

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    override fun getViewBinding(): ViewBinding? = null

    private lateinit var viewModel: SplashViewModel

    /**
     * Must be assigned before the fetch completes; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var devicePreferences: DeviceSettings

    lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * Onboarding can only win after a successful fetch. A failed fetch goes straight to the
     * destination without checking the code of conduct flag.
     */
    private fun handleCheckResult(isSuccessful: Boolean, nextActivity: SplashViewModel.Destination) {
        if (isSuccessful) {
            if (!devicePreferences.isCodeOfConductRead()) {
                startActivity(OnboardingActivity.createIntent(this))
            } else {
                openDestination(nextActivity)
            }
        } else {
            openDestination(nextActivity)
        }
        // Runs on all three branches, so the splash never stays on the back stack.
        finish()
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, getViewModelFactory())[SplashViewModel::class.java]
    }

    private fun openDestination(nextActivity: SplashViewModel.Destination) {
        when (nextActivity) {
            SplashViewModel.Destination.LOGIN -> startActivity(PreLoginActivity.createIntent(this))
            SplashViewModel.Destination.HOME -> startActivity(HomeActivity.createIntent(this))
        }
    }

    private fun observeNavigation() {
        viewModel.navigation.observe(this, EventObserver { awaitRemoteConfig(it) })
    }

    private fun awaitRemoteConfig(nextActivity: SplashViewModel.Destination) {
        // The activity-scoped listener overload detaches the callback when this activity stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(
            this
        ) { task -> onFetchComplete(task, nextActivity) }
    }

    private fun onFetchComplete(task: Task<*>, nextActivity: SplashViewModel.Destination) {
        handleCheckResult(task.isSuccessful, nextActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        observeNavigation()
        // Passes the shared flag so the view model knows whether to wait before navigating.
        viewModel.startSplash(FifaApplication.MoshiHolder.initialized)
    }
}
