package app.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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

    // One LiveData for the screen; each loadNote points it at the note again, so it emits anew.
    private val note: LiveData<NoteEntity?> = noteKey.switchMap { (userId, sessionId) -> noteDao.getNote(userId, sessionId) }

    fun getNote(): LiveData<NoteEntity?> = note

    fun loadNote(userId: Int, sessionId: Int) {
        noteKey.value = userId to sessionId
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
