package base

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * The app's alert dialogs: a question with a confirming and an optional second button, and a
 * message with one button.
 */
object ConfirmDialogs {
    fun show(
        context: Context,
        alertTitle: CharSequence,
        @StringRes alertMessage: Int,
        @StringRes positiveButtonText: Int,
        onPositiveButtonClicked: () -> Unit,
        @StringRes negativeButtonText: Int? = null,
        onNegativeButtonClicked: (() -> Unit)? = null
    ) {
        AlertDialog.Builder(context)
            .setTitle(alertTitle)
            .setMessage(alertMessage)
            .setPositiveButton(positiveButtonText) { _, _ -> onPositiveButtonClicked() }
            .apply {
                if (negativeButtonText != null) {
                    setNegativeButton(negativeButtonText) { _, _ -> onNegativeButtonClicked?.invoke() }
                }
            }
            .show()
    }

    fun show(
        context: Context,
        @StringRes alertTitle: Int,
        @StringRes alertMessage: Int,
        @StringRes positiveButtonText: Int,
        onPositiveButtonClicked: () -> Unit,
        @StringRes negativeButtonText: Int? = null,
        onNegativeButtonClicked: (() -> Unit)? = null
    ) = show(
        context, context.getString(alertTitle), alertMessage, positiveButtonText,
        onPositiveButtonClicked, negativeButtonText, onNegativeButtonClicked
    )

    /** A message with an OK button; onDismiss runs however the dialog closes. */
    fun showMessage(context: Context, @StringRes alertTitle: Int, @StringRes alertMessage: Int, onDismiss: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(alertTitle)
            .setMessage(alertMessage)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss() }
            .show()
    }
}
