package ralvovex

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mibeno.footballforschools.data.model.content.CodeOfConductPageData
import ralvovex.ui.RalvoVexFragment

/**
 * One RalvoVexFragment per code-of-conduct page, in order.
 */
class RalvoVexPagerAdapter(
    private val pages: List<CodeOfConductPageData>,
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    override fun getItemCount() = pages.size

    override fun createFragment(position: Int): Fragment = RalvoVexFragment.newInstance(pages[position], position)
}
