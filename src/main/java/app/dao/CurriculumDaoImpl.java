/*
 * Stores curriculum rows in the curriculum_entity table through Room. Every interface method runs
 * inside DBUtil.performBlocking, except get, which returns LiveData from the invalidation tracker.
 * Writes go through small static helpers that take the connection and do one of three things: run
 * a DELETE directly, hand the entity to the shared insert adapter, or pass control to
 * CurriculumDao.CurriculumDaoDefaults for session and status updates. Reads map the first matching
 * row into a CurriculumEntity column by column and turn the stored sessions text back into a list
 * with JsonAdapters. The database and the insert adapter are set once in the constructor and
 * shared by every call.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.entity.CurriculumEntity;
import app.json.JsonAdapters;

import com.mibeno.footballforschools.data.model.ppf.SessionStatus;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import kotlin.Unit;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class CurriculumDaoImpl implements CurriculumDao {
   private final RoomDatabase database;
   /**
    * Builds the INSERT OR REPLACE statement and binds a CurriculumEntity's seven columns. It is
    * created once and reused by every insert.
    */
   private final EntityInsertAdapter insertionAdapter;

   public CurriculumDaoImpl(RoomDatabase database) {
      super();
      this.database = database;
      this.insertionAdapter = new EntityInsertAdapter() {
         @Override
         protected void bind(SQLiteStatement statement, Object entity) {
            this.bindEntity(statement, (CurriculumEntity) entity);
         }

         @Override
         protected String createQuery() {
            // OR REPLACE makes insert act as an upsert: a row that clashes with an existing key is
            // replaced whole instead of raising a constraint error. Placeholders 1 to 7 follow
            // this column list.
            return "INSERT OR REPLACE INTO `curriculum_entity` (`ppf_curriculum_id`,`cms_curriculum_id`,`user_curriculum_id`,`curriculum_title`,`curriculum_subtitle`,`curriculum_description`,`curriculum_sessions`) VALUES (?,?,?,?,?,?,?)";
         }

         // Binds values in the column order of createQuery, so a column added or moved must change
         // both places together. Each nullable field becomes SQL NULL instead of a value.
         protected void bindEntity(SQLiteStatement statement, CurriculumEntity entity) {
            // The curriculum id is bound with no null check, so it is the one column that always
            // gets a value.
            statement.bindLong(1, entity.getCurriculumId());
            if (entity.getCmsCurriculumId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindLong(2, entity.getCmsCurriculumId());
            }

            if (entity.getUserCurriculumId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, entity.getUserCurriculumId());
            }

            if (entity.getTitle() == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, entity.getTitle());
            }

            if (entity.getSubtitle() == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, entity.getSubtitle());
            }

            if (entity.getDescription() == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, entity.getDescription());
            }

            // The session list is stored as text. If the adapter yields null, the column is stored
            // as NULL, and the readers pass that null back to sessionListFromJson.
            String sessions = JsonAdapters.INSTANCE.sessionListToJson(entity.getSessions());
            if (sessions == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, sessions);
            }

         }
      };
   }

   @Override
   public void deleteAll() {
      // The flags mean not read-only and in a transaction, so the delete runs on a writable
      // connection inside a transaction, and the caller blocks until it ends.
      DBUtil.performBlocking(this.database, false, true, connection -> deleteAllRows(connection));
   }

   @Override
   public void deleteById(int curriculumId) {
      DBUtil.performBlocking(this.database, false, true, connection -> deleteRowById(curriculumId, connection));
   }

   @Override
   public void insert(CurriculumEntity curriculum) {
      // A null entity is rejected before any connection is taken.
      if (curriculum != null) {
         DBUtil.performBlocking(this.database, false, true, connection -> insertTransaction(this, curriculum, connection));
      } else {
         throw new NullPointerException();
      }
   }

   @Override
   public CurriculumEntity getCurriculum(int curriculumId) {
      // Runs read-only and outside a transaction. It returns null when no row has that id.
      return DBUtil.performBlocking(this.database, true, false, connection -> readCurriculum(curriculumId, connection));
   }

   @Override
   public void updateSessions(int curriculumId, List sessions) {
      // The list is handed on unchanged. What gets written is decided by
      // CurriculumDao.CurriculumDaoDefaults.updateSessions, which runs inside this write
      // transaction.
      DBUtil.performBlocking(this.database, false, true, connection -> updateSessionsTransaction(this, curriculumId, sessions, connection));
   }

   @Override
   public void updateStatus(int curriculumId, int sessionId, SessionStatus sessionStatus) {
      // The status change itself is made by CurriculumDao.CurriculumDaoDefaults.updateStatus,
      // which runs inside this write transaction.
      DBUtil.performBlocking(this.database, false, true, connection -> updateStatusTransaction(this, curriculumId, sessionId, sessionStatus, connection));
   }

   @Override
   public LiveData get(int curriculumId) {
      // The LiveData re-runs readCurriculumForLiveData whenever the tracker reports a change to
      // curriculum_entity, so writes to any curriculum, not only this id, trigger a re-read. The
      // false flag keeps that query out of a transaction.
      return this.database.getInvalidationTracker().createLiveData(new String[]{"curriculum_entity"}, false, connection -> readCurriculumForLiveData(curriculumId, connection));
   }

   /**
    * Runs the same query and mapping as readCurriculum and serves as the LiveData callback. If
    * columns change, both readers must be changed together.
    */
   public static CurriculumEntity readCurriculumForLiveData(int curriculumId, SQLiteConnection connection) {
      SQLiteStatement _stmt = connection.prepare("SELECT * FROM curriculum_entity WHERE ppf_curriculum_id = ?");

      CurriculumEntity _result;
      try {
         _stmt.bindLong(1, curriculumId);
         // Column indexes are looked up by name, not assumed from SELECT *. A missing column
         // throws here, before any row is read.
         int _columnIndexOfCurriculumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ppf_curriculum_id");
         int _columnIndexOfCmsCurriculumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cms_curriculum_id");
         int _columnIndexOfUserCurriculumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_curriculum_id");
         int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "curriculum_title");
         int _columnIndexOfSubtitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "curriculum_subtitle");
         int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "curriculum_description");
         int _columnIndexOfSessions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "curriculum_sessions");
         _result = null;
         // Only the first row is read. With no match, step returns false and the result stays
         // null.
         if (_stmt.step()) {
            // Integer columns are read as long and cast to int, so stored ids must fit in an int.
            _result = new CurriculumEntity(
               (int) _stmt.getLong(_columnIndexOfCurriculumId),
               _stmt.isNull(_columnIndexOfCmsCurriculumId) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfCmsCurriculumId)),
               _stmt.isNull(_columnIndexOfUserCurriculumId) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfUserCurriculumId)),
               _stmt.isNull(_columnIndexOfTitle) ? null : _stmt.getText(_columnIndexOfTitle),
               _stmt.isNull(_columnIndexOfSubtitle) ? null : _stmt.getText(_columnIndexOfSubtitle),
               _stmt.isNull(_columnIndexOfDescription) ? null : _stmt.getText(_columnIndexOfDescription),
               JsonAdapters.sessionListFromJson(_stmt.isNull(_columnIndexOfSessions) ? null : _stmt.getText(_columnIndexOfSessions))
            );
         }
      } finally {
         // Closing in finally releases the statement even when a column lookup or the mapping
         // throws.
         _stmt.close();
      }

      return _result;
   }

   /**
    * Lets the updateStatus lambda reach the private updateStatusInternal of the given instance,
    * inside the transaction opened by performBlocking.
    */
   public static Unit updateStatusTransaction(
      CurriculumDaoImpl dao,
      int curriculumId,
      int sessionId,
      SessionStatus sessionStatus,
      SQLiteConnection connection
   ) {
      return dao.updateStatusInternal(curriculumId, sessionId, sessionStatus, connection);
   }

   /**
    * Backs getCurriculum: it maps the first row with the given ppf_curriculum_id, or returns null
    * when there is none.
    */
   public static CurriculumEntity readCurriculum(int curriculumId, SQLiteConnection connection) {
      SQLiteStatement _stmt = connection.prepare("SELECT * FROM curriculum_entity WHERE ppf_curriculum_id = ?");

      CurriculumEntity _result;
      try {
         _stmt.bindLong(1, curriculumId);
         int _columnIndexOfCurriculumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ppf_curriculum_id");
         int _columnIndexOfCmsCurriculumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cms_curriculum_id");
         int _columnIndexOfUserCurriculumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_curriculum_id");
         int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "curriculum_title");
         int _columnIndexOfSubtitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "curriculum_subtitle");
         int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "curriculum_description");
         int _columnIndexOfSessions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "curriculum_sessions");
         _result = null;
         if (_stmt.step()) {
            _result = new CurriculumEntity(
               (int) _stmt.getLong(_columnIndexOfCurriculumId),
               _stmt.isNull(_columnIndexOfCmsCurriculumId) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfCmsCurriculumId)),
               _stmt.isNull(_columnIndexOfUserCurriculumId) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfUserCurriculumId)),
               _stmt.isNull(_columnIndexOfTitle) ? null : _stmt.getText(_columnIndexOfTitle),
               _stmt.isNull(_columnIndexOfSubtitle) ? null : _stmt.getText(_columnIndexOfSubtitle),
               _stmt.isNull(_columnIndexOfDescription) ? null : _stmt.getText(_columnIndexOfDescription),
               JsonAdapters.sessionListFromJson(_stmt.isNull(_columnIndexOfSessions) ? null : _stmt.getText(_columnIndexOfSessions))
            );
         }
      } finally {
         _stmt.close();
      }

      return _result;
   }

   /**
    * Lets the insert lambda reach the private insertRow of the given instance.
    */
   public static Object insertTransaction(CurriculumDaoImpl dao, CurriculumEntity curriculum, SQLiteConnection connection) {
      return dao.insertRow(curriculum, connection);
   }

   /**
    * Removes every curriculum row. step runs the DELETE once, and its boolean result is not
    * needed.
    */
   public static Object deleteAllRows(SQLiteConnection connection) {
      SQLiteStatement _stmt = connection.prepare("DELETE FROM curriculum_entity");
      try {
         _stmt.step();
      } finally {
         _stmt.close();
      }

      // Null only satisfies the lambda's return type; performBlocking's caller discards it.
      return null;
   }

   /**
    * Deletes the row with that ppf_curriculum_id. An id with no row deletes nothing and raises no
    * error.
    */
   public static Object deleteRowById(int curriculumId, SQLiteConnection connection) {
      SQLiteStatement _stmt = connection.prepare("DELETE FROM curriculum_entity WHERE ppf_curriculum_id = ?");
      try {
         _stmt.bindLong(1, curriculumId);
         _stmt.step();
      } finally {
         _stmt.close();
      }

      return null;
   }

   /**
    * Lets the updateSessions lambda reach the private updateSessionsInternal of the given
    * instance.
    */
   public static Unit updateSessionsTransaction(
      CurriculumDaoImpl dao,
      int curriculumId,
      List sessions,
      SQLiteConnection connection
   ) {
      return dao.updateSessionsInternal(curriculumId, sessions, connection);
   }

   /**
    * Always returns an empty list, reporting that this DAO needs no extra type converters.
    */
   public static List getRequiredConverters() {
      return Collections.EMPTY_LIST;
   }

   /**
    * Runs the shared adapter on the connection of the current transaction. A key clash replaces
    * the stored row.
    */
   private Object insertRow(CurriculumEntity curriculum, SQLiteConnection connection) {
      this.insertionAdapter.insert(connection, curriculum);
      return null;
   }

   /**
    * Passes this DAO to the default implementation and returns Unit.INSTANCE, so the call fits a
    * lambda that must return a value.
    */
   private Unit updateStatusInternal(int curriculumId, int sessionId, SessionStatus sessionStatus, SQLiteConnection connection) {
      CurriculumDao.CurriculumDaoDefaults.updateStatus(this, curriculumId, sessionId, sessionStatus);
      return Unit.INSTANCE;
   }

   /**
    * Same pattern as updateStatusInternal: it delegates to the default with this DAO and returns
    * Unit.INSTANCE.
    */
   private Unit updateSessionsInternal(int curriculumId, List sessions, SQLiteConnection connection) {
      CurriculumDao.CurriculumDaoDefaults.updateSessions(this, curriculumId, sessions);
      return Unit.INSTANCE;
   }
}
