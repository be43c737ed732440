package developer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.mibeno.footballforschools.FifaApplication
import com.mibeno.footballforschools.R
import session.ApiEndpoints

/**
 * Chooses the content, media and web-view servers from the environments the endpoints offer. A
 * new content server is used from the next start of the app.
 */
class DeveloperOptionsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_developer_options)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setTitle(R.string.menu_item_devops)
        val application = application as FifaApplication
        val endpoints = application.apiEndpoints
        val settings = application.developmentPreferences
        val list = findViewById<RadioGroup>(R.id.endpoints_list)!!
        addChoices(list, R.string.developer_content_endpoint, endpoints.contentEndpoints().map { it.name },
            settings.getContentEndpoint(ApiEndpoints.DEFAULT_ENVIRONMENT)) { settings.setContentEndpoint(it) }
        addChoices(list, R.string.developer_media_endpoint, endpoints.mediaEndpoints().map { it.name },
            endpoints.mediaEndpoints.name) { name -> settings.setMediaEndpoint(endpoints.mediaEndpoints().first { it.name == name }) }
        addChoices(list, R.string.developer_web_view_endpoint, endpoints.webViewEndpoints().map { it.name },
            endpoints.environment.name) { name -> settings.setWebViewEndpoint(endpoints.webViewEndpoints().first { it.name == name }) }
    }

    private fun addChoices(list: RadioGroup, title: Int, names: List<String>, chosen: String?, onChosen: (String) -> Unit) {
        list.addView(TextView(this).apply { setText(title) })
        val group = RadioGroup(this)
        names.forEach { name ->
            group.addView(RadioButton(this).apply {
                text = name
                isChecked = name == chosen
                setOnClickListener { onChosen(name) }
            })
        }
        list.addView(group)
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, DeveloperOptionsActivity::class.java)
    }
}
