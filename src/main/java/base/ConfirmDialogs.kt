/*
 * Builds and shows AlertDialogs. Every show overload and the named helpers end in the first show,
 * which sets the title, the message and a positive button, and adds a negative button only when
 * its text is given. showMessage builds its own dialog so that a callback runs on dismissal.
 */
package base

import android.app.Activity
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
                // Without negative text no second button appears; with text but no callback, the
                // button only closes the dialog.
                if (negativeButtonText != null) {
                    setNegativeButton(negativeButtonText) { _, _ -> onNegativeButtonClicked?.invoke() }
                }
            }
            .show()
    }

    /**
     * Resolves the title id to a string up front and delegates to the CharSequence overload.
     */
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

    // The same dialogs under the argument names the other screens call them with.
    fun show(activity: Activity, @StringRes title: Int, @StringRes content: Int, @StringRes okLabel: Int, firstAction: () -> Unit) =
        show(activity, title, content, okLabel, firstAction, null, null)

    /**
     * Same dialog as the Activity overload above: one positive button and no second one.
     */
    fun showDialog(activity: Activity, @StringRes title: Int, @StringRes message: Int, @StringRes okButton: Int, okAction: () -> Unit) =
        show(activity, title, message, okButton, okAction, null, null)

    /**
     * The button shows the platform's OK string, and there is no second button.
     */
    fun showConfirmDialog(context: Context, title: CharSequence, @StringRes message: Int, onConfirm: () -> Unit) =
        show(context, title, message, android.R.string.ok, onConfirm)

    /** A message with an OK button; onDismiss runs however the dialog closes. */
    fun showMessage(context: Context, @StringRes alertTitle: Int, @StringRes alertMessage: Int, onDismiss: () -> Unit) {
        // The OK button has no listener and just closes the dialog, which fires the dismiss
        // listener.
        AlertDialog.Builder(context)
            .setTitle(alertTitle)
            .setMessage(alertMessage)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss() }
            .show()
    }
}
