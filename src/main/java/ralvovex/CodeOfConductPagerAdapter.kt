/*
 * Feeds a ViewPager2 one CodeOfConductFragment per page, passing each page's data and its index.
 * The fragment uses the index to hide Back on the first page.
 */
package ralvovex

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mibeno.footballforschools.data.model.content.CodeOfConductPageData
import ralvovex.ui.CodeOfConductFragment

/**
 * One CodeOfConductFragment per code-of-conduct page, in order.
 */
class CodeOfConductPagerAdapter(
    private val pages: List<CodeOfConductPageData>,
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    override fun getItemCount() = pages.size

    override fun createFragment(position: Int): Fragment = CodeOfConductFragment.newInstance(pages[position], position)
}
