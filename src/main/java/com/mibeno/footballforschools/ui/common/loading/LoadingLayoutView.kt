/*
 * Inflates a loading container into itself and switches it between a spinner, an error panel and
 * hidden. showLoading and showError each set all three visibility flags, and hideLoading hides
 * only the outer container. showError maps an ErrorType to a title, text and image, with null or
 * unlisted types falling to a general message. The retry button's action is supplied separately
 * through setOnRetryClickListener.
 */
package com.mibeno.footballforschools.ui.common.loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.mibeno.footballforschools.R
import errors.ErrorType
import app.ui.binding.LoadingContainerBinding

class LoadingLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated views as children of this view.
     */
    private val binding: LoadingContainerBinding = LoadingContainerBinding.inflate(LayoutInflater.from(context), this, true)
    private val whiteColor = ContextCompat.getColor(context, R.color.white)

    fun showError(errorType: ErrorType?, showTryAgain: Boolean = true) {
        binding.apply {
            scrollView.isVisible = true
            loadingIndicator.isVisible = false
            errorLayout.isVisible = true
            when (errorType) {
                // Both connectivity failures share the same network message and image.
                ErrorType.NO_NETWORK, ErrorType.TIMEOUT -> {
                    errorTitle.setText(R.string.error_network_data_title)
                    errorText.setText(R.string.error_network_data_subtitle)
                    errorImage.setImageResource(R.drawable.ic_error_internet)
                }

                ErrorType.NO_DOWNLOADS -> {
                    errorTitle.setText(R.string.error_no_downloads_title)
                    errorText.setText(R.string.error_no_downloads_text)
                    errorImage.setImageResource(R.drawable.error_downloads)
                }

                // Uses the general texts, but with a warning image instead of the network one.
                ErrorType.EMPTY -> {
                    errorTitle.setText(R.string.error_general_data_title)
                    errorText.setText(R.string.error_general_data_subtitle)
                    errorImage.setImageResource(R.drawable.warning)
                }

                else -> {
                    // A null errorType also lands here, showing the general texts with the network
                    // image.
                    errorTitle.setText(R.string.error_general_data_title)
                    errorText.setText(R.string.error_general_data_subtitle)
                    errorImage.setImageResource(R.drawable.ic_error_internet)
                }
            }
            // Automatically handle try again button according to input parameter
            tryAgainButton.isVisible = showTryAgain
        }
    }

    fun showLoading() {
        binding.scrollView.isVisible = true
        binding.loadingIndicator.isVisible = true
        binding.errorLayout.isVisible = false
    }

    /**
     * Only the outer container is hidden; the spinner and error flags keep their values until the
     * next show call resets them.
     */
    fun hideLoading() {
        binding.scrollView.isVisible = false
    }

    fun setOnRetryClickListener(onClick: () -> Unit) {
        // Replaces any listener set earlier, so only the latest onClick runs.
        binding.tryAgainButton.setOnClickListener {
            onClick.invoke()
        }
    }
}
