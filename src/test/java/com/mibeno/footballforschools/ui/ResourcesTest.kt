/*
 * Checks resources against the code that uses them, on Robolectric with a plain Application and an
 * AppCompatActivity given AppTheme; JUnit rebuilds the activity for each test. Binding classes are
 * found by listing two source folders and then inflated, the items of two menus are read back in
 * order, and the minutes format is filled with two numbers.
 */
package com.mibeno.footballforschools.ui

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import com.mibeno.footballforschools.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Every layout through its binding, and the menus, under the app's Material theme. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(R.style.AppTheme) }

    @Test
    fun everyBindingFindsAllItsViews() {
        // Paths are relative to the working directory, and a missing folder makes list() null so
        // that !! throws. For example, app/ui/binding/XBinding.java becomes
        // app.ui.binding.XBinding.
        val bindings = listOf("app/ui/binding", "databinding").flatMap { dir ->
            File("src/main/java/$dir").list()!!.map { dir.replace('/', '.') + "." + it.removeSuffix(".java") }
        }
        val inflater = LayoutInflater.from(activity)
        val parent = FrameLayout(activity)
        val inflated = bindings.mapNotNull { name ->
            val inflate = Class.forName(name).methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
            // Include-only bindings have no layout of their own; their includes bind them.
            inflate?.invoke(null, inflater, parent, false)
        }
        // Exactly six bindings must lack a three-argument inflate, so adding or removing one of
        // them means changing this count.
        assertEquals(bindings.size - 6, inflated.size)
    }

    @Test
    fun menusHoldTheItemsTheScreensCheck() {
        // A MenuBuilder holds the inflated items in their order without showing any menu.
        fun items(menuRes: Int) = MenuBuilder(activity).also { activity.menuInflater.inflate(menuRes, it) }
            .let { menu -> (0 until menu.size()).map { menu.getItem(it).itemId } }
        // The overview takes its first item to be the download one.
        assertEquals(listOf(R.id.menu_item_download, R.id.menu_item_notes), items(R.menu.session_overview))
        assertEquals(listOf(R.id.menu_item_edit_note, R.id.menu_item_save_note, R.id.menu_item_delete_note), items(R.menu.notes))
    }

    @Test
    fun theDurationFormatTakesTwoBounds() {
        assertEquals("5–10 min", activity.getString(R.string.time_unit_minutes, 5, 10))
    }
}
