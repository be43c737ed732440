/*
 * Declares storage for session notes: insert one, read or delete one by user and session, or clear
 * all.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.entity.NoteEntity;

public interface NoteDao {
   void insert(NoteEntity noteEntity);

   void deleteAll();

   LiveData<NoteEntity> getNote(int userId, int sessionId);

   void delete(int userId, int sessionId);
}
