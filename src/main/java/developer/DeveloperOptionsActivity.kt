/*
 * Builds a screen of radio choices, one section for each kind of server, from the names
 * ApiEndpoints lists. A tap stores the pick in the development preferences at once. The first tap
 * also turns on the back callback, so leaving afterwards ends every activity and the process.
 * Until a pick is made, back works as usual.
 */
package developer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.mibeno.footballforschools.FifaApplication
import com.mibeno.footballforschools.R
import session.ApiEndpoints
import kotlin.system.exitProcess

/**
 * Chooses the content, media and web-view servers from the environments the endpoints offer. A
 * new content server is used from the next start of the app: leaving after a pick ends the app, as
 * Home's back does, so that no client stays on the old servers.
 */
class DeveloperOptionsActivity : AppCompatActivity() {

    /**
     * Starts disabled; a tap on any choice enables it, and only then does back end the app.
     */
    private val endOnLeave = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // finishAffinity closes this task's activities first, then exitProcess(0) stops the
            // process.
            finishAffinity()
            exitProcess(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_developer_options)
        // Registered with this activity as its owner, so the callback is dropped when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this, endOnLeave)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setTitle(R.string.menu_item_devops)
        val application = application as FifaApplication
        val endpoints = application.apiEndpoints
        val settings = application.developmentPreferences
        // The !! fails at once if the layout has no endpoints_list.
        val list = findViewById<RadioGroup>(R.id.endpoints_list)!!
        // The content section is marked from the stored setting, falling back to
        // DEFAULT_ENVIRONMENT. The media and web-view sections are marked from the endpoints
        // currently in use.
        addChoices(list, R.string.developer_content_endpoint, endpoints.contentEndpoints().map { it.name },
            settings.getContentEndpoint(ApiEndpoints.DEFAULT_ENVIRONMENT)) { settings.setContentEndpoint(it) }
        // The tapped name is matched back to its endpoint object. first takes the earliest match,
        // so a duplicate name would resolve to the first endpoint with it.
        addChoices(list, R.string.developer_media_endpoint, endpoints.mediaEndpoints().map { it.name },
            endpoints.mediaEndpoint.name) { name -> settings.setMediaEndpoint(endpoints.mediaEndpoints().first { it.name == name }) }
        addChoices(list, R.string.developer_web_view_endpoint, endpoints.webViewEndpoints().map { it.name },
            endpoints.webViewEndpoint.name) { name -> settings.setWebViewEndpoint(endpoints.webViewEndpoints().first { it.name == name }) }
    }

    private fun addChoices(list: RadioGroup, title: Int, names: List<String>, chosen: String?, onChosen: (String) -> Unit) {
        // Each call appends a caption and then its own group, so sections appear in the order
        // addChoices is called.
        list.addView(TextView(this).apply { setText(title) })
        // A separate RadioGroup per section keeps the three picks independent, since one group
        // allows only a single checked button.
        val group = RadioGroup(this)
        names.forEach { name ->
            group.addView(RadioButton(this).apply {
                // The group tracks a checked button only by an id it has when added.
                id = View.generateViewId()
                text = name
                // Only the button whose name equals chosen starts checked. A null or unknown
                // chosen leaves the section with none checked.
                isChecked = name == chosen
                // Stores the pick on every tap, even a tap on the button that is already checked.
                setOnClickListener { onChosen(name); endOnLeave.isEnabled = true }
            })
        }
        list.addView(group)
    }

    companion object {
        /**
         * An explicit intent for this activity; the caller starts it.
         */
        fun createIntent(context: Context) = Intent(context, DeveloperOptionsActivity::class.java)
    }
}
