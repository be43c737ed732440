/*
 * Shows a code of conduct as pages fetched by OnboardingViewModel, then sends the user to login or
 * home. When no language is stored yet, a non-cancelable language dialog appears first; picking
 * one stores it and recreates the Activity, and only a later creation gets and observes the view
 * model. The view model's events LiveData switches between loading, pages and error, while its
 * state LiveData delivers a one-shot destination once the last page is passed. Paging happens only
 * through the goToPrevious and goToNext navigator callbacks.
 */
package com.mibeno.footballforschools.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.auth.SessionStore
import base.BaseActivity
import app.ui.binding.OnboardingBinding
import ralvovex.ui.CodeOfConductFragment
import ralvovex.CodeOfConductNavigator
import ralvovex.CodeOfConductPagerAdapter
import com.mibeno.footballforschools.data.model.content.CodeOfConductPageData
import com.mibeno.footballforschools.ui.home.HomeActivity
import com.mibeno.footballforschools.ui.login.PreLoginActivity
import com.mibeno.footballforschools.ui.onboarding.OnboardingViewModel.Destination
import dialogs.LanguageDialog
import errors.ErrorType
import event.EventObserver
import javax.inject.Inject
import kotlin.system.exitProcess
import locale.LocaleProvider
import session.ApiEndpoints
import app.settings.DeviceSettings
import state.SessionListState

class OnboardingActivity : BaseActivity(), CodeOfConductNavigator {
  companion object {
    /** Indicates if activity has been opened from deep link. */
    const val KEY_FROM_DEEP_LINK = "from_link"

    /** Returns an intent to start this Activity. */
    fun createIntent(context: Context, isFromDeepLink: Boolean = false) = Intent(
      context,
      OnboardingActivity::class.java
    ).putExtras(Bundle().apply { putBoolean(KEY_FROM_DEEP_LINK, isFromDeepLink) })
  }

  override fun getScreenName() = "Onboarding"
  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    OnboardingBinding.inflate(layoutInflater)
  }

  override fun getViewBinding(): ViewBinding = binding

  override fun getToolbar(): Toolbar = binding.toolbar

  @Inject lateinit var devicePreferences: DeviceSettings
  @Inject lateinit var userRepository: SessionStore
  @Inject lateinit var apiEndpoints: ApiEndpoints

  /** Pager adapter for the view pager. */
  private var pagerAdapter: CodeOfConductPagerAdapter? = null

  /**
   * The adapter is built over this list, which is cleared and refilled on every successful load.
   */
  private val pages: MutableList<CodeOfConductPageData> = mutableListOf()
  private lateinit var viewModel: OnboardingViewModel

  /** Indicates if this Activity has been opened from deep link. */
  private val fromLink: Boolean by lazy {
    // A missing intent, missing extras or missing key all give false.
    intent?.extras?.getBoolean(KEY_FROM_DEEP_LINK, false) ?: false
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The locale is set before super.onCreate and before the binding is first inflated by the
    // access below.
    LocaleProvider.applyLocale(this)
    super.onCreate(savedInstanceState)

    setupToolbar()

    // Set listener on loading layout view
    binding.loadingLayoutView.setOnRetryClickListener { retryContentLoad() }

    // viewModel is assigned only in observeViewModel, so the retry and navigator callbacks depend
    // on this else branch having run.
    if (devicePreferences.getLastLanguage() == null) {
      LanguageDialog(this, devicePreferences) { updateSettingsAndRecreate() }
        .apply { setCancelable(false) }
        .show()
    } else {
      observeViewModel()
    }

    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        // From a deep link, back closes every Activity in the task and ends the process instead of
        // returning to an earlier screen.
        if (fromLink) {
          finishAffinity()
          exitProcess(0)
        } else {
          finish()
        }
      }
    })
  }

  /** Shows fetched pages/steps of the code of conduct. */
  private fun showPages(content: Map<String, CodeOfConductPageData>?) {
    if (content == null) {
      showError(ErrorType.DEFAULT)
      return
    }
    pages.clear()
    // Keys are read as 1-based position strings up to the map size. For keys "1", "2" and "4", the
    // size is 3, so "1", "2" and "3" are tried, and only two pages are shown because "4" is never
    // read.
    for (index in 1..content.size) {
      content[index.toString()]?.let { pages.add(it) }
    }

    pagerAdapter = CodeOfConductPagerAdapter(pages, this)
    binding.onboardingViewPager.let {
      // Swiping is disabled, so the page changes only through goToPrevious and goToNext.
      it.isUserInputEnabled = false
      it.adapter = pagerAdapter
      it.visibility = View.VISIBLE
    }
    binding.loadingLayoutView.hideLoading()
  }

  /** Shows possible error occurred during code of conduct fetching. */
  private fun showError(errorType: ErrorType?) {
    binding.onboardingViewPager.visibility = View.GONE
    binding.loadingLayoutView.showError(errorType)
  }

  /** Retries to load code of conduct pages. */
  private fun retryContentLoad() {
    viewModel.loadCodeOfConduct()
  }

  /** Updates settings to device preferences and recreates the whole Activity. */
  private fun updateSettingsAndRecreate() {
    devicePreferences.setLastLanguage(LocaleProvider.getLanguageCode())
    recreate()
  }

  override fun goToPrevious() {
    if (binding.onboardingViewPager.currentItem > 0) {
      (supportFragmentManager.findFragmentByTag("f${binding.onboardingViewPager.currentItem}") as? CodeOfConductFragment)?.resetState()
      binding.onboardingViewPager.currentItem -= 1
    }
  }

  override fun goToNext() {
    // With 3 pages, positions 0 and 1 advance, and position 2 marks the code as read and asks for
    // routing. With no adapter the bound is -1, so routing happens at once.
    if (binding.onboardingViewPager.currentItem < (pagerAdapter?.itemCount ?: 0) - 1) {
      binding.onboardingViewPager.currentItem += 1
    } else {
      devicePreferences.setCodeOfConductRead()
      viewModel.routeByLoginState()
    }
  }

  /** Creates observers for prevalent data from ViewModel. */
  private fun observeViewModel() {
    // viewModelFactory comes from BaseActivity.
    viewModel = ViewModelProvider(this, viewModelFactory).get(OnboardingViewModel::class.java)
    viewModel.state.observe(
      this,
      EventObserver { destination -> navigateToDestination(destination) }
    )

    viewModel.events.observe(
      this,
      { content -> handleState(content) }
    )
  }

  /** Alters app state based on [destination]. */
  private fun navigateToDestination(destination: Destination) {
    when (destination) {
      Destination.LOGIN -> startActivity(PreLoginActivity.createIntent(this))
      Destination.HOME -> startActivity(HomeActivity.createIntent(this))
    }
    // Onboarding finishes after either destination, so it does not stay in the back stack.
    finish()
  }

  /** Handles [state] of the screen. */
  private fun handleState(state: SessionListState<Map<String, CodeOfConductPageData>>) {
    when (state) {
      is SessionListState.Loading -> binding.loadingLayoutView.showLoading()
      is SessionListState.Success -> showPages(state.content)
      is SessionListState.Error -> showError(state.errorType)
    }
  }
}
