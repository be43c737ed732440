/*
 * Persists session notes in note_entity through Room. insert binds a NoteEntity with the shared
 * adapter inside a blocking write transaction. deleteAll and delete run plain DELETE statements in
 * the same way. getNote returns LiveData that re-reads the row matching both ids whenever
 * note_entity changes.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.entity.NoteEntity;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class NoteDaoImpl implements NoteDao {
   private final RoomDatabase database;
   /**
    * Built once in the constructor. It binds user id, session id and note text to placeholders 1
    * to 3, in that order.
    */
   private final EntityInsertAdapter insertionAdapter;

   public NoteDaoImpl(RoomDatabase database) {
      super();
      this.database = database;
      this.insertionAdapter = new EntityInsertAdapter() {
         @Override
         protected void bind(SQLiteStatement statement, Object entity) {
            this.bindEntity(statement, (NoteEntity) entity);
         }

         @Override
         protected String createQuery() {
            // OR REPLACE means a row that clashes on a key is overwritten instead of failing the
            // insert.
            return "INSERT OR REPLACE INTO `note_entity` (`user_id`,`session_id`,`session_note`) VALUES (?,?,?)";
         }

         protected void bindEntity(SQLiteStatement statement, NoteEntity entity) {
            statement.bindLong(1, entity.getUserId());
            statement.bindLong(2, entity.getSessionId());
            // A null note is stored as SQL NULL, and readNote reads it back as null.
            if (entity.getSessionNote() == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, entity.getSessionNote());
            }

         }
      };
   }

   @Override
   public void deleteAll() {
      // Runs on a writable connection, in a transaction, and blocks until the DELETE finishes.
      DBUtil.performBlocking(this.database, false, true, connection -> deleteAllRows(connection));
   }

   @Override
   public LiveData getNote(int userId, int sessionId) {
      // The query re-runs on any change to note_entity, including changes to other users' notes.
      // It yields null when no row matches.
      return this.database.getInvalidationTracker().createLiveData(new String[]{"note_entity"}, false, connection -> readNote(userId, sessionId, connection));
   }

   @Override
   public void insert(NoteEntity noteEntity) {
      // A null note throws before any connection is taken.
      if (noteEntity != null) {
         DBUtil.performBlocking(this.database, false, true, connection -> insertTransaction(this, noteEntity, connection));
      } else {
         throw new NullPointerException();
      }
   }

   public static List getRequiredConverters() {
      return Collections.EMPTY_LIST;
   }

   private Object insertRow(NoteEntity noteEntity, SQLiteConnection connection) {
      this.insertionAdapter.insert(connection, noteEntity);
      return null;
   }

   @Override
   public void delete(int userId, int sessionId) {
      // Removes only the note that matches both ids. No match is not an error.
      DBUtil.performBlocking(this.database, false, true, connection -> deleteRows(userId, sessionId, connection));
   }

   public static Object deleteRows(int userId, int sessionId, SQLiteConnection connection) {
      SQLiteStatement _stmt = connection.prepare("DELETE FROM note_entity WHERE user_id = ? AND session_id = ?");
      try {
         _stmt.bindLong(1, userId);
         // Both ids are widened to long implicitly.
         _stmt.bindLong(2, sessionId);
         _stmt.step();
      } finally {
         _stmt.close();
      }

      return null;
   }

   public static Object deleteAllRows(SQLiteConnection connection) {
      SQLiteStatement _stmt = connection.prepare("DELETE FROM note_entity");
      try {
         _stmt.step();
      } finally {
         _stmt.close();
      }

      return null;
   }

   /**
    * Maps the first row matching both ids, or returns null when there is none. The ids are cast
    * back from long to int.
    */
   public static NoteEntity readNote(int userId, int sessionId, SQLiteConnection connection) {
      SQLiteStatement _stmt = connection.prepare("SELECT * FROM note_entity WHERE user_id = ? AND session_id = ?");

      NoteEntity _result;
      try {
         _stmt.bindLong(1, userId);
         _stmt.bindLong(2, sessionId);
         int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
         int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_id");
         int _columnIndexOfSessionNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_note");
         _result = null;
         if (_stmt.step()) {
            _result = new NoteEntity((int) _stmt.getLong(_columnIndexOfUserId), (int) _stmt.getLong(_columnIndexOfSessionId), _stmt.isNull(_columnIndexOfSessionNote) ? null : _stmt.getText(_columnIndexOfSessionNote));
         }
      } finally {
         _stmt.close();
      }

      return _result;
   }

   /**
    * Gives the insert lambda access to the private insertRow of the given instance.
    */
   public static Object insertTransaction(NoteDaoImpl dao, NoteEntity noteEntity, SQLiteConnection connection) {
      return dao.insertRow(noteEntity, connection);
   }
}
