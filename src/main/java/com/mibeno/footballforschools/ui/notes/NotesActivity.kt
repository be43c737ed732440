/*
 * Shows the note stored for one user and session, lets the user switch between read-only and edit
 * mode, and saves or deletes it through NotesViewModel. The ids come from the intent extras
 * written by createIntent. onCreate asks the view model to load the note and observes it, so
 * bindNote refills the text field with every new value. setEditMode switches the field, the
 * keyboard and the menu items together and asks for the note again. The back handler and the menu
 * actions both decide between save, delete and leaving edit mode.
 */
package com.mibeno.footballforschools.ui.notes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.entity.NoteEntity
import app.ui.binding.NotesBinding
import com.mibeno.footballforschools.R
import base.BaseActivity
import base.ConfirmDialogs
import app.notes.NotesViewModel

class NotesActivity: BaseActivity() {

    private lateinit var viewModel: NotesViewModel
    private val binding: NotesBinding by lazy(LazyThreadSafetyMode.NONE) {
        NotesBinding.inflate(layoutInflater)
    }
    /**
     * Bundle.getInt returns 0 for a missing key, so these are null only when the intent carries no
     * extras at all.
     */
    private val userId by lazy { intent?.extras?.getInt(USER_ID_KEY) }
    private val sessionId by lazy { intent?.extras?.getInt(SESSION_ID_KEY) }
    /**
     * Read by the back handler to tell edit mode from read-only mode.
     */
    private var editable: Boolean = false

    companion object Launcher {

        /**
         * Writes both ids under the same private keys that userId and sessionId read back.
         */
        fun createIntent(context: Context, userId: Int, sessionId: Int): Intent {
            val intent = Intent(context, NotesActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(USER_ID_KEY, userId)
            bundle.putInt(SESSION_ID_KEY, sessionId)
            intent.putExtras(bundle)
            return intent
        }

        private const val USER_ID_KEY = "USER_ID_KEY"
        private const val SESSION_ID_KEY = "SESSION_ID_KEY"
    }

    override fun getViewBinding() = binding

    override fun getMenuResId() = R.menu.notes

    override fun getScreenName() = "Notes"

    override fun getToolbar() = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, getViewModelFactory()).get(NotesViewModel::class.java)
        setupToolbar()
        val uId = userId
        val sId = sessionId
        if (uId != null && sId != null) {
            viewModel.loadNote(uId, sId)
        }
        // Tied to this activity's lifecycle, so bindNote only runs while the screen is active.
        viewModel.getNote().observe(this, Observer (::bindNote))
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With unsaved edits a dialog offers save, which finishes, or discard, which only
                // leaves edit mode. In edit mode without changes back just leaves edit mode. In
                // read-only mode it closes the screen.
                if (hasChanges() && editable) {
                    ConfirmDialogs.show(
                        this@NotesActivity,
                        R.string.note_unsaved_dialog_title,
                        R.string.note_unsaved_dialog_text,
                        R.string.general_save,
                        ::saveNote,
                        R.string.general_discard,
                        { setEditMode(false) }
                    );
                } else if (editable) {
                    setEditMode(false);
                } else {
                    finish();
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val res = super.onCreateOptionsMenu(menu)
        getOptionsMenu()?.findItem(R.id.menu_item_delete_note)?.icon
            ?.mutate()?.setTint(ContextCompat.getColor(this, R.color.white))
        // Called here because the menu items only exist once the menu is built, so the screen
        // starts read-only with the matching icons.
        setEditMode(false)
        return res
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menu_item_edit_note -> setEditMode(true)
            R.id.menu_item_save_note -> saveNote()
            R.id.menu_item_delete_note -> confirmDelete()
        }
        // Handled items still fall through to the base class result.
        return super.onOptionsItemSelected(item)
    }

    private fun bindNote(note: NoteEntity?) {
        binding.noteText.setText(note?.getText())
        val p: Int? = binding.noteText.text?.length
        if (p != null) {
            // Puts the caret after the last character of the loaded text.
            binding.noteText.setSelection(p)
        }
    }

    // True when the edited text differs from the stored note and at least one of them is not blank
    private fun hasChanges(): Boolean {
        val before = viewModel.getNote().value?.getText()
        val after = binding.noteText.getText()

        // Example: stored null and empty field differ, but both are blank, so no change is
        // reported. Stored "a" and empty field report a change.
        if (after?.toString() != before) {
            if (after?.isBlank() == false ||
                before?.isBlank() == false
            ) {
                return true
            }
        }
        return false
    }

    private fun confirmDelete() {
        ConfirmDialogs.show(this, R.string.note_delete_dialog_title, R.string.note_delete_dialog_text, R.string.general_ok, {
            deleteNote()
        })
    }

    private fun deleteNote() {
        val uId = userId
        val sId = sessionId
        if (uId != null && sId != null) {
            viewModel.deleteNote(uId, sId)
        }
        // Closes the screen even when an id is missing and nothing was deleted.
        finish()
    }

    private fun saveNote() {
        val uId = userId
        val sId = sessionId
        if (uId != null && sId != null) {
            // Blank text deletes the stored note instead of saving whitespace.
            if (binding.noteText.text.isNullOrBlank()
            ) {
                viewModel.deleteNote(uId, sId)
            } else {
                viewModel.saveNote(uId, sId, binding.noteText.text?.toString(), getCurrentDate())
            }
        }
        setEditMode(false)
        // Saving always leaves the screen, also when chosen from the back dialog.
        finish()
    }

    private fun setEditMode(isEditable: Boolean) {
        editable = isEditable

        binding.noteText.isEnabled = isEditable
        userId?.let { uId -> sessionId?.let { sId -> viewModel.loadNote(uId, sId) } }
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (isEditable) {
            binding.noteText.requestFocus()
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            imm.showSoftInput(binding.noteText, InputMethodManager.SHOW_IMPLICIT)
        }
        else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            binding.noteText.clearFocus()
        }

        // Delete and edit show only in read-only mode, save only in edit mode. Before the menu
        // exists these calls do nothing.
        getOptionsMenu()?.findItem(R.id.menu_item_delete_note)?.isVisible = !isEditable
        getOptionsMenu()?.findItem(R.id.menu_item_edit_note)?.isVisible = !isEditable
        getOptionsMenu()?.findItem(R.id.menu_item_save_note)?.isVisible = isEditable
    }
}
