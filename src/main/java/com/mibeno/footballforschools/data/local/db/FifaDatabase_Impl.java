/*
 * Implements the concrete Room database behind FifaDatabase, with four tables for teams, sessions,
 * curricula and notes. Room calls createOpenDelegate when it opens the file. That delegate creates
 * or drops the tables, checks the live schema against the expected columns, and starts
 * invalidation tracking on open. The same four table names appear in table creation, validation,
 * the invalidation tracker and clearAllTables, so a table added in one place must be added in all
 * of them. The DAO getters create each DAO lazily, once per database instance, and pass this
 * database to its constructor.
 */
package com.mibeno.footballforschools.data.local.db;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import app.dao.CurriculumDao;
import app.dao.CurriculumDaoImpl;
import app.dao.NoteDao;
import app.dao.NoteDaoImpl;
import app.dao.SessionDao;
import app.dao.SessionDaoImpl;
import app.dao.TeamDao;
import app.dao.TeamDaoImpl;

/**
 * Room uses this subclass as the runtime FifaDatabase. Each DAO field below stays null until its
 * getter is first called.
 */
public final class FifaDatabase_Impl extends FifaDatabase {
  /**
   * The DAO fields are volatile so a thread that reads a non-null value outside the lock sees a
   * fully built DAO.
   */
  private volatile TeamDao _teamDao;

  private volatile SessionDao _sessionDao;

  private volatile CurriculumDao _curriculumDao;

  private volatile NoteDao _noteDao;

  /**
   * Room passes the schema version (15) and two identity hashes to the delegate. Room compares the
   * hash against the one stored in the file to tell whether the on-disk schema matches this code.
   */
  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    final RoomOpenDelegate _openCallback = new RoomOpenDelegate(15, "16a90cf7356c88cf54347364d5613a0c", "c14dac5305d0ed08c5f7e8297caa03ad") {
      @Override
      public void createAllTables(SQLiteConnection db) {
        // Every CREATE uses IF NOT EXISTS, so running it on a database that already has the table
        // does nothing. Only team_id is a single-column key here, and curriculum_id and
        // user_curriculum_id are the only nullable team columns.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `team_entity` (`team_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `team_name` TEXT NOT NULL, `girls_in_team` INTEGER NOT NULL, `boys_in_team` INTEGER NOT NULL, `age_group` TEXT NOT NULL, `kinds_count` TEXT NOT NULL, `balls_count` TEXT NOT NULL, `average_space` TEXT NOT NULL, `curriculum_id` INTEGER, `user_curriculum_id` INTEGER, PRIMARY KEY(`team_id`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `session_entity` (`session_id` INTEGER NOT NULL, `session_title` TEXT NOT NULL, `session_subtitle` TEXT NOT NULL, `session_duration` TEXT, `session_equipment` TEXT NOT NULL, `session_steps` TEXT, `session_objectives` TEXT, `session_download_status` TEXT NOT NULL, `last_change_timestamp` INTEGER NOT NULL, `downloaded_preview_images` TEXT NOT NULL, `downloaded_templates` TEXT NOT NULL, `downloaded_life_skills_images` TEXT NOT NULL, `track_key` TEXT NOT NULL, PRIMARY KEY(`session_id`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `curriculum_entity` (`ppf_curriculum_id` INTEGER NOT NULL, `cms_curriculum_id` INTEGER, `user_curriculum_id` INTEGER, `curriculum_title` TEXT NOT NULL, `curriculum_subtitle` TEXT NOT NULL, `curriculum_description` TEXT, `curriculum_sessions` TEXT, PRIMARY KEY(`ppf_curriculum_id`))");
        // note_entity has a composite primary key, so a user can hold at most one note per
        // session. A second insert with the same user_id and session_id pair breaks the key.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `note_entity` (`user_id` INTEGER NOT NULL, `session_id` INTEGER NOT NULL, `session_note` TEXT, PRIMARY KEY(`user_id`, `session_id`))");
        // The master table holds the identity hash that Room reads on later opens. The insert
        // below uses OR REPLACE, so re-running creation overwrites the row instead of failing on
        // the fixed id.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '16a90cf7356c88cf54347364d5613a0c')");
      }

      // Drops only the four entity tables and leaves room_master_table in place. This runs during
      // destructive recreation, before createAllTables builds the tables again.
      @Override
      public void dropAllTables(SQLiteConnection db) {
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `team_entity`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `session_entity`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `curriculum_entity`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `note_entity`");
      }

      @Override
      public void onCreate(SQLiteConnection db) {
      }

      // Each time a connection opens, the invalidation tracker is set up on it, so later writes to
      // the tracked tables can notify observers.
      @Override
      public void onOpen(SQLiteConnection db) {
        FifaDatabase_Impl.this.internalInitInvalidationTracker(db);
      }

      @Override
      public void onPostMigrate(SQLiteConnection db) {
      }

      // Removes FTS sync triggers before any migration runs, so migration SQL does not fire
      // triggers that may no longer match the tables.
      @Override
      public void onPreMigrate(SQLiteConnection db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Builds the expected TableInfo for each table, reads the actual one from the connection,
      // and returns on the first mismatch. The check order is team, session, curriculum, note. If
      // both team_entity and note_entity differ, only team_entity is reported.
      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
        final HashMap<String, TableInfo.Column> _columnsTeamEntity = new HashMap<String, TableInfo.Column>(11);
        // The Column arguments are name, SQL type affinity, not-null flag, primary-key position (0
        // means not part of the key), default value, and creation source. These values must match
        // the CREATE statement above, or validation fails on a freshly created database.
        _columnsTeamEntity.put("team_id", new TableInfo.Column("team_id", "INTEGER", true, 1, null, 1));
        _columnsTeamEntity.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
        _columnsTeamEntity.put("team_name", new TableInfo.Column("team_name", "TEXT", true, 0, null, 1));
        _columnsTeamEntity.put("girls_in_team", new TableInfo.Column("girls_in_team", "INTEGER", true, 0, null, 1));
        _columnsTeamEntity.put("boys_in_team", new TableInfo.Column("boys_in_team", "INTEGER", true, 0, null, 1));
        _columnsTeamEntity.put("age_group", new TableInfo.Column("age_group", "TEXT", true, 0, null, 1));
        _columnsTeamEntity.put("kinds_count", new TableInfo.Column("kinds_count", "TEXT", true, 0, null, 1));
        _columnsTeamEntity.put("balls_count", new TableInfo.Column("balls_count", "TEXT", true, 0, null, 1));
        _columnsTeamEntity.put("average_space", new TableInfo.Column("average_space", "TEXT", true, 0, null, 1));
        _columnsTeamEntity.put("curriculum_id", new TableInfo.Column("curriculum_id", "INTEGER", false, 0, null, 1));
        _columnsTeamEntity.put("user_curriculum_id", new TableInfo.Column("user_curriculum_id", "INTEGER", false, 0, null, 1));
        // The empty foreign-key and index sets mean no table declares either. Adding an index to
        // an entity requires adding it here too, or the comparison fails.
        final HashSet _foreignKeysTeamEntity = new HashSet<>(0);
        final HashSet _indicesTeamEntity = new HashSet<>(0);
        final TableInfo _infoTeamEntity = new TableInfo("team_entity", _columnsTeamEntity, _foreignKeysTeamEntity, _indicesTeamEntity);
        // TableInfo.read inspects the real table through the connection. A missing table yields
        // info that does not equal the expected one, so the check below also catches tables that
        // are absent.
        final TableInfo _existingTeamEntity = TableInfo.read(db, "team_entity");
        if (!_infoTeamEntity.equals(_existingTeamEntity)) {
          // The failure message names the table and entity and prints the expected and found
          // schemas one after the other.
          return new RoomOpenDelegate.ValidationResult(false, "team_entity(com.mibeno.footballforschools.data.local.db.entities.TeamEntity).\n"
                  + " Expected:\n" + _infoTeamEntity + "\n"
                  + " Found:\n" + _existingTeamEntity);
        }
        // Session columns expected 13 entries. Only session_duration, session_steps and
        // session_objectives are nullable, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsSessionEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsSessionEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 1, null, 1));
        _columnsSessionEntity.put("session_title", new TableInfo.Column("session_title", "TEXT", true, 0, null, 1));
        _columnsSessionEntity.put("session_subtitle", new TableInfo.Column("session_subtitle", "TEXT", true, 0, null, 1));
        _columnsSessionEntity.put("session_duration", new TableInfo.Column("session_duration", "TEXT", false, 0, null, 1));
        _columnsSessionEntity.put("session_equipment", new TableInfo.Column("session_equipment", "TEXT", true, 0, null, 1));
        _columnsSessionEntity.put("session_steps", new TableInfo.Column("session_steps", "TEXT", false, 0, null, 1));
        _columnsSessionEntity.put("session_objectives", new TableInfo.Column("session_objectives", "TEXT", false, 0, null, 1));
        _columnsSessionEntity.put("session_download_status", new TableInfo.Column("session_download_status", "TEXT", true, 0, null, 1));
        _columnsSessionEntity.put("last_change_timestamp", new TableInfo.Column("last_change_timestamp", "INTEGER", true, 0, null, 1));
        _columnsSessionEntity.put("downloaded_preview_images", new TableInfo.Column("downloaded_preview_images", "TEXT", true, 0, null, 1));
        _columnsSessionEntity.put("downloaded_templates", new TableInfo.Column("downloaded_templates", "TEXT", true, 0, null, 1));
        _columnsSessionEntity.put("downloaded_life_skills_images", new TableInfo.Column("downloaded_life_skills_images", "TEXT", true, 0, null, 1));
        _columnsSessionEntity.put("track_key", new TableInfo.Column("track_key", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysSessionEntity = new HashSet<>(0);
        final HashSet _indicesSessionEntity = new HashSet<>(0);
        final TableInfo _infoSessionEntity = new TableInfo("session_entity", _columnsSessionEntity, _foreignKeysSessionEntity, _indicesSessionEntity);
        final TableInfo _existingSessionEntity = TableInfo.read(db, "session_entity");
        if (!_infoSessionEntity.equals(_existingSessionEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "session_entity(com.mibeno.footballforschools.data.local.db.entities.SessionEntity).\n"
                  + " Expected:\n" + _infoSessionEntity + "\n"
                  + " Found:\n" + _existingSessionEntity);
        }
        // curriculum_entity is keyed by ppf_curriculum_id. Its two other id columns are nullable,
        // so a row may have neither of them.
        final HashMap<String, TableInfo.Column> _columnsCurriculumEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsCurriculumEntity.put("ppf_curriculum_id", new TableInfo.Column("ppf_curriculum_id", "INTEGER", true, 1, null, 1));
        _columnsCurriculumEntity.put("cms_curriculum_id", new TableInfo.Column("cms_curriculum_id", "INTEGER", false, 0, null, 1));
        _columnsCurriculumEntity.put("user_curriculum_id", new TableInfo.Column("user_curriculum_id", "INTEGER", false, 0, null, 1));
        _columnsCurriculumEntity.put("curriculum_title", new TableInfo.Column("curriculum_title", "TEXT", true, 0, null, 1));
        _columnsCurriculumEntity.put("curriculum_subtitle", new TableInfo.Column("curriculum_subtitle", "TEXT", true, 0, null, 1));
        _columnsCurriculumEntity.put("curriculum_description", new TableInfo.Column("curriculum_description", "TEXT", false, 0, null, 1));
        _columnsCurriculumEntity.put("curriculum_sessions", new TableInfo.Column("curriculum_sessions", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysCurriculumEntity = new HashSet<>(0);
        final HashSet _indicesCurriculumEntity = new HashSet<>(0);
        final TableInfo _infoCurriculumEntity = new TableInfo("curriculum_entity", _columnsCurriculumEntity, _foreignKeysCurriculumEntity, _indicesCurriculumEntity);
        final TableInfo _existingCurriculumEntity = TableInfo.read(db, "curriculum_entity");
        if (!_infoCurriculumEntity.equals(_existingCurriculumEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "curriculum_entity(com.mibeno.footballforschools.data.local.db.entities.CurriculumEntity).\n"
                  + " Expected:\n" + _infoCurriculumEntity + "\n"
                  + " Found:\n" + _existingCurriculumEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsNoteEntity = new HashMap<String, TableInfo.Column>(3);
        // Key positions 1 and 2 record the order of the composite key. Swapping them would make
        // this info unequal to a table created with PRIMARY KEY(user_id, session_id).
        _columnsNoteEntity.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, 1));
        _columnsNoteEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 2, null, 1));
        _columnsNoteEntity.put("session_note", new TableInfo.Column("session_note", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysNoteEntity = new HashSet<>(0);
        final HashSet _indicesNoteEntity = new HashSet<>(0);
        final TableInfo _infoNoteEntity = new TableInfo("note_entity", _columnsNoteEntity, _foreignKeysNoteEntity, _indicesNoteEntity);
        final TableInfo _existingNoteEntity = TableInfo.read(db, "note_entity");
        if (!_infoNoteEntity.equals(_existingNoteEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "note_entity(com.mibeno.footballforschools.data.local.db.entities.NoteEntity).\n"
                  + " Expected:\n" + _infoNoteEntity + "\n"
                  + " Found:\n" + _existingNoteEntity);
        }
        // Reached only when all four tables match. A null message signals success.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openCallback;
  }

  /**
   * No shadow tables or views are mapped, so only the four listed tables are watched for changes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "team_entity","session_entity","curriculum_entity","note_entity");
  }

  /**
   * Clears the rows of all four tables. The false argument tells Room that no foreign-key handling
   * is needed, which fits the empty foreign-key sets in validation.
   */
  @Override
  public void clearAllTables() {
    super.performClear(false, "team_entity", "session_entity", "curriculum_entity", "note_entity");
  }

  /**
   * No automatic migrations are registered, so any version change must be handled by other
   * migrations or by destructive recreation.
   */
  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing, so Room
   * can check that the required type converters are supplied when the database is built.
   */
  @Override
  protected Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TeamDao.class, TeamDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SessionDao.class, SessionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CurriculumDao.class, CurriculumDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NoteDao.class, NoteDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking: the first check avoids locking once the DAO exists. The second check,
   * inside the lock, stops two threads that both saw null from building two TeamDaoImpl instances.
   */
  @Override
  public TeamDao getTeamDao() {
    if (_teamDao != null) {
      return _teamDao;
    } else {
      synchronized(this) {
        // Needed because another thread may have set the field while this thread waited for the
        // lock.
        if(_teamDao == null) {
          _teamDao = new TeamDaoImpl(this);
        }
        return _teamDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as getTeamDao. All four getters lock on this database, so they wait
   * on one another only while a DAO is first being created.
   */
  @Override
  public SessionDao getSessionDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDaoImpl(this);
        }
        return _sessionDao;
      }
    }
  }

  /**
   * Returns the one CurriculumDaoImpl for this database, created on first call.
   */
  @Override
  public CurriculumDao getCurriculumDao() {
    if (_curriculumDao != null) {
      return _curriculumDao;
    } else {
      synchronized(this) {
        if(_curriculumDao == null) {
          _curriculumDao = new CurriculumDaoImpl(this);
        }
        return _curriculumDao;
      }
    }
  }

  /**
   * Returns the one NoteDaoImpl for this database. Repeated calls after the first return the
   * cached instance without locking.
   */
  @Override
  public NoteDao getNoteDao() {
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          _noteDao = new NoteDaoImpl(this);
        }
        return _noteDao;
      }
    }
  }
}
