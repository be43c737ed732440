/*
 * An expandable FastAdapter row for one session. bindView draws the title and subtitle, the
 * finished marks and the download state, and wires the download and delete icons to the callbacks
 * it was given. subItems starts empty and isExpanded starts false; the second bindView turns only
 * the arrow, without binding the rest of the row again.
 */
package curriculum.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.entity.SessionEntity
import app.ui.binding.SessionItemBinding
import app.ui.item.BaseItem
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.data.model.content.DownloadStatus
import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

/**
 * A session row that expands to its action row. Its icon downloads the session for offline use,
 * or deletes the download once there is one. With locked set, the row also shows whether the
 * team has finished the session.
 */
class SessionItem(
    val session: SessionEntity,
    private val finished: Boolean = false,
    private val locked: Boolean = false,
    private val onDownloadClick: () -> Unit,
    private val onDeleteClick: () -> Unit
) : BaseItem<SessionItemBinding>(), IExpandable<BindingViewHolder<SessionItemBinding>> {

    override val layoutId: Int = R.id.item_session

    override var isExpanded: Boolean = false

    override val isAutoExpanding: Boolean = true

    override var parent: IParentItem<*>? = null

    override var subItems: MutableList<ISubItem<*>> = mutableListOf()

    /**
     * The plain session id. SessionActionItem negates it, so the two rows for one session keep
     * different ids. The setter ignores any value.
     */
    override var identifier: Long
        get() = session.sessionId.toLong()
        set(_) {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        SessionItemBinding.inflate(inflater, parent, false)

    override fun bindView(binding: SessionItemBinding, payloads: List<Any>) {
        binding.sessionName.text = session.title
        binding.sessionDescription.text = session.subtitle
        // Without locked neither mark shows. With locked exactly one shows, chosen by finished.
        binding.imgSessionComplete.isVisible = locked && finished
        binding.imgSessionIncomplete.isVisible = locked && !finished
        val status = session.downloadStatus
        // Each of the three statuses shows exactly one of the download icon, the delete icon or
        // the progress bar. Any other value hides all three.
        binding.imgSessionDownload.isVisible = status == DownloadStatus.NOT_DOWNLOADED
        binding.imgSessionDelete.isVisible = status == DownloadStatus.IS_DOWNLOADED
        binding.progbarSessionDownload.isVisible = status == DownloadStatus.IN_PROGRESS
        // Both listeners are set on every bind, but a hidden icon takes no taps, so only the one
        // matching the status responds.
        binding.imgSessionDownload.setOnClickListener { onDownloadClick() }
        binding.imgSessionDelete.setOnClickListener { onDeleteClick() }
        // Set on every bind, so a recycled view never keeps another row's arrow angle.
        binding.dropdownIndicator.rotation = if (isExpanded) 180f else 0f
    }

    /** Turns the dropdown arrow after the row was tapped open or shut. */
    fun bindView(view: View) {
        // The safe call does nothing if the view has no dropdown_indicator.
        view.findViewById<View>(R.id.dropdown_indicator)?.rotation = if (isExpanded) 180f else 0f
    }
}
