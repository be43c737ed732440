/*
 * A FastAdapter sub-item that draws one session's details inside the expanded area. bindView
 * formats the duration, fills the equipment view through RequirementsItem, labels the button and
 * wires it to onClick. The parent property starts null and is never set in this class.
 */
package curriculum.viewmodel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.entity.SessionEntity
import app.ui.binding.SessionExpandoItemBinding
import app.ui.item.BaseItem
import com.mibeno.footballforschools.R
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import ui.details.DurationFormatter
import ui.details.RequirementsItem

/**
 * The row a session expands to: its duration, the equipment it needs and its action button.
 * onBind, when given, styles the button each time the row is shown.
 */
class SessionActionItem(
    private val context: Context,
    private val session: SessionEntity,
    @StringRes private val label: Int = R.string.session_train,
    private val onClick: (View) -> Unit,
    private val onBind: ((View) -> Unit)? = null
) : BaseItem<SessionExpandoItemBinding>(), ISubItem<BindingViewHolder<SessionExpandoItemBinding>> {

    override val layoutId: Int = R.id.item_session_expando

    override var parent: IParentItem<*>? = null

    /**
     * The session id is negated and then one is subtracted, so for non-negative ids it never
     * equals the id SessionItem uses for the same session: session 7 gives -8, and session 0 gives
     * -1 rather than 0. The setter discards any value, so the id always follows the session.
     */
    override var identifier: Long
        get() = -session.sessionId.toLong() - 1
        set(_) {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        SessionExpandoItemBinding.inflate(inflater, parent, false)

    override fun bindView(binding: SessionExpandoItemBinding, payloads: List<Any>) {
        // Both bounds become null when the session has no duration, and the formatter receives
        // them as they are.
        binding.sessionDuration.text =
            DurationFormatter.formatDuration(session.duration?.min, session.duration?.max, context, false)
        // A new RequirementsItem is made on every bind, only to fill the requirements view from
        // the session's equipment.
        RequirementsItem(context, session.equipment).bindRequirements(binding.sessionRequirements, payloads)
        binding.btnTrainSession.setText(label)
        // Replaced on every bind, so a recycled view calls this item's onClick and not the one
        // bound there before.
        binding.btnTrainSession.setOnClickListener { onClick(it) }
        // Runs after the label and listener are set, so anything it changes on the button is what
        // stays shown.
        onBind?.invoke(binding.btnTrainSession)
    }
}
