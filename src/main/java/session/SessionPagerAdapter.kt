/*
 * Pages a session's steps in a ViewPager2, building each StepDetailFragment from its step plus the
 * shared session and life-skills data. Fragments are recorded by position as they are created so
 * the screen can look them up later.
 */
package session

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.session.ui.SessionStep
import app.session.ui.StepDetailFragment
import com.mibeno.footballforschools.data.model.content.SessionData
import com.mibeno.footballforschools.data.model.content.StepData

/**
 * One page per step of the session, in the given order; keeps the fragments it made so that the
 * screen can reach the one on a tab.
 */
class SessionPagerAdapter(
    activity: FragmentActivity,
    val steps: MutableList<SessionStep>,
    private val sessionData: SessionData,
    private val lifeSkillsData: StepData?
) : FragmentStateAdapter(activity) {

    /**
     * Keeps the latest fragment made for each position. A re-created page replaces its entry, and
     * entries are never removed.
     */
    private val fragments = mutableMapOf<Int, Fragment>()

    override fun getItemCount(): Int = steps.size

    override fun createFragment(position: Int): Fragment =
        StepDetailFragment.create(steps[position], sessionData, lifeSkillsData).also { fragments[position] = it }

    /**
     * Null for a position whose fragment has not been created yet.
     */
    fun getFragment(position: Int): Fragment? = fragments[position]

    /**
     * Null for a position outside steps.
     */
    fun getTabIcon(position: Int): Int? = steps.getOrNull(position)?.iconResId
}
