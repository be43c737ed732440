/*
 * Keeps one user's note for one session in step between the store and the server. loadNote picks
 * the key, and the note LiveData follows the stored row for it. When the first emission for a key
 * finds nothing stored, fetchNote writes PpfApi's note into the store rather than emitting it.
 * saveNote and deleteNote change the store before the server is reached, so a server failure
 * leaves the local change in place.
 */
package app.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.dao.NoteDao
import app.entity.NoteEntity
import app.logging.AppLogger
import base.BaseViewModel
import com.mibeno.footballforschools.data.remote.api.PpfApi
import com.mibeno.footballforschools.workmanaging.WorkScheduler
import kotlinx.coroutines.launch

/**
 * A session's note: kept in the local store, uploaded by the note worker, deleted on the server.
 */
class NotesViewModel(
    private val ppfApi: PpfApi,
    private val noteDao: NoteDao,
    private val workScheduler: WorkScheduler
) : BaseViewModel() {

    private val noteKey = MutableLiveData<Pair<Int, Int>>()

    // The note whose first load has been seen, so that a later delete doesn't ask the account API.
    private var loadedKey: Pair<Int, Int>? = null

    // One LiveData for the screen; each loadNote points it at the note again, so it emits anew.
    // When the store has no note, the account API's note is stored and shown.
    private val note: LiveData<NoteEntity?> = noteKey.switchMap { key ->
        noteDao.getNote(key.first, key.second).map { stored ->
            if (loadedKey != key) {
                // Example: after loadNote(3, 7) with nothing stored, the first null emission
                // fetches once and later emissions for (3, 7) pass straight through; switching to
                // (3, 8) and back to (3, 7) fetches again if the store is still empty.
                loadedKey = key
                if (stored == null) fetchNote(key.first, key.second)
            }
            stored
        }
    }

    fun getNote(): LiveData<NoteEntity?> = note

    fun loadNote(userId: Int, sessionId: Int) {
        noteKey.value = userId to sessionId
    }

    private fun fetchNote(userId: Int, sessionId: Int) {
        ioScope.launch {
            try {
                // Only the first entry of session_note is kept, a null or empty list stores
                // nothing, and the request sends sessionId alone.
                ppfApi.getSessionNote(sessionId).await().session_note?.firstOrNull()?.let {
                    noteDao.insert(NoteEntity(userId, sessionId, it.note))
                }
            } catch (e: Exception) {
                AppLogger.error(e)
            }
        }
    }

    /** The date is when the note was written; the note table keeps only the text. */
    fun saveNote(userId: Int, sessionId: Int, text: String?, date: String) {
        ioScope.launch {
            noteDao.insert(NoteEntity(userId, sessionId, text))
            // The upload waits for a network connection itself.
            workScheduler.enqueueUploadNote(sessionId, text, true)
        }
    }

    fun deleteNote(userId: Int, sessionId: Int) {
        ioScope.launch {
            noteDao.delete(userId, sessionId)
            try {
                ppfApi.deleteSessionNote(sessionId).await()
            } catch (e: Exception) {
                AppLogger.error(e)
            }
        }
    }
}
