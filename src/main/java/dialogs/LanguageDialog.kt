/*
 * A dialog that lists each supported language code as a LanguageItem, with the current language
 * marked. A tap moves the mark and remembers that row's code. Only the button writes the code to
 * DeviceSettings, so closing the dialog any other way stores nothing.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.settings.DeviceSettings
import app.settings2.LanguageItem
import app.setup.SupportedLanguages
import app.ui.binding.LanguagesDialogBinding
import base.createAdapterWrapper
import locale.LocaleProvider

/**
 * The language picker: one row per supported language; OK stores the chosen one.
 */
class LanguageDialog(
    activity: Activity,
    private val deviceSettings: DeviceSettings,
    private val onConfirm: () -> Unit = {}
) : Dialog(activity) {

    private val binding = LanguagesDialogBinding.inflate(layoutInflater, null, false)
    // Starts as the language in use, so pressing the button without a tap stores that same
    // language again.
    private var selectedCode = LocaleProvider.getLanguageCode()

    // Each code is paired with its row, so the tapped row, found by identity, maps back to its
    // code.
    private val rows = SupportedLanguages.languageCodes.map { code ->
        code to LanguageItem(localeOf(code), code == selectedCode)
    }

    init {
        setContentView(binding.root)
        val wrapper = createAdapterWrapper { item, _, _ ->
            rows.forEach { (code, row) ->
                row.setSelected(row === item)
                if (row === item) selectedCode = code
            }
            // Refreshes every row, since both the previously marked row and the newly marked one
            // changed.
            adapter.notifyAdapterDataSetChanged()
        }
        wrapper.setItems(rows.map { it.second })
        binding.languagesRecycler.layoutManager = LinearLayoutManager(activity)
        binding.languagesRecycler.adapter = wrapper.adapter
        binding.selectLanguageButton.setOnClickListener {
            deviceSettings.setSelectedLanguage(selectedCode)
            dismiss()
            // Called after dismiss, when the chosen code is already stored.
            onConfirm()
        }
    }

    // A code such as pt_BR splits into a language and a country. A code without an underscore
    // becomes a language-only Locale.
    private fun localeOf(code: String) = code.split("_").let { parts ->
        if (parts.size > 1) java.util.Locale(parts[0], parts[1]) else java.util.Locale(parts[0])
    }
}
