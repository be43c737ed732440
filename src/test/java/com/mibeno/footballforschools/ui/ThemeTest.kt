package com.mibeno.footballforschools.ui

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resource step: a Material widget needs the app's Material theme and the library resources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeTest {
    @Test
    fun materialButtonWorksUnderTheAppTheme() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val button = MaterialButton(activity)
        activity.setContentView(button)
        button.setOnClickListener { button.text = "clicked" }
        button.performClick()
        assertEquals("clicked", button.text.toString())
    }
}
