/*
 * Wraps a platform Dialog built once in the constructor: a horizontal row holding a ProgressBar
 * and, when a message id is given, its text. show, dismiss and isShowing all act on that one
 * dialog.
 */
package base

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * A modal spinner with an optional message, shown while the screen waits for work to finish.
 */
class LoadingDialog(context: Context, @StringRes message: Int? = null) {
    private val dialog = Dialog(context).apply {
        // Back presses and outside taps cannot close it; the caller must call dismiss.
        setCancelable(false)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // 24dp converted to pixels: at a density of 2.0 that is 48px.
            val padding = (24 * context.resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            if (message != null) {
                addView(TextView(context).apply {
                    setText(message)
                    setPadding(padding, 0, 0, 0)
                })
            }
        })
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    val isShowing: Boolean
        get() = dialog.isShowing
}
