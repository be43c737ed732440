/*
 * Binds one Team into a list row, showing its name, four setting icons chosen from enum values,
 * and progress through the sessions of its first curriculum. bindView fills the views and also
 * stores the session state and curriculum ids in fields. The proceed button's click later reads
 * those fields through startSession, so the choice between continue and start follows the most
 * recent bind. When the start, continue and team-sessions callbacks are all null, the row switches
 * to an assign-only layout.
 */
package app.team.ui

import app.ui.item.BaseItem
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.ui.binding.TeamItemBinding
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.data.model.ppf.AgeGroupType
import com.mibeno.footballforschools.data.model.ppf.AverageSpaceType
import com.mibeno.footballforschools.data.model.ppf.BallsCountType
import com.mibeno.footballforschools.data.model.ppf.KidsCountType
import com.mibeno.footballforschools.data.model.ppf.SessionStatus
import app.entity.Team

/**
 * Nullable callbacks are invoked with safe calls, so passing null turns that action into a no-op;
 * only showEditTeamCallback must be supplied.
 */
class TeamSessionsItem(
    private val teamCurriculumData: Team,
    private val context: Context,
    private val onStartCallback: (() -> Unit)?,
    private val onContinueCallback: ((Int?, Int?) -> Unit)?,
    private val onTeamSessionsCallback: (() -> Unit)?,
    private val onAssignToTeamCallback: (() -> Unit)? = null,
    private val showEditTeamCallback: () -> Unit,

) : BaseItem<TeamItemBinding>() {

    /**
     * Written by bindView and read by startSession when the proceed button is clicked.
     */
    private var hasSessions = false
    /**
     * True only when there is at least one session and every session has FINISHED status, so an
     * empty list never counts as finished.
     */
    private var allSessionsFinished = false

    private var liveData: LiveData<Any?>? = null
    private var observer: Observer<Any?>? = null
    /**
     * Both ids come from the first curriculum and are passed to onContinueCallback as they are,
     * null included.
     */
    private var cmsCurriculumId: Int? = null
    private var userCurriculumId: Int? = null

    override val layoutId: Int = R.id.layout_item_team

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        TeamItemBinding.inflate(inflater, parent, false)

    private fun onEditTeamClick(view: View) {
        showEditTeamCallback.invoke()
    }

    private fun onTeamSessionsClick(view: View) {
        onTeamSessionsCallback?.invoke()
    }

    private fun onStartClick(view: View) {
        startSession()
    }

    private fun onAssignToTeamClick(view: View) {
        onAssignToTeamCallback?.invoke()
    }

    /**
     * For example, 3 of 5 finished invokes onContinueCallback with the ids, while 5 of 5 finished
     * or no sessions at all invokes onStartCallback.
     */
    private fun startSession() {
        // 有未完成的课程时继续当前课程，否则重新开始
        if (hasSessions && !allSessionsFinished) {
            onContinueCallback?.invoke(cmsCurriculumId, userCurriculumId)

        } else {
            onStartCallback?.invoke()
        }
    }


    override fun bindView(viewBinding: TeamItemBinding, payloads: List<Any>) {
        val team = teamCurriculumData.entity
        // Only the first curriculum counts; a null or empty list leaves curriculum null, which
        // makes sessions null and hasSessions false below.
        val curriculum = teamCurriculumData.curriculums?.firstOrNull()

        viewBinding.teamNameText.text = team.teamName

        when (team.ageGroup) {
            AgeGroupType.AGE_4_7 -> viewBinding.ageGroupIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.img_age1
                )
            )

            AgeGroupType.AGE_8_11 -> viewBinding.ageGroupIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.img_age2
                )
            )

            AgeGroupType.AGE_12_14 -> viewBinding.ageGroupIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.img_age3
                )
            )
        }

        when (team.kidsCount) {
            KidsCountType.LESS_OR_EQUAL_20 -> viewBinding.kidsCountIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.img_players1
                )
            )

            KidsCountType.MORE_THEN_20 -> viewBinding.kidsCountIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.img_players2
                )
            )
        }

        when (team.ballsCount) {
            BallsCountType.LESS_OR_EQUAL_3 -> viewBinding.ballsCountIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.img_balls2
                )
            )

            BallsCountType.MORE_THEN_3 -> viewBinding.ballsCountIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.img_balls3
                )
            )
        }

        when (team.averageSpace) {
            AverageSpaceType.SPACE_30X40 -> viewBinding.averageSpaceIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.img_field1
                )
            )

            AverageSpaceType.SPACE_40X60 -> viewBinding.averageSpaceIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.img_field2
                )
            )

            AverageSpaceType.SPACE_70X100 -> viewBinding.averageSpaceIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.img_field3
                )
            )
        }

        val sessions = curriculum?.sessions
        hasSessions = !sessions.isNullOrEmpty()
        // Counts default to 0 when there is no curriculum, which keeps allSessionsFinished false
        // through the hasSessions guard.
        val availableSessions = sessions?.size ?: 0
        val completedSessions = sessions?.count { it.status == SessionStatus.FINISHED } ?: 0
        allSessionsFinished = hasSessions && (availableSessions == completedSessions)
        cmsCurriculumId = curriculum?.cmsCurriculumId
        userCurriculumId = curriculum?.userCurriculumId

        // Visibility is set on every bind, in both directions, so a reused row does not keep the
        // progress block from an earlier team.
        viewBinding.progressLayout.visibility = if (!hasSessions) View.GONE else View.VISIBLE

        if (hasSessions) {
            // Finished teams get the restart label, which matches startSession sending them to
            // onStartCallback.
            viewBinding.proceedButton.text =
                context.resources.getString(if (allSessionsFinished) R.string.home_restart else R.string.home_continue)
            viewBinding.completedSessionsText.text = completedSessions.toString()
            viewBinding.availableSessionsText.text = availableSessions.toString()
            // Division by zero cannot happen here because hasSessions guarantees at least one
            // session; 3 of 8 gives 37.5, and toInt truncates it to 37.
            val progress = completedSessions * 100.0 / availableSessions
            viewBinding.sessionsProgress.progress = progress.toInt()
            viewBinding.bottomHalf.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.darker_white))

        } else {
            viewBinding.proceedButton.text = context.resources.getString(R.string.home_start)
            viewBinding.bottomHalf.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
        }

        // Listeners are set again on each bind, so they call this item's callbacks rather than
        // those of an item that used the row before.
        viewBinding.teamSettingsButton.setOnClickListener { onEditTeamClick(it) }
        viewBinding.teamSessionsButton.setOnClickListener { onTeamSessionsClick(it) }
        viewBinding.proceedButton.setOnClickListener { onStartClick(it) }
        viewBinding.assignToTeamButton.setOnClickListener { onAssignToTeamClick(it) }

        // 没有任何会话回调时，仅显示分配到球队的按钮
        if (onTeamSessionsCallback == null && onContinueCallback == null && onStartCallback == null) {
            viewBinding.teamSessionsButton.visibility = View.GONE
            viewBinding.proceedButton.visibility = View.GONE
            viewBinding.assignToTeamButton.visibility = View.VISIBLE
            // The label appears whenever a sessions list exists, even an empty one, whereas
            // hasSessions needs at least one entry.
            if (curriculum?.sessions != null) {
                viewBinding.availableLabelText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Removes any observer from liveData and drops both references, so a recycled row keeps no
     * subscription from this item.
     */
    override fun unbindView(viewBinding: TeamItemBinding) {
        observer?.let { liveData?.removeObserver(it) }
        liveData = null
        observer = null
    }
}
