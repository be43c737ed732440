/*
 * Maps SessionEntity objects to and from rows of the session_entity table. Writes go through one
 * shared insert adapter, whose bind code turns nullable strings and the JSON-encoded fields into
 * statement parameters. Reads run SELECT * and rebuild each entity column by column through the
 * matching JsonAdapters decoder. Blocking methods do their work in DBUtil.performBlocking on the
 * calling thread. The get and observe methods hand the same row mapping to the invalidation
 * tracker, so their LiveData re-queries when session_entity changes. The composite write
 * operations delegate to the interface defaults and pass this object back in, so their inner DAO
 * calls reach the methods shown here.
 */
package app.dao;

import app.entity.SessionEntity;

import androidx.lifecycle.LiveData;

import com.mibeno.footballforschools.data.model.content.DownloadStatus;
import com.mibeno.footballforschools.data.model.content.DurationData;
import com.mibeno.footballforschools.data.model.content.EquipmentTypeData;

import app.json.JsonAdapters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

/**
 * Implements SessionDao over the session_entity table: one INSERT OR REPLACE adapter for writes,
 * hand-bound DELETE and SELECT statements, and the interface's default methods, each run inside
 * DBUtil.performBlocking.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDaoImpl implements SessionDao {
  // The only database handle, set once in the constructor and shared by every method. Blocking
  // calls pass it to DBUtil.performBlocking, and the LiveData methods take its invalidation
  // tracker, which ties their re-queries to writes made through this same handle.
  private final RoomDatabase database;

  // One adapter serves both updateSession and insertAll, so its SQL text in createQuery() and the binds in
  // bindEntity must always change together.
  private final EntityInsertAdapter<SessionEntity> insertionAdapter;

  // Builds the insert adapter once, so every write call reuses the same bind code and statement
  // text instead of creating a new adapter per call. The constructor does no database work; the
  // first statement is prepared only when a method runs.
  public SessionDaoImpl(final RoomDatabase database) {
    this.database = database;
    // The anonymous adapter pairs the statement text from createQuery() with the binds from bind(), which
    // delegates to bindEntity.
    this.insertionAdapter = new EntityInsertAdapter<SessionEntity>() {
      // The adapter calls this for each entity it writes. Keeping the body in bindEntity leaves
      // one place to edit when a column changes.
      @Override
      protected void bind(final SQLiteStatement statement, final SessionEntity entity) {
        bindEntity(statement, entity);
      }

      // Returns the statement text the adapter prepares. It lists thirteen columns and thirteen
      // placeholders, so counting both is the quickest check after an edit. A count mismatch fails
      // when SQLite compiles the statement, while a wrong order stores values in the wrong columns
      // without any error.
      @Override
      protected String createQuery() {
        // With OR REPLACE, an existing row whose primary key or other unique value matches the new
        // row is deleted before the insert. Writing an entity with session_id 7 twice therefore
        // leaves one row holding the second entity's values, with no constraint error.
        return "INSERT OR REPLACE INTO `session_entity` (`session_id`,`session_title`,`session_subtitle`,`session_duration`,`session_equipment`,`session_steps`,`session_objectives`,`session_download_status`,`last_change_timestamp`,`downloaded_preview_images`,`downloaded_templates`,`downloaded_life_skills_images`,`track_key`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds every column of the entity to the insert statement, in column order.
      protected void bindEntity(final SQLiteStatement statement, final SessionEntity entity) {
        // Index 1 is session_id. Indices 1 to 13 follow the column list in createQuery() exactly, so a
        // column added or moved there needs its bind at the same position here.
        statement.bindLong(1, entity.getSessionId());
        // Nullable text columns take bindNull for a null value, and the read side tests isNull
        // before getText. Together these make a null title written here come back as null from
        // get, getSession and the list queries.
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTitle());
        }
        if (entity.getSubtitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSubtitle());
        }
        // The JSON converters may return null. That case goes to bindNull like a null field, so a NULL
        // column here can mean either a null field or a converter that produced null.
        final String _tmp = JsonAdapters.INSTANCE.durationToJson(entity.getDuration());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        // Equipment and steps are whole lists encoded into one text column each, so a change to a
        // single element still rewrites the entire column value on the next write.
        final String _tmp_1 = JsonAdapters.INSTANCE.equipmentListToJson(entity.getEquipment());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_1);
        }
        final String _tmp_2 = JsonAdapters.INSTANCE.stepListToJson(entity.getSteps());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
        // Objectives is stored as plain text and does not pass through a JsonAdapters encoder, so
        // the read side takes it back with getText alone and no decoder call.
        if (entity.getObjectives() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getObjectives());
        }
        // The download status is stored as the text that downloadStatusToJson produces and is
        // rebuilt with downloadStatusFromJson. Changing either one without the other leaves stored
        // rows that no longer decode to the value that was written.
        final String _tmp_3 = JsonAdapters.INSTANCE.downloadStatusToJson(entity.getDownloadStatus());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_3);
        }
        // The timestamp is bound with bindLong and no null branch, the same as the id in column 1.
        statement.bindLong(9, entity.getTimestampOfLastChange());
        // Columns 10 to 13 hold the download bookkeeping maps, each with its own encoder. Every
        // encoder here has a decoder of matching name on the read side, for example
        // stringMapToJson with stringMapFromJson for downloaded_preview_images.
        final String _tmp_4 = JsonAdapters.INSTANCE.stringMapToJson(entity.getDownloadedPreviewImages());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_4);
        }
        final String _tmp_5 = JsonAdapters.INSTANCE.nestedMapToJson(entity.getDownloadedTemplates());
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_5);
        }
        // downloaded_life_skills_images uses the two-level map encoder, and the read side uses
        // doubleNestedMapFromJson. The nesting depth written into the column text must be the
        // depth that decoder expects.
        final String _tmp_6 = JsonAdapters.INSTANCE.doubleNestedMapToJson(entity.getDownloadedLifeSkillsImages());
        if (_tmp_6 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_6);
        }
        // track_key is bound last at index 13, matching the thirteenth column and placeholder in
        // createQuery(). A fourteenth column would need index 14 here and a fourteenth placeholder
        // there.
        final String _tmp_7 = JsonAdapters.INSTANCE.listMapToJson(entity.getTrackKey());
        if (_tmp_7 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_7);
        }
      }
    };
  }

  // Replaces the stored row for this entity's key, or adds one if none exists. A null field on the
  // passed entity is stored as NULL, so a caller that wants to change one field should load the
  // full entity first and pass it back with only that field changed.
  @Override
  public void updateSession(final SessionEntity session) {
    // Writes pass false, true to DBUtil.performBlocking and reads pass true, false. A new method of either kind
    // should keep the same pair as its neighbours.
    DBUtil.performBlocking(database, false, true, __connection ->     {
      // This goes through the insert adapter, whose only statement is the INSERT OR REPLACE in
      // createQuery(), not an UPDATE. Every column of the stored row is rewritten from this entity.
      insertionAdapter.insert(__connection, session);
      // The block's value is discarded because updateSession returns nothing; null only satisfies
      // the lambda's return type.
      return null;
    });
  }

  // Writes a batch with the same INSERT OR REPLACE as updateSession. The batch runs inside one
  // transactional block, so if an insert throws partway, the transaction is not committed and the
  // earlier rows in the list are not kept on their own.
  @Override
  public void insertAll(final List<SessionEntity> sessions) {
    DBUtil.performBlocking(database, false, true, __connection ->     {
      // The whole list is handed to the adapter in one call inside one DBUtil.performBlocking block. Entries
      // that share a unique key end as a single row.
      insertionAdapter.insert(__connection, sessions);
      return null;
    });
  }

  // Removes every row of session_entity with one statement. Because the table changes, any active
  // LiveData from get, observeAll or observeSessionsByIds re-runs its query and then emits null or
  // an empty list.
  @Override
  public void deleteAll() {
    DBUtil.performBlocking(database, false, true, __connection ->     {
      // The statement is prepared on the connection the block receives, so it runs inside the same
      // transaction that performBlocking opened for this call.
      final SQLiteStatement _stmt = __connection.prepare("DELETE FROM session_entity");
      try {
        // The return value of step is not used here. The statement is run only for its effect.
        _stmt.step();
        return null;
      } finally {
        // Closing in finally releases the prepared statement even when step throws, so a failed
        // delete does not leave it open on the connection.
        _stmt.close();
      }
    });
  }

  // Deletes the row with this key. An id with no row makes the DELETE match nothing, and the call
  // returns normally without any signal.
  @Override
  public void deleteById(final int sessionId) {
    DBUtil.performBlocking(database, false, true, __connection ->     {
      final SQLiteStatement _stmt = __connection.prepare("DELETE FROM session_entity WHERE session_id = ?");
      try {
        int _argIndex = 1;
        // Parameter indexes start at 1. The int id widens to long for bindLong with no change of
        // value.
        _stmt.bindLong(_argIndex, sessionId);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Runs the interface's default logic for setting a track key inside one write block. The four
  // int arguments are passed through unchanged.
  @Override
  public void setTrackKey(final int sessionId, final int stepId, final int variantIndex,
      final int bitrate) {
    DBUtil.performBlocking(database, false, true, __connection ->     {
      // The default method receives this DAO as its first argument, so any DAO call it makes runs
      // inside this DBUtil.performBlocking block.
      SessionDao.SessionDaoDefaults.setTrackKey(this, sessionId, stepId, variantIndex, bitrate);
      // Returning Unit.INSTANCE fits the block's return type for the default call. The value is
      // dropped because this method returns nothing.
      return Unit.INSTANCE;
    });
  }

  // Uses the same delegation as setTrackKey. The path is passed on as given, including null,
  // because nothing checks it before the call.
  @Override
  public void setPreviewImage(final int sessionId, final int stepId, final String path) {
    DBUtil.performBlocking(database, false, true, __connection ->     {
      SessionDao.SessionDaoDefaults.setPreviewImage(this, sessionId, stepId, path);
      return Unit.INSTANCE;
    });
  }

  // Delegates the template bookkeeping. Both string arguments reach the default unchecked, so any
  // validation of templateKey or path belongs to that default.
  @Override
  public void setTemplate(final int sessionId, final int stepId, final String templateKey,
      final String path) {
    DBUtil.performBlocking(database, false, true, __connection ->     {
      SessionDao.SessionDaoDefaults.setTemplate(this, sessionId, stepId, templateKey, path);
      return Unit.INSTANCE;
    });
  }

  // Delegates to the default of the same name. Any test for an existing entry is that default's
  // work; this wrapper only opens the write block and passes imageIndex and path along.
  @Override
  public void addLifeSkillsImageIfAbsent(final int sessionId, final int stepId, final int imageIndex,
      final String path) {
    DBUtil.performBlocking(database, false, true, __connection ->     {
      SessionDao.SessionDaoDefaults.addLifeSkillsImageIfAbsent(this, sessionId, stepId, imageIndex, path);
      return Unit.INSTANCE;
    });
  }

  // Delegates a list save to the default inside one write block. If the default throws partway,
  // the block ends without committing, so the list is kept or dropped as a whole.
  @Override
  public void saveSessions(final List<SessionEntity> sessions) {
    DBUtil.performBlocking(database, false, true, __connection ->     {
      // The whole list is handled by one default-method call within a single DBUtil.performBlocking block,
      // rather than one block per session.
      SessionDao.SessionDaoDefaults.saveSessions(this, sessions);
      return Unit.INSTANCE;
    });
  }

  // Passes the status and the boxed timestamp to the default unchanged. The timestamp is a Long,
  // so callers may pass null, and what null means is decided by that default.
  @Override
  public void updateDownloadStatus(final int sessionId, final DownloadStatus status,
      final Long timestamp) {
    DBUtil.performBlocking(database, false, true, __connection ->     {
      SessionDao.SessionDaoDefaults.updateDownloadStatus(this, sessionId, status, timestamp);
      return Unit.INSTANCE;
    });
  }

  // The single-entity counterpart of saveSessions, wrapped in the same kind of write block.
  @Override
  public void saveSession(final SessionEntity session) {
    DBUtil.performBlocking(database, false, true, __connection ->     {
      SessionDao.SessionDaoDefaults.saveSession(this, session);
      return Unit.INSTANCE;
    });
  }

  // Returns LiveData that runs this query while it is observed and again after each change to
  // session_entity. It emits the matching entity, or null when no row has this id. The false
  // argument keeps the query outside a transaction, and the caller is never blocked because the
  // work runs when the LiveData is active.
  @Override
  public LiveData<SessionEntity> get(final int sessionId) {
    // Only session_entity is listed because the query reads no other table. A query that joined
    // another table would need that table's name here before its changes could trigger a re-query.
    return database.getInvalidationTracker().createLiveData(new String[]{"session_entity"}, false, __connection ->     {
      // The SQL is prepared and bound again on each run, so the captured sessionId is rebound
      // every time the tracker triggers a re-query.
      final String _sql = "SELECT * FROM session_entity WHERE session_id = ?";
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sessionId);
        // Column positions are looked up by name because SELECT * returns them in table order. A
        // column missing from the table makes this lookup throw instead of reading the wrong
        // position.
        final int _cursorIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_id");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_title");
        final int _cursorIndexOfSubtitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_subtitle");
        final int _cursorIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_duration");
        final int _cursorIndexOfEquipment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_equipment");
        final int _cursorIndexOfSteps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_steps");
        final int _cursorIndexOfObjectives = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_objectives");
        final int _cursorIndexOfDownloadStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_download_status");
        final int _cursorIndexOfTimestampOfLastChange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_change_timestamp");
        final int _cursorIndexOfDownloadedPreviewImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloaded_preview_images");
        final int _cursorIndexOfDownloadedTemplates = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloaded_templates");
        final int _cursorIndexOfDownloadedLifeSkillsImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloaded_life_skills_images");
        final int _cursorIndexOfTrackKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track_key");
        final SessionEntity _result;
        // Only the first matching row, if any, becomes an entity. step is called once, and the query
        // has no ORDER BY.
        if (_stmt.step()) {
          // The id is read as a long and narrowed to int, which keeps only the low 32 bits. A
          // stored 4294967297 would come back as 1, so an id round-trips only if it fits in the
          // int range.
          final int _tmpSessionId = (int) (_stmt.getLong(_cursorIndexOfSessionId));
          final String _tmpTitle;
          // Each nullable column is checked with isNull before getText is called, so a NULL column
          // yields a null String.
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          }
          final String _tmpSubtitle;
          if (_stmt.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null;
          } else {
            _tmpSubtitle = _stmt.getText(_cursorIndexOfSubtitle);
          }
          final String _tmpDuration;
          if (_stmt.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _stmt.getText(_cursorIndexOfDuration);
          }
          // durationFromJson receives null for a NULL column. Which entity value that becomes is
          // decided inside JsonAdapters, not here.
          final DurationData _tmpDuration_1 = JsonAdapters.INSTANCE.durationFromJson(_tmpDuration);
          final String _tmpEquipment;
          if (_stmt.isNull(_cursorIndexOfEquipment)) {
            _tmpEquipment = null;
          } else {
            _tmpEquipment = _stmt.getText(_cursorIndexOfEquipment);
          }
          final List<EquipmentTypeData> _tmpEquipment_1 = JsonAdapters.INSTANCE.equipmentListFromJson(_tmpEquipment);
          final String _tmpSteps;
          if (_stmt.isNull(_cursorIndexOfSteps)) {
            _tmpSteps = null;
          } else {
            _tmpSteps = _stmt.getText(_cursorIndexOfSteps);
          }
          // The step list comes back from stepListFromJson as a raw List and goes to the
          // constructor unchecked, which the class-level unchecked suppression covers.
          final List _tmpSteps_1 = JsonAdapters.INSTANCE.stepListFromJson(_tmpSteps);
          final String _tmpObjectives;
          if (_stmt.isNull(_cursorIndexOfObjectives)) {
            _tmpObjectives = null;
          } else {
            _tmpObjectives = _stmt.getText(_cursorIndexOfObjectives);
          }
          final String _tmpDownloadStatus;
          if (_stmt.isNull(_cursorIndexOfDownloadStatus)) {
            _tmpDownloadStatus = null;
          } else {
            _tmpDownloadStatus = _stmt.getText(_cursorIndexOfDownloadStatus);
          }
          final DownloadStatus _tmpDownloadStatus_1 = JsonAdapters.INSTANCE.downloadStatusFromJson(_tmpDownloadStatus);
          // The timestamp is read with getLong and no isNull test. SQLite converts NULL to 0 for
          // an integer read, so a missing timestamp reads as 0.
          final long _tmpTimestampOfLastChange = _stmt.getLong(_cursorIndexOfTimestampOfLastChange);
          final String _tmpDownloadedPreviewImages;
          if (_stmt.isNull(_cursorIndexOfDownloadedPreviewImages)) {
            _tmpDownloadedPreviewImages = null;
          } else {
            _tmpDownloadedPreviewImages = _stmt.getText(_cursorIndexOfDownloadedPreviewImages);
          }
          final Map<Integer, String> _tmpDownloadedPreviewImages_1 = JsonAdapters.INSTANCE.stringMapFromJson(_tmpDownloadedPreviewImages);
          final String _tmpDownloadedTemplates;
          if (_stmt.isNull(_cursorIndexOfDownloadedTemplates)) {
            _tmpDownloadedTemplates = null;
          } else {
            _tmpDownloadedTemplates = _stmt.getText(_cursorIndexOfDownloadedTemplates);
          }
          final Map<Integer, Map<String, String>> _tmpDownloadedTemplates_1 = JsonAdapters.INSTANCE.nestedMapFromJson(_tmpDownloadedTemplates);
          final String _tmpDownloadedLifeSkillsImages;
          if (_stmt.isNull(_cursorIndexOfDownloadedLifeSkillsImages)) {
            _tmpDownloadedLifeSkillsImages = null;
          } else {
            _tmpDownloadedLifeSkillsImages = _stmt.getText(_cursorIndexOfDownloadedLifeSkillsImages);
          }
          final Map<Integer, Map<Integer, String>> _tmpDownloadedLifeSkillsImages_1 = JsonAdapters.INSTANCE.doubleNestedMapFromJson(_tmpDownloadedLifeSkillsImages);
          final String _tmpTrackKey;
          if (_stmt.isNull(_cursorIndexOfTrackKey)) {
            _tmpTrackKey = null;
          } else {
            _tmpTrackKey = _stmt.getText(_cursorIndexOfTrackKey);
          }
          final Map<Integer, List<Integer>> _tmpTrackKey_1 = JsonAdapters.INSTANCE.listMapFromJson(_tmpTrackKey);
          // The arguments follow the SessionEntity constructor order, which matches the column
          // order in bindEntity. This mapping is repeated in six methods of this class, so moving
          // or adding a field means editing all six constructor calls.
          _result = new SessionEntity(_tmpSessionId,_tmpTitle,_tmpSubtitle,_tmpDuration_1,_tmpEquipment_1,_tmpSteps_1,_tmpObjectives,_tmpDownloadStatus_1,_tmpTimestampOfLastChange,_tmpDownloadedPreviewImages_1,_tmpDownloadedTemplates_1,_tmpDownloadedLifeSkillsImages_1,_tmpTrackKey_1);
        } else {
          // When no row has the id, the result is null and the LiveData emits null as its value.
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally also runs when a converter throws during mapping, so the statement is
        // released before the exception leaves the block.
        _stmt.close();
      }
    });
  }

  // Observes the whole table. Each change to session_entity re-runs the query and emits a new
  // list, which is empty rather than null when the table has no rows. Row order is SQLite's scan
  // order, since the query has no ORDER BY.
  @Override
  public LiveData<List<SessionEntity>> observeAll() {
    return database.getInvalidationTracker().createLiveData(new String[]{"session_entity"}, false, __connection ->     {
      final String _sql = "SELECT * FROM session_entity";
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        final int _cursorIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_id");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_title");
        final int _cursorIndexOfSubtitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_subtitle");
        final int _cursorIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_duration");
        final int _cursorIndexOfEquipment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_equipment");
        final int _cursorIndexOfSteps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_steps");
        final int _cursorIndexOfObjectives = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_objectives");
        final int _cursorIndexOfDownloadStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_download_status");
        final int _cursorIndexOfTimestampOfLastChange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_change_timestamp");
        final int _cursorIndexOfDownloadedPreviewImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloaded_preview_images");
        final int _cursorIndexOfDownloadedTemplates = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloaded_templates");
        final int _cursorIndexOfDownloadedLifeSkillsImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloaded_life_skills_images");
        final int _cursorIndexOfTrackKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track_key");
        // A fresh list is built on every run, so a list that was already emitted is never changed
        // by a later re-query.
        final List<SessionEntity> _result = new ArrayList<SessionEntity>();
        // step returns true once per row and false after the last one, so the loop maps each row
        // exactly once. With no rows, the body never runs.
        while (_stmt.step()) {
          final SessionEntity _item;
          final int _tmpSessionId = (int) (_stmt.getLong(_cursorIndexOfSessionId));
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          }
          final String _tmpSubtitle;
          if (_stmt.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null;
          } else {
            _tmpSubtitle = _stmt.getText(_cursorIndexOfSubtitle);
          }
          final String _tmpDuration;
          if (_stmt.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _stmt.getText(_cursorIndexOfDuration);
          }
          final DurationData _tmpDuration_1 = JsonAdapters.INSTANCE.durationFromJson(_tmpDuration);
          final String _tmpEquipment;
          if (_stmt.isNull(_cursorIndexOfEquipment)) {
            _tmpEquipment = null;
          } else {
            _tmpEquipment = _stmt.getText(_cursorIndexOfEquipment);
          }
          final List<EquipmentTypeData> _tmpEquipment_1 = JsonAdapters.INSTANCE.equipmentListFromJson(_tmpEquipment);
          final String _tmpSteps;
          if (_stmt.isNull(_cursorIndexOfSteps)) {
            _tmpSteps = null;
          } else {
            _tmpSteps = _stmt.getText(_cursorIndexOfSteps);
          }
          final List _tmpSteps_1 = JsonAdapters.INSTANCE.stepListFromJson(_tmpSteps);
          final String _tmpObjectives;
          if (_stmt.isNull(_cursorIndexOfObjectives)) {
            _tmpObjectives = null;
          } else {
            _tmpObjectives = _stmt.getText(_cursorIndexOfObjectives);
          }
          final String _tmpDownloadStatus;
          if (_stmt.isNull(_cursorIndexOfDownloadStatus)) {
            _tmpDownloadStatus = null;
          } else {
            _tmpDownloadStatus = _stmt.getText(_cursorIndexOfDownloadStatus);
          }
          final DownloadStatus _tmpDownloadStatus_1 = JsonAdapters.INSTANCE.downloadStatusFromJson(_tmpDownloadStatus);
          final long _tmpTimestampOfLastChange = _stmt.getLong(_cursorIndexOfTimestampOfLastChange);
          final String _tmpDownloadedPreviewImages;
          if (_stmt.isNull(_cursorIndexOfDownloadedPreviewImages)) {
            _tmpDownloadedPreviewImages = null;
          } else {
            _tmpDownloadedPreviewImages = _stmt.getText(_cursorIndexOfDownloadedPreviewImages);
          }
          final Map<Integer, String> _tmpDownloadedPreviewImages_1 = JsonAdapters.INSTANCE.stringMapFromJson(_tmpDownloadedPreviewImages);
          final String _tmpDownloadedTemplates;
          if (_stmt.isNull(_cursorIndexOfDownloadedTemplates)) {
            _tmpDownloadedTemplates = null;
          } else {
            _tmpDownloadedTemplates = _stmt.getText(_cursorIndexOfDownloadedTemplates);
          }
          final Map<Integer, Map<String, String>> _tmpDownloadedTemplates_1 = JsonAdapters.INSTANCE.nestedMapFromJson(_tmpDownloadedTemplates);
          final String _tmpDownloadedLifeSkillsImages;
          if (_stmt.isNull(_cursorIndexOfDownloadedLifeSkillsImages)) {
            _tmpDownloadedLifeSkillsImages = null;
          } else {
            _tmpDownloadedLifeSkillsImages = _stmt.getText(_cursorIndexOfDownloadedLifeSkillsImages);
          }
          final Map<Integer, Map<Integer, String>> _tmpDownloadedLifeSkillsImages_1 = JsonAdapters.INSTANCE.doubleNestedMapFromJson(_tmpDownloadedLifeSkillsImages);
          final String _tmpTrackKey;
          if (_stmt.isNull(_cursorIndexOfTrackKey)) {
            _tmpTrackKey = null;
          } else {
            _tmpTrackKey = _stmt.getText(_cursorIndexOfTrackKey);
          }
          final Map<Integer, List<Integer>> _tmpTrackKey_1 = JsonAdapters.INSTANCE.listMapFromJson(_tmpTrackKey);
          _item = new SessionEntity(_tmpSessionId,_tmpTitle,_tmpSubtitle,_tmpDuration_1,_tmpEquipment_1,_tmpSteps_1,_tmpObjectives,_tmpDownloadStatus_1,_tmpTimestampOfLastChange,_tmpDownloadedPreviewImages_1,_tmpDownloadedTemplates_1,_tmpDownloadedLifeSkillsImages_1,_tmpTrackKey_1);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // A blocking snapshot of every row, taken on the calling thread. Unlike observeAll, it is read
  // once and never refreshed. An empty table gives an empty list.
  @Override
  public List<SessionEntity> getAll() {
    // This is a one-shot read with the read flag pair.
    return DBUtil.performBlocking(database, true, false, __connection ->     {
      final String _sql = "SELECT * FROM session_entity";
      // The statement is prepared inside the read block, so it uses the connection that
      // performBlocking opened for this call.
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        final int _cursorIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_id");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_title");
        final int _cursorIndexOfSubtitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_subtitle");
        final int _cursorIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_duration");
        final int _cursorIndexOfEquipment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_equipment");
        final int _cursorIndexOfSteps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_steps");
        final int _cursorIndexOfObjectives = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_objectives");
        final int _cursorIndexOfDownloadStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_download_status");
        final int _cursorIndexOfTimestampOfLastChange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_change_timestamp");
        final int _cursorIndexOfDownloadedPreviewImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloaded_preview_images");
        final int _cursorIndexOfDownloadedTemplates = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloaded_templates");
        final int _cursorIndexOfDownloadedLifeSkillsImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloaded_life_skills_images");
        final int _cursorIndexOfTrackKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track_key");
        final List<SessionEntity> _result = new ArrayList<SessionEntity>();
        while (_stmt.step()) {
          final SessionEntity _item;
          final int _tmpSessionId = (int) (_stmt.getLong(_cursorIndexOfSessionId));
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          }
          final String _tmpSubtitle;
          if (_stmt.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null;
          } else {
            _tmpSubtitle = _stmt.getText(_cursorIndexOfSubtitle);
          }
          final String _tmpDuration;
          if (_stmt.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _stmt.getText(_cursorIndexOfDuration);
          }
          final DurationData _tmpDuration_1 = JsonAdapters.INSTANCE.durationFromJson(_tmpDuration);
          final String _tmpEquipment;
          if (_stmt.isNull(_cursorIndexOfEquipment)) {
            _tmpEquipment = null;
          } else {
            _tmpEquipment = _stmt.getText(_cursorIndexOfEquipment);
          }
          final List<EquipmentTypeData> _tmpEquipment_1 = JsonAdapters.INSTANCE.equipmentListFromJson(_tmpEquipment);
          final String _tmpSteps;
          if (_stmt.isNull(_cursorIndexOfSteps)) {
            _tmpSteps = null;
          } else {
            _tmpSteps = _stmt.getText(_cursorIndexOfSteps);
          }
          final List _tmpSteps_1 = JsonAdapters.INSTANCE.stepListFromJson(_tmpSteps);
          final String _tmpObjectives;
          if (_stmt.isNull(_cursorIndexOfObjectives)) {
            _tmpObjectives = null;
          } else {
            _tmpObjectives = _stmt.getText(_cursorIndexOfObjectives);
          }
          final String _tmpDownloadStatus;
          if (_stmt.isNull(_cursorIndexOfDownloadStatus)) {
            _tmpDownloadStatus = null;
          } else {
            _tmpDownloadStatus = _stmt.getText(_cursorIndexOfDownloadStatus);
          }
          final DownloadStatus _tmpDownloadStatus_1 = JsonAdapters.INSTANCE.downloadStatusFromJson(_tmpDownloadStatus);
          final long _tmpTimestampOfLastChange = _stmt.getLong(_cursorIndexOfTimestampOfLastChange);
          final String _tmpDownloadedPreviewImages;
          if (_stmt.isNull(_cursorIndexOfDownloadedPreviewImages)) {
            _tmpDownloadedPreviewImages = null;
          } else {
            _tmpDownloadedPreviewImages = _stmt.getText(_cursorIndexOfDownloadedPreviewImages);
          }
          final Map<Integer, String> _tmpDownloadedPreviewImages_1 = JsonAdapters.INSTANCE.stringMapFromJson(_tmpDownloadedPreviewImages);
          final String _tmpDownloadedTemplates;
          if (_stmt.isNull(_cursorIndexOfDownloadedTemplates)) {
            _tmpDownloadedTemplates = null;
          } else {
            _tmpDownloadedTemplates = _stmt.getText(_cursorIndexOfDownloadedTemplates);
          }
          final Map<Integer, Map<String, String>> _tmpDownloadedTemplates_1 = JsonAdapters.INSTANCE.nestedMapFromJson(_tmpDownloadedTemplates);
          final String _tmpDownloadedLifeSkillsImages;
          if (_stmt.isNull(_cursorIndexOfDownloadedLifeSkillsImages)) {
            _tmpDownloadedLifeSkillsImages = null;
          } else {
            _tmpDownloadedLifeSkillsImages = _stmt.getText(_cursorIndexOfDownloadedLifeSkillsImages);
          }
          final Map<Integer, Map<Integer, String>> _tmpDownloadedLifeSkillsImages_1 = JsonAdapters.INSTANCE.doubleNestedMapFromJson(_tmpDownloadedLifeSkillsImages);
          final String _tmpTrackKey;
          if (_stmt.isNull(_cursorIndexOfTrackKey)) {
            _tmpTrackKey = null;
          } else {
            _tmpTrackKey = _stmt.getText(_cursorIndexOfTrackKey);
          }
          final Map<Integer, List<Integer>> _tmpTrackKey_1 = JsonAdapters.INSTANCE.listMapFromJson(_tmpTrackKey);
          _item = new SessionEntity(_tmpSessionId,_tmpTitle,_tmpSubtitle,_tmpDuration_1,_tmpEquipment_1,_tmpSteps_1,_tmpObjectives,_tmpDownloadStatus_1,_tmpTimestampOfLastChange,_tmpDownloadedPreviewImages_1,_tmpDownloadedTemplates_1,_tmpDownloadedLifeSkillsImages_1,_tmpTrackKey_1);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // A blocking single-row lookup that uses the same SQL and mapping as get. It returns null when
  // no row has this id, so callers must handle null.
  @Override
  public SessionEntity getSession(final int sessionId) {
    // The flag pair true, false asks for a read-only connection without a transaction, so this
    // single SELECT does not take the write path.
    return DBUtil.performBlocking(database, true, false, __connection ->     {
      final String _sql = "SELECT * FROM session_entity WHERE session_id = ?";
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sessionId);
        final int _cursorIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_id");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_title");
        final int _cursorIndexOfSubtitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_subtitle");
        final int _cursorIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_duration");
        final int _cursorIndexOfEquipment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_equipment");
        final int _cursorIndexOfSteps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_steps");
        final int _cursorIndexOfObjectives = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_objectives");
        final int _cursorIndexOfDownloadStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_download_status");
        final int _cursorIndexOfTimestampOfLastChange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_change_timestamp");
        final int _cursorIndexOfDownloadedPreviewImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloaded_preview_images");
        final int _cursorIndexOfDownloadedTemplates = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloaded_templates");
        final int _cursorIndexOfDownloadedLifeSkillsImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloaded_life_skills_images");
        final int _cursorIndexOfTrackKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track_key");
        final SessionEntity _result;
        if (_stmt.step()) {
          final int _tmpSessionId = (int) (_stmt.getLong(_cursorIndexOfSessionId));
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          }
          final String _tmpSubtitle;
          if (_stmt.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null;
          } else {
            _tmpSubtitle = _stmt.getText(_cursorIndexOfSubtitle);
          }
          final String _tmpDuration;
          if (_stmt.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _stmt.getText(_cursorIndexOfDuration);
          }
          final DurationData _tmpDuration_1 = JsonAdapters.INSTANCE.durationFromJson(_tmpDuration);
          final String _tmpEquipment;
          if (_stmt.isNull(_cursorIndexOfEquipment)) {
            _tmpEquipment = null;
          } else {
            _tmpEquipment = _stmt.getText(_cursorIndexOfEquipment);
          }
          final List<EquipmentTypeData> _tmpEquipment_1 = JsonAdapters.INSTANCE.equipmentListFromJson(_tmpEquipment);
          final String _tmpSteps;
          if (_stmt.isNull(_cursorIndexOfSteps)) {
            _tmpSteps = null;
          } else {
            _tmpSteps = _stmt.getText(_cursorIndexOfSteps);
          }
          final List _tmpSteps_1 = JsonAdapters.INSTANCE.stepListFromJson(_tmpSteps);
          final String _tmpObjectives;
          if (_stmt.isNull(_cursorIndexOfObjectives)) {
            _tmpObjectives = null;
          } else {
            _tmpObjectives = _stmt.getText(_cursorIndexOfObjectives);
          }
          final String _tmpDownloadStatus;
          if (_stmt.isNull(_cursorIndexOfDownloadStatus)) {
            _tmpDownloadStatus = null;
          } else {
            _tmpDownloadStatus = _stmt.getText(_cursorIndexOfDownloadStatus);
          }
          final DownloadStatus _tmpDownloadStatus_1 = JsonAdapters.INSTANCE.downloadStatusFromJson(_tmpDownloadStatus);
          final long _tmpTimestampOfLastChange = _stmt.getLong(_cursorIndexOfTimestampOfLastChange);
          final String _tmpDownloadedPreviewImages;
          if (_stmt.isNull(_cursorIndexOfDownloadedPreviewImages)) {
            _tmpDownloadedPreviewImages = null;
          } else {
            _tmpDownloadedPreviewImages = _stmt.getText(_cursorIndexOfDownloadedPreviewImages);
          }
          final Map<Integer, String> _tmpDownloadedPreviewImages_1 = JsonAdapters.INSTANCE.stringMapFromJson(_tmpDownloadedPreviewImages);
          final String _tmpDownloadedTemplates;
          if (_stmt.isNull(_cursorIndexOfDownloadedTemplates)) {
            _tmpDownloadedTemplates = null;
          } else {
            _tmpDownloadedTemplates = _stmt.getText(_cursorIndexOfDownloadedTemplates);
          }
          final Map<Integer, Map<String, String>> _tmpDownloadedTemplates_1 = JsonAdapters.INSTANCE.nestedMapFromJson(_tmpDownloadedTemplates);
          final String _tmpDownloadedLifeSkillsImages;
          if (_stmt.isNull(_cursorIndexOfDownloadedLifeSkillsImages)) {
            _tmpDownloadedLifeSkillsImages = null;
          } else {
            _tmpDownloadedLifeSkillsImages = _stmt.getText(_cursorIndexOfDownloadedLifeSkillsImages);
          }
          final Map<Integer, Map<Integer, String>> _tmpDownloadedLifeSkillsImages_1 = JsonAdapters.INSTANCE.doubleNestedMapFromJson(_tmpDownloadedLifeSkillsImages);
          final String _tmpTrackKey;
          if (_stmt.isNull(_cursorIndexOfTrackKey)) {
            _tmpTrackKey = null;
          } else {
            _tmpTrackKey = _stmt.getText(_cursorIndexOfTrackKey);
          }
          final Map<Integer, List<Integer>> _tmpTrackKey_1 = JsonAdapters.INSTANCE.listMapFromJson(_tmpTrackKey);
          _result = new SessionEntity(_tmpSessionId,_tmpTitle,_tmpSubtitle,_tmpDuration_1,_tmpEquipment_1,_tmpSteps_1,_tmpObjectives,_tmpDownloadStatus_1,_tmpTimestampOfLastChange,_tmpDownloadedPreviewImages_1,_tmpDownloadedTemplates_1,_tmpDownloadedLifeSkillsImages_1,_tmpTrackKey_1);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Builds the IN clause before entering the block. With sessionIds [3, 7], the SQL becomes SELECT
  // * FROM session_entity WHERE session_id IN(?,?), and the loop then binds 3 at index 1 and 7 at
  // index 2. An empty list gives IN(), which SQLite accepts and which matches no row, so the
  // result is an empty list.
  @Override
  public List<SessionEntity> getSessionsByIds(final List<Integer> sessionIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM session_entity WHERE session_id IN(");
    // The list size is read once here and fixes the placeholder count. sessionIds must therefore
    // keep the same size until the block has bound it, so that each placeholder gets exactly one
    // value.
    final int _inputSize = sessionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The lambda captures the finished SQL string; only preparing, binding and stepping happen on
    // the connection.
    return DBUtil.performBlocking(database, true, false, __connection ->     {
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null element goes to bindNull instead of bindLong, so null ids are accepted in the list.
        for (Integer _item : sessionIds) {
          if (_item == null) {
            // A NULL in the IN list never compares equal to any value, so it adds no row to the
            // result.
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _cursorIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_id");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_title");
        final int _cursorIndexOfSubtitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_subtitle");
        final int _cursorIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_duration");
        final int _cursorIndexOfEquipment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_equipment");
        final int _cursorIndexOfSteps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_steps");
        final int _cursorIndexOfObjectives = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_objectives");
        final int _cursorIndexOfDownloadStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_download_status");
        final int _cursorIndexOfTimestampOfLastChange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_change_timestamp");
        final int _cursorIndexOfDownloadedPreviewImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloaded_preview_images");
        final int _cursorIndexOfDownloadedTemplates = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloaded_templates");
        final int _cursorIndexOfDownloadedLifeSkillsImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloaded_life_skills_images");
        final int _cursorIndexOfTrackKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track_key");
        // Rows come back in SQLite's order, not the order of sessionIds. A repeated id yields one
        // row, so [5, 5] gives a single entity for 5. Ids with no row are simply absent, so the
        // result can be shorter than the input.
        final List<SessionEntity> _result = new ArrayList<SessionEntity>();
        while (_stmt.step()) {
          final SessionEntity _item_1;
          final int _tmpSessionId = (int) (_stmt.getLong(_cursorIndexOfSessionId));
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          }
          final String _tmpSubtitle;
          if (_stmt.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null;
          } else {
            _tmpSubtitle = _stmt.getText(_cursorIndexOfSubtitle);
          }
          final String _tmpDuration;
          if (_stmt.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _stmt.getText(_cursorIndexOfDuration);
          }
          final DurationData _tmpDuration_1 = JsonAdapters.INSTANCE.durationFromJson(_tmpDuration);
          final String _tmpEquipment;
          if (_stmt.isNull(_cursorIndexOfEquipment)) {
            _tmpEquipment = null;
          } else {
            _tmpEquipment = _stmt.getText(_cursorIndexOfEquipment);
          }
          final List<EquipmentTypeData> _tmpEquipment_1 = JsonAdapters.INSTANCE.equipmentListFromJson(_tmpEquipment);
          final String _tmpSteps;
          if (_stmt.isNull(_cursorIndexOfSteps)) {
            _tmpSteps = null;
          } else {
            _tmpSteps = _stmt.getText(_cursorIndexOfSteps);
          }
          final List _tmpSteps_1 = JsonAdapters.INSTANCE.stepListFromJson(_tmpSteps);
          final String _tmpObjectives;
          if (_stmt.isNull(_cursorIndexOfObjectives)) {
            _tmpObjectives = null;
          } else {
            _tmpObjectives = _stmt.getText(_cursorIndexOfObjectives);
          }
          final String _tmpDownloadStatus;
          if (_stmt.isNull(_cursorIndexOfDownloadStatus)) {
            _tmpDownloadStatus = null;
          } else {
            _tmpDownloadStatus = _stmt.getText(_cursorIndexOfDownloadStatus);
          }
          final DownloadStatus _tmpDownloadStatus_1 = JsonAdapters.INSTANCE.downloadStatusFromJson(_tmpDownloadStatus);
          final long _tmpTimestampOfLastChange = _stmt.getLong(_cursorIndexOfTimestampOfLastChange);
          final String _tmpDownloadedPreviewImages;
          if (_stmt.isNull(_cursorIndexOfDownloadedPreviewImages)) {
            _tmpDownloadedPreviewImages = null;
          } else {
            _tmpDownloadedPreviewImages = _stmt.getText(_cursorIndexOfDownloadedPreviewImages);
          }
          final Map<Integer, String> _tmpDownloadedPreviewImages_1 = JsonAdapters.INSTANCE.stringMapFromJson(_tmpDownloadedPreviewImages);
          final String _tmpDownloadedTemplates;
          if (_stmt.isNull(_cursorIndexOfDownloadedTemplates)) {
            _tmpDownloadedTemplates = null;
          } else {
            _tmpDownloadedTemplates = _stmt.getText(_cursorIndexOfDownloadedTemplates);
          }
          final Map<Integer, Map<String, String>> _tmpDownloadedTemplates_1 = JsonAdapters.INSTANCE.nestedMapFromJson(_tmpDownloadedTemplates);
          final String _tmpDownloadedLifeSkillsImages;
          if (_stmt.isNull(_cursorIndexOfDownloadedLifeSkillsImages)) {
            _tmpDownloadedLifeSkillsImages = null;
          } else {
            _tmpDownloadedLifeSkillsImages = _stmt.getText(_cursorIndexOfDownloadedLifeSkillsImages);
          }
          final Map<Integer, Map<Integer, String>> _tmpDownloadedLifeSkillsImages_1 = JsonAdapters.INSTANCE.doubleNestedMapFromJson(_tmpDownloadedLifeSkillsImages);
          final String _tmpTrackKey;
          if (_stmt.isNull(_cursorIndexOfTrackKey)) {
            _tmpTrackKey = null;
          } else {
            _tmpTrackKey = _stmt.getText(_cursorIndexOfTrackKey);
          }
          final Map<Integer, List<Integer>> _tmpTrackKey_1 = JsonAdapters.INSTANCE.listMapFromJson(_tmpTrackKey);
          _item_1 = new SessionEntity(_tmpSessionId,_tmpTitle,_tmpSubtitle,_tmpDuration_1,_tmpEquipment_1,_tmpSteps_1,_tmpObjectives,_tmpDownloadStatus_1,_tmpTimestampOfLastChange,_tmpDownloadedPreviewImages_1,_tmpDownloadedTemplates_1,_tmpDownloadedLifeSkillsImages_1,_tmpTrackKey_1);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // The observable version of getSessionsByIds. The SQL and its placeholder count are built once
  // at call time, while sessionIds itself is captured and rebound on every re-query. The list must
  // therefore keep its size for as long as the LiveData is in use.
  @Override
  public LiveData<List<SessionEntity>> observeSessionsByIds(final List<Integer> sessionIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM session_entity WHERE session_id IN(");
    final int _inputSize = sessionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Each change to session_entity re-runs the block and rebuilds the list from the current rows.
    // The observer gets an empty list, not null, when none of the ids exist.
    return database.getInvalidationTracker().createLiveData(new String[]{"session_entity"}, false, __connection ->     {
      final SQLiteStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (Integer _item : sessionIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _cursorIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_id");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_title");
        final int _cursorIndexOfSubtitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_subtitle");
        final int _cursorIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_duration");
        final int _cursorIndexOfEquipment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_equipment");
        final int _cursorIndexOfSteps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_steps");
        final int _cursorIndexOfObjectives = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_objectives");
        final int _cursorIndexOfDownloadStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_download_status");
        final int _cursorIndexOfTimestampOfLastChange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_change_timestamp");
        final int _cursorIndexOfDownloadedPreviewImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloaded_preview_images");
        final int _cursorIndexOfDownloadedTemplates = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloaded_templates");
        final int _cursorIndexOfDownloadedLifeSkillsImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloaded_life_skills_images");
        final int _cursorIndexOfTrackKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track_key");
        final List<SessionEntity> _result = new ArrayList<SessionEntity>();
        while (_stmt.step()) {
          final SessionEntity _item_1;
          final int _tmpSessionId = (int) (_stmt.getLong(_cursorIndexOfSessionId));
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          }
          final String _tmpSubtitle;
          if (_stmt.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null;
          } else {
            _tmpSubtitle = _stmt.getText(_cursorIndexOfSubtitle);
          }
          final String _tmpDuration;
          if (_stmt.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _stmt.getText(_cursorIndexOfDuration);
          }
          final DurationData _tmpDuration_1 = JsonAdapters.INSTANCE.durationFromJson(_tmpDuration);
          final String _tmpEquipment;
          if (_stmt.isNull(_cursorIndexOfEquipment)) {
            _tmpEquipment = null;
          } else {
            _tmpEquipment = _stmt.getText(_cursorIndexOfEquipment);
          }
          final List<EquipmentTypeData> _tmpEquipment_1 = JsonAdapters.INSTANCE.equipmentListFromJson(_tmpEquipment);
          final String _tmpSteps;
          if (_stmt.isNull(_cursorIndexOfSteps)) {
            _tmpSteps = null;
          } else {
            _tmpSteps = _stmt.getText(_cursorIndexOfSteps);
          }
          final List _tmpSteps_1 = JsonAdapters.INSTANCE.stepListFromJson(_tmpSteps);
          final String _tmpObjectives;
          if (_stmt.isNull(_cursorIndexOfObjectives)) {
            _tmpObjectives = null;
          } else {
            _tmpObjectives = _stmt.getText(_cursorIndexOfObjectives);
          }
          final String _tmpDownloadStatus;
          if (_stmt.isNull(_cursorIndexOfDownloadStatus)) {
            _tmpDownloadStatus = null;
          } else {
            _tmpDownloadStatus = _stmt.getText(_cursorIndexOfDownloadStatus);
          }
          final DownloadStatus _tmpDownloadStatus_1 = JsonAdapters.INSTANCE.downloadStatusFromJson(_tmpDownloadStatus);
          final long _tmpTimestampOfLastChange = _stmt.getLong(_cursorIndexOfTimestampOfLastChange);
          final String _tmpDownloadedPreviewImages;
          if (_stmt.isNull(_cursorIndexOfDownloadedPreviewImages)) {
            _tmpDownloadedPreviewImages = null;
          } else {
            _tmpDownloadedPreviewImages = _stmt.getText(_cursorIndexOfDownloadedPreviewImages);
          }
          final Map<Integer, String> _tmpDownloadedPreviewImages_1 = JsonAdapters.INSTANCE.stringMapFromJson(_tmpDownloadedPreviewImages);
          final String _tmpDownloadedTemplates;
          if (_stmt.isNull(_cursorIndexOfDownloadedTemplates)) {
            _tmpDownloadedTemplates = null;
          } else {
            _tmpDownloadedTemplates = _stmt.getText(_cursorIndexOfDownloadedTemplates);
          }
          final Map<Integer, Map<String, String>> _tmpDownloadedTemplates_1 = JsonAdapters.INSTANCE.nestedMapFromJson(_tmpDownloadedTemplates);
          final String _tmpDownloadedLifeSkillsImages;
          if (_stmt.isNull(_cursorIndexOfDownloadedLifeSkillsImages)) {
            _tmpDownloadedLifeSkillsImages = null;
          } else {
            _tmpDownloadedLifeSkillsImages = _stmt.getText(_cursorIndexOfDownloadedLifeSkillsImages);
          }
          final Map<Integer, Map<Integer, String>> _tmpDownloadedLifeSkillsImages_1 = JsonAdapters.INSTANCE.doubleNestedMapFromJson(_tmpDownloadedLifeSkillsImages);
          final String _tmpTrackKey;
          if (_stmt.isNull(_cursorIndexOfTrackKey)) {
            _tmpTrackKey = null;
          } else {
            _tmpTrackKey = _stmt.getText(_cursorIndexOfTrackKey);
          }
          final Map<Integer, List<Integer>> _tmpTrackKey_1 = JsonAdapters.INSTANCE.listMapFromJson(_tmpTrackKey);
          _item_1 = new SessionEntity(_tmpSessionId,_tmpTitle,_tmpSubtitle,_tmpDuration_1,_tmpEquipment_1,_tmpSteps_1,_tmpObjectives,_tmpDownloadStatus_1,_tmpTimestampOfLastChange,_tmpDownloadedPreviewImages_1,_tmpDownloadedTemplates_1,_tmpDownloadedLifeSkillsImages_1,_tmpTrackKey_1);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Reports no type converters for this DAO. Every column that is not a primitive or a string is
  // converted by direct calls to JsonAdapters.INSTANCE in the bind and read code instead.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }
}
