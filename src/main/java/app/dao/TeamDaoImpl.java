/*
 * Stores TeamEntity rows in team_entity and reads them back, either alone or as Team objects that
 * carry the matching curriculum_entity rows. Writes share one insert adapter or run a TeamDao
 * default body inside a write transaction, so a multi-step change commits or rolls back as one.
 * Every read repeats the same column-by-column decoding, passing the four typed settings through
 * JsonAdapters. The Team reads all follow one pattern: collect curriculum ids from the team rows,
 * fill them once through loadCurriculums, then rewind the statement and build the results.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.entity.CurriculumEntity;
import app.entity.Team;
import app.entity.TeamEntity;

import app.json.JsonAdapters;

import com.mibeno.footballforschools.data.model.ppf.AgeGroupType;
import com.mibeno.footballforschools.data.model.ppf.AverageSpaceType;
import com.mibeno.footballforschools.data.model.ppf.BallsCountType;
import com.mibeno.footballforschools.data.model.ppf.KidsCountType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Room-backed implementation of TeamDao for the `team_entity` table. Every call runs on the
 * caller's thread and blocks until the database work ends, so it must not be called from the main
 * thread. The only exceptions are the LiveData methods, which run their query when observed.
 */
@SuppressWarnings({"unchecked", "deprecation", "KotlinInternalInJava"})
public final class TeamDaoImpl implements TeamDao {
	// The database every method runs against; performBlocking takes connections from it and the
	// LiveData methods register with its invalidation tracker.
	private final RoomDatabase __db;
	
	// Writes use INSERT OR REPLACE, so a row that clashes on a unique key is deleted and the new
	// one is written in its place. Inserting is therefore also how an existing team gets
	// overwritten.
	private final EntityInsertAdapter<TeamEntity> __insertionAdapterOfTeamEntity;
	
	// The insert adapter is built once here and shared by insertAll and insertTeam, so the INSERT
	// text and its bindings exist in one place.
	public TeamDaoImpl(@NonNull final RoomDatabase __db) {
		this.__db = __db;
		// Room asks the adapter for the SQL through createQuery and calls bind for each entity it
		// writes, using a statement prepared from that SQL.
		__insertionAdapterOfTeamEntity = new EntityInsertAdapter<TeamEntity>() {
			@Override
			protected @NonNull String createQuery() {
				// The column is spelled `kinds_count`, and the reads below look up the same
				// spelling. Renaming it means changing this query, every getColumnIndexOrThrow
				// call and the table schema together.
				return "INSERT OR REPLACE INTO `team_entity` (`team_id`,`user_id`,`team_name`,`girls_in_team`,`boys_in_team`,`age_group`,`kinds_count`,`balls_count`,`average_space`,`curriculum_id`,`user_curriculum_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
			}
			
			// teamId, userId and the two head counts are ints, widened to long by bindLong; the
			// team name is the only direct field that can be null.
			@Override
			protected void bind(@NonNull final SQLiteStatement statement,
			                 @NonNull final TeamEntity entity) {
				// Bind indexes are 1-based and follow the column list of the INSERT above.
				// Reordering either side silently writes values into the wrong columns.
				statement.bindLong(1, entity.getTeamId());
				statement.bindLong(2, entity.getUserId());
				// A null name is stored as NULL, and every read below turns NULL back into null,
				// so the value survives a round trip.
				if (entity.getTeamName() == null) {
					statement.bindNull(3);
				} else {
					statement.bindText(3, entity.getTeamName());
				}
				// The head counts are stored as given; no derived total is written.
				statement.bindLong(4, entity.getGirlsInTeam());
				statement.bindLong(5, entity.getBoysInTeam());
				// The four typed settings are stored as JSON text. A null from the adapter becomes
				// SQL NULL rather than a text value.
				final String _tmp = JsonAdapters.INSTANCE.ageGroupToJson(entity.getAgeGroup());
				// Each JSON string is computed once and used for both the null test and the bind,
				// so every adapter runs a single time per row.
				if (_tmp == null) {
					statement.bindNull(6);
				} else {
					statement.bindText(6, _tmp);
				}
				final String _tmp_1 = JsonAdapters.INSTANCE.kidsCountToJson(entity.getKidsCount());
				if (_tmp_1 == null) {
					statement.bindNull(7);
				} else {
					statement.bindText(7, _tmp_1);
				}
				final String _tmp_2 = JsonAdapters.INSTANCE.ballsCountToJson(entity.getBallsCount());
				if (_tmp_2 == null) {
					statement.bindNull(8);
				} else {
					statement.bindText(8, _tmp_2);
				}
				final String _tmp_3 = JsonAdapters.INSTANCE.averageSpaceToJson(entity.getAverageSpace());
				if (_tmp_3 == null) {
					statement.bindNull(9);
				} else {
					statement.bindText(9, _tmp_3);
				}
				// Curriculum ids are nullable, so a missing value is stored as NULL, not 0. The
				// curriculum reads rely on that and skip NULL keys.
				if (entity.getCurriculumId() == null) {
					statement.bindNull(10);
				} else {
					// The Integer is unboxed and widened to long, so a stored id keeps its exact
					// value; the reads narrow it back to int.
					statement.bindLong(10, entity.getCurriculumId());
				}
				if (entity.getUserCurriculumId() == null) {
					statement.bindNull(11);
					// This return only ends bind early: column 11 is the last parameter, so
					// nothing is left unbound.
					return;
				}
				statement.bindLong(11, entity.getUserCurriculumId());
			}
		};
	}
	
	// Only team_entity is cleared; curriculum rows stay, and the LiveData queries that watch
	// team_entity re-run after the commit.
	@Override
	public void deleteAll() {
		// The arguments to performBlocking are (read-only = false, in transaction = true). Each
		// write commits or rolls back as one unit.
		DBUtil.performBlocking(__db, false, true, (_connection) -> {
			// With no WHERE clause, this removes every team row. A single step() runs the
			// statement.
			final String _sql = "DELETE FROM team_entity";
			// The finally below closes the statement even when step throws; the exception then
			// leaves performBlocking, which rolls the transaction back.
			final SQLiteStatement _stmt = _connection.prepare(_sql);
			try {
				// For a DELETE, step returns no row, so its result is ignored and the number of
				// rows removed is not reported.
				_stmt.step();
				return null;
			} finally {
				_stmt.close();
			}
		});
	}
	
	@Override
	public void deleteById(final int teamId) {
		// Removes just the team row; curriculum rows that its curriculum_id pointed at stay in
		// curriculum_entity.
		DBUtil.performBlocking(__db, false, true, (_connection) -> {
			// If no row has this id, nothing is deleted and no error is raised.
			final String _sql = "DELETE FROM team_entity WHERE team_id = ?";
			final SQLiteStatement _stmt = _connection.prepare(_sql);
			try {
				int _argIndex = 1;
				_stmt.bindLong(_argIndex, teamId);
				_stmt.step();
				return null;
			} finally {
				_stmt.close();
			}
		});
	}
	
	@Override
	public void insertAll(@NonNull final List<TeamEntity> teams) {
		// An empty list writes no rows. Rows already stored but absent from the list are left as
		// they are.
		DBUtil.performBlocking(__db, false, true, (_connection) -> {
			// The whole list goes in one transaction. If one row fails, none of the list is kept.
			__insertionAdapterOfTeamEntity.insert(_connection, teams);
			return null;
		});
	}
	
	@Override
	public void insertTeam(@NonNull final TeamEntity team) {
		// Each call is its own transaction, so calling it in a loop commits once per team, while
		// insertAll commits a whole list once.
		DBUtil.performBlocking(__db, false, true, (_connection) -> {
			__insertionAdapterOfTeamEntity.insert(_connection, team);
			return null;
		});
	}
	
	// The id change and any other DAO calls the default body makes commit together, or none of
	// them do if it throws.
	@Override
	public void setCurriculumId(final int teamId, @Nullable final Integer curriculumId) {
		DBUtil.performBlocking(__db, false, true, (_connection) -> {
			// The body lives in the interface's default implementation. Running it here wraps all
			// of its DAO calls in one transaction. Unit is returned because the block is a Kotlin
			// lambda.
			TeamDao.TeamDaoDefaults.setCurriculumId(TeamDaoImpl.this, teamId, curriculumId);
			return Unit.INSTANCE;
		});
	}
	
	// Whether old teams are removed is up to the default body; here it only gains the transaction,
	// so a failure part-way leaves the table as it was.
	@Override
	public void replaceAll(final List<TeamEntity> teams) {
		DBUtil.performBlocking(__db, false, true, (_connection) -> {
			// Same as setCurriculumId: the default body runs inside a single write transaction.
			TeamDao.TeamDaoDefaults.replaceAll(TeamDaoImpl.this, teams);
			return Unit.INSTANCE;
		});
	}
	
	// The insert-or-update decision lives in the default body; this method only supplies the
	// transaction around it.
	@Override
	public void upsertTeam(final TeamEntity team) {
		DBUtil.performBlocking(__db, false, true, (_connection) -> {
			// Same as setCurriculumId: the default body runs inside a single write transaction.
			TeamDao.TeamDaoDefaults.upsertTeam(TeamDaoImpl.this, team);
			return Unit.INSTANCE;
		});
	}
	
	// Returns a bare TeamEntity with no curriculums; getTeamCurriculum is the read that attaches
	// them.
	@Override
	public TeamEntity findTeamById(final int teamId) {
		// The same SQL text as get and getTeamCurriculum; only what is built from the row differs.
		final String _sql = "SELECT * FROM team_entity WHERE team_id = ?";
		// This is a read with no transaction, which is enough for one query.
		return DBUtil.performBlocking(__db, true, false, (_connection) -> {
			// Each call prepares its own statement, and the finally below closes it on every path,
			// so nothing is held between calls.
			final SQLiteStatement _stmt = _connection.prepare(_sql);
			try {
				int _argIndex = 1;
				_stmt.bindLong(_argIndex, teamId);
				// getColumnIndexOrThrow fails fast if the table lacks a column, instead of reading
				// a wrong index.
				final int _cursorIndexOfTeamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "team_id");
				final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
				final int _cursorIndexOfTeamName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "team_name");
				final int _cursorIndexOfGirlsInTeam = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "girls_in_team");
				final int _cursorIndexOfBoysInTeam = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "boys_in_team");
				final int _cursorIndexOfAgeGroup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age_group");
				final int _cursorIndexOfKidsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kinds_count");
				final int _cursorIndexOfBallsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balls_count");
				final int _cursorIndexOfAverageSpace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "average_space");
				final int _cursorIndexOfCurriculumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "curriculum_id");
				final int _cursorIndexOfUserCurriculumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_curriculum_id");
				final TeamEntity _result;
				// At most one row is read. If no team matches, the result is null.
				if (_stmt.step()) {
					final int _tmpTeamId;
					// Integer columns are read as long and narrowed to int. Values outside the int
					// range wrap instead of failing.
					_tmpTeamId = (int) (_stmt.getLong(_cursorIndexOfTeamId));
					final int _tmpUserId;
					_tmpUserId = (int) (_stmt.getLong(_cursorIndexOfUserId));
					final String _tmpTeamName;
					// isNull is checked before getText so SQL NULL becomes a Java null; the same
					// pattern guards every nullable column below.
					if (_stmt.isNull(_cursorIndexOfTeamName)) {
						_tmpTeamName = null;
					} else {
						_tmpTeamName = _stmt.getText(_cursorIndexOfTeamName);
					}
					final int _tmpGirlsInTeam;
					_tmpGirlsInTeam = (int) (_stmt.getLong(_cursorIndexOfGirlsInTeam));
					final int _tmpBoysInTeam;
					_tmpBoysInTeam = (int) (_stmt.getLong(_cursorIndexOfBoysInTeam));
					final AgeGroupType _tmpAgeGroup;
					final String _tmp;
					// Each typed setting is read as text, with NULL kept as null, and only then
					// decoded; the four blocks differ only in column and adapter.
					if (_stmt.isNull(_cursorIndexOfAgeGroup)) {
						_tmp = null;
					} else {
						_tmp = _stmt.getText(_cursorIndexOfAgeGroup);
					}
					// A NULL column is passed to the adapter as null. What comes back for null is
					// up to JsonAdapters.
					_tmpAgeGroup = JsonAdapters.INSTANCE.ageGroupFromJson(_tmp);
					final KidsCountType _tmpKidsCount;
					final String _tmp_1;
					if (_stmt.isNull(_cursorIndexOfKidsCount)) {
						_tmp_1 = null;
					} else {
						_tmp_1 = _stmt.getText(_cursorIndexOfKidsCount);
					}
					_tmpKidsCount = JsonAdapters.INSTANCE.kidsCountFromJson(_tmp_1);
					final BallsCountType _tmpBallsCount;
					final String _tmp_2;
					if (_stmt.isNull(_cursorIndexOfBallsCount)) {
						_tmp_2 = null;
					} else {
						_tmp_2 = _stmt.getText(_cursorIndexOfBallsCount);
					}
					_tmpBallsCount = JsonAdapters.INSTANCE.ballsCountFromJson(_tmp_2);
					final AverageSpaceType _tmpAverageSpace;
					final String _tmp_3;
					if (_stmt.isNull(_cursorIndexOfAverageSpace)) {
						_tmp_3 = null;
					} else {
						_tmp_3 = _stmt.getText(_cursorIndexOfAverageSpace);
					}
					_tmpAverageSpace = JsonAdapters.INSTANCE.averageSpaceFromJson(_tmp_3);
					final Integer _tmpCurriculumId;
					// Nullable id columns become a null Integer on NULL. Otherwise the long is
					// narrowed, so a stored 2147483648 would come back as -2147483648.
					if (_stmt.isNull(_cursorIndexOfCurriculumId)) {
						_tmpCurriculumId = null;
					} else {
						_tmpCurriculumId = (int) (_stmt.getLong(_cursorIndexOfCurriculumId));
					}
					final Integer _tmpUserCurriculumId;
					if (_stmt.isNull(_cursorIndexOfUserCurriculumId)) {
						_tmpUserCurriculumId = null;
					} else {
						_tmpUserCurriculumId = (int) (_stmt.getLong(_cursorIndexOfUserCurriculumId));
					}
					// The arguments follow TeamEntity's parameter order, which matches the
					// INSERT's column order; reordering either alone would swap fields wherever
					// the types agree.
					_result = new TeamEntity(_tmpTeamId,_tmpUserId,_tmpTeamName,_tmpGirlsInTeam,_tmpBoysInTeam,_tmpAgeGroup,_tmpKidsCount,_tmpBallsCount,_tmpAverageSpace,_tmpCurriculumId,_tmpUserCurriculumId);
				} else {
					_result = null;
				}
				return _result;
			} finally {
				// The statement is closed on the found and not-found paths and also when decoding
				// throws.
				_stmt.close();
			}
		});
	}
	
	@Override
	public LiveData<TeamEntity> get(final int teamId) {
		// Reads the same single row as findTeamById, again without curriculum data.
		final String _sql = "SELECT * FROM team_entity WHERE team_id = ?";
		// This re-queries whenever `team_entity` changes. Changes to other tables do not trigger
		// it. It emits null while the team does not exist.
		return __db.getInvalidationTracker().createLiveData(new String[] {"team_entity"}, false, (_connection) -> {
			// The block runs again on every invalidation, away from the caller's thread; the false
			// argument above skips a transaction, which one query does not need.
			final SQLiteStatement _stmt = _connection.prepare(_sql);
			try {
				int _argIndex = 1;
				// teamId is captured when get is called, so every re-run queries the same team.
				_stmt.bindLong(_argIndex, teamId);
				final int _cursorIndexOfTeamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "team_id");
				final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
				final int _cursorIndexOfTeamName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "team_name");
				final int _cursorIndexOfGirlsInTeam = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "girls_in_team");
				final int _cursorIndexOfBoysInTeam = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "boys_in_team");
				final int _cursorIndexOfAgeGroup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age_group");
				final int _cursorIndexOfKidsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kinds_count");
				final int _cursorIndexOfBallsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balls_count");
				final int _cursorIndexOfAverageSpace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "average_space");
				final int _cursorIndexOfCurriculumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "curriculum_id");
				final int _cursorIndexOfUserCurriculumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_curriculum_id");
				final TeamEntity _result;
				if (_stmt.step()) {
					// Decoding here matches findTeamById field for field, so a change to the
					// column mapping must be made in every copy in this file.
					final int _tmpTeamId;
					_tmpTeamId = (int) (_stmt.getLong(_cursorIndexOfTeamId));
					final int _tmpUserId;
					_tmpUserId = (int) (_stmt.getLong(_cursorIndexOfUserId));
					final String _tmpTeamName;
					if (_stmt.isNull(_cursorIndexOfTeamName)) {
						_tmpTeamName = null;
					} else {
						_tmpTeamName = _stmt.getText(_cursorIndexOfTeamName);
					}
					final int _tmpGirlsInTeam;
					_tmpGirlsInTeam = (int) (_stmt.getLong(_cursorIndexOfGirlsInTeam));
					final int _tmpBoysInTeam;
					_tmpBoysInTeam = (int) (_stmt.getLong(_cursorIndexOfBoysInTeam));
					final AgeGroupType _tmpAgeGroup;
					final String _tmp;
					if (_stmt.isNull(_cursorIndexOfAgeGroup)) {
						_tmp = null;
					} else {
						_tmp = _stmt.getText(_cursorIndexOfAgeGroup);
					}
					_tmpAgeGroup = JsonAdapters.INSTANCE.ageGroupFromJson(_tmp);
					final KidsCountType _tmpKidsCount;
					final String _tmp_1;
					if (_stmt.isNull(_cursorIndexOfKidsCount)) {
						_tmp_1 = null;
					} else {
						_tmp_1 = _stmt.getText(_cursorIndexOfKidsCount);
					}
					_tmpKidsCount = JsonAdapters.INSTANCE.kidsCountFromJson(_tmp_1);
					final BallsCountType _tmpBallsCount;
					final String _tmp_2;
					if (_stmt.isNull(_cursorIndexOfBallsCount)) {
						_tmp_2 = null;
					} else {
						_tmp_2 = _stmt.getText(_cursorIndexOfBallsCount);
					}
					_tmpBallsCount = JsonAdapters.INSTANCE.ballsCountFromJson(_tmp_2);
					final AverageSpaceType _tmpAverageSpace;
					final String _tmp_3;
					if (_stmt.isNull(_cursorIndexOfAverageSpace)) {
						_tmp_3 = null;
					} else {
						_tmp_3 = _stmt.getText(_cursorIndexOfAverageSpace);
					}
					_tmpAverageSpace = JsonAdapters.INSTANCE.averageSpaceFromJson(_tmp_3);
					final Integer _tmpCurriculumId;
					if (_stmt.isNull(_cursorIndexOfCurriculumId)) {
						_tmpCurriculumId = null;
					} else {
						_tmpCurriculumId = (int) (_stmt.getLong(_cursorIndexOfCurriculumId));
					}
					final Integer _tmpUserCurriculumId;
					if (_stmt.isNull(_cursorIndexOfUserCurriculumId)) {
						_tmpUserCurriculumId = null;
					} else {
						_tmpUserCurriculumId = (int) (_stmt.getLong(_cursorIndexOfUserCurriculumId));
					}
					_result = new TeamEntity(_tmpTeamId,_tmpUserId,_tmpTeamName,_tmpGirlsInTeam,_tmpBoysInTeam,_tmpAgeGroup,_tmpKidsCount,_tmpBallsCount,_tmpAverageSpace,_tmpCurriculumId,_tmpUserCurriculumId);
				} else {
					_result = null;
				}
				return _result;
			} finally {
				_stmt.close();
			}
		});
	}
	
	// Builds a Team from its row plus the matching curriculum rows. Two queries are needed, so
	// this runs in a read transaction (true, true). That way both queries see the same data.
	@SuppressWarnings({"unchecked", "Cast"})
	@Override
	public Team getTeamCurriculum(final int teamId) {
		final String _sql = "SELECT * FROM team_entity WHERE team_id = ?";
		return DBUtil.performBlocking(__db, true, true, (_connection) -> {
			// One prepared statement serves both passes, and the finally below closes it once for
			// both.
			final SQLiteStatement _stmt = _connection.prepare(_sql);
			try {
				int _argIndex = 1;
				_stmt.bindLong(_argIndex, teamId);
				// Column indexes are found once before the passes and reused by both, since reset
				// does not change the result's columns.
				final int _cursorIndexOfTeamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "team_id");
				final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
				final int _cursorIndexOfTeamName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "team_name");
				final int _cursorIndexOfGirlsInTeam = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "girls_in_team");
				final int _cursorIndexOfBoysInTeam = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "boys_in_team");
				final int _cursorIndexOfAgeGroup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age_group");
				final int _cursorIndexOfKidsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kinds_count");
				final int _cursorIndexOfBallsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balls_count");
				final int _cursorIndexOfAverageSpace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "average_space");
				final int _cursorIndexOfCurriculumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "curriculum_id");
				final int _cursorIndexOfUserCurriculumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_curriculum_id");
				// First pass: collect the distinct non-null curriculum ids. Each one is keyed to
				// an empty list that loadCurriculums fills.
				final LongSparseArray<ArrayList<CurriculumEntity>> _collectionCurriculum = new LongSparseArray<>();
				// The key pass walks every row the WHERE clause matches, even though the build
				// pass below reads only the first.
				while (_stmt.step()) {
					final Long _tmpKey;
					if (_stmt.isNull(_cursorIndexOfCurriculumId)) {
						_tmpKey = null;
					} else {
						// The key stays a full long, not narrowed to int, so the build pass looks
						// it up with exactly the same value.
						_tmpKey = _stmt.getLong(_cursorIndexOfCurriculumId);
					}
					if (_tmpKey != null) {
						// The containsKey check keeps one list per id. Teams that share a
						// curriculum id end up holding the same list instance.
						if (!_collectionCurriculum.containsKey(_tmpKey)) {
							_collectionCurriculum.put(_tmpKey, new ArrayList<CurriculumEntity>());
						}
					}
				}
				// reset() rewinds the statement and keeps the bound teamId, so the second pass
				// reads the same rows again.
				_stmt.reset();
				// This must run after the key pass and before the build pass. Otherwise every team
				// would get an empty curriculum list.
				loadCurriculums(_connection, _collectionCurriculum);
				final Team _result;
				// With no matching row the result is null; the key pass then found no ids, so
				// loadCurriculums returned at once without a query.
				if (_stmt.step()) {
					final TeamEntity _tmpTeam;
					final int _tmpTeamId;
					// From here the build pass decodes the row exactly as findTeamById does.
					_tmpTeamId = (int) (_stmt.getLong(_cursorIndexOfTeamId));
					final int _tmpUserId;
					_tmpUserId = (int) (_stmt.getLong(_cursorIndexOfUserId));
					final String _tmpTeamName;
					if (_stmt.isNull(_cursorIndexOfTeamName)) {
						_tmpTeamName = null;
					} else {
						_tmpTeamName = _stmt.getText(_cursorIndexOfTeamName);
					}
					final int _tmpGirlsInTeam;
					_tmpGirlsInTeam = (int) (_stmt.getLong(_cursorIndexOfGirlsInTeam));
					final int _tmpBoysInTeam;
					_tmpBoysInTeam = (int) (_stmt.getLong(_cursorIndexOfBoysInTeam));
					final AgeGroupType _tmpAgeGroup;
					final String _tmp;
					if (_stmt.isNull(_cursorIndexOfAgeGroup)) {
						_tmp = null;
					} else {
						_tmp = _stmt.getText(_cursorIndexOfAgeGroup);
					}
					_tmpAgeGroup = JsonAdapters.INSTANCE.ageGroupFromJson(_tmp);
					final KidsCountType _tmpKidsCount;
					final String _tmp_1;
					if (_stmt.isNull(_cursorIndexOfKidsCount)) {
						_tmp_1 = null;
					} else {
						_tmp_1 = _stmt.getText(_cursorIndexOfKidsCount);
					}
					_tmpKidsCount = JsonAdapters.INSTANCE.kidsCountFromJson(_tmp_1);
					final BallsCountType _tmpBallsCount;
					final String _tmp_2;
					if (_stmt.isNull(_cursorIndexOfBallsCount)) {
						_tmp_2 = null;
					} else {
						_tmp_2 = _stmt.getText(_cursorIndexOfBallsCount);
					}
					_tmpBallsCount = JsonAdapters.INSTANCE.ballsCountFromJson(_tmp_2);
					final AverageSpaceType _tmpAverageSpace;
					final String _tmp_3;
					if (_stmt.isNull(_cursorIndexOfAverageSpace)) {
						_tmp_3 = null;
					} else {
						_tmp_3 = _stmt.getText(_cursorIndexOfAverageSpace);
					}
					_tmpAverageSpace = JsonAdapters.INSTANCE.averageSpaceFromJson(_tmp_3);
					final Integer _tmpCurriculumId;
					if (_stmt.isNull(_cursorIndexOfCurriculumId)) {
						_tmpCurriculumId = null;
					} else {
						_tmpCurriculumId = (int) (_stmt.getLong(_cursorIndexOfCurriculumId));
					}
					final Integer _tmpUserCurriculumId;
					if (_stmt.isNull(_cursorIndexOfUserCurriculumId)) {
						_tmpUserCurriculumId = null;
					} else {
						_tmpUserCurriculumId = (int) (_stmt.getLong(_cursorIndexOfUserCurriculumId));
					}
					_tmpTeam = new TeamEntity(_tmpTeamId,_tmpUserId,_tmpTeamName,_tmpGirlsInTeam,_tmpBoysInTeam,_tmpAgeGroup,_tmpKidsCount,_tmpBallsCount,_tmpAverageSpace,_tmpCurriculumId,_tmpUserCurriculumId);
					final ArrayList<CurriculumEntity> _tmpCurriculumsCollection;
					// curriculum_id is read again here as a Long key for the map, separate from
					// the narrowed Integer given to the entity.
					final Long _tmpKey_1;
					if (_stmt.isNull(_cursorIndexOfCurriculumId)) {
						_tmpKey_1 = null;
					} else {
						_tmpKey_1 = _stmt.getLong(_cursorIndexOfCurriculumId);
					}
					if (_tmpKey_1 != null) {
						// This lookup cannot miss, because the first pass put every non-null key.
						// The list is empty when no curriculum row matched.
						_tmpCurriculumsCollection = _collectionCurriculum.get(_tmpKey_1);
					} else {
						// A team with no curriculum id gets a fresh empty list, never null.
						_tmpCurriculumsCollection = new ArrayList<CurriculumEntity>();
					}
					// Team is created empty and then filled through its entity field and
					// setCurriculums, so both must stay writable from here.
					_result = new Team();
					_result.entity = _tmpTeam;
					// For example, a team with curriculum_id 7 and two curriculum rows whose
					// ppf_curriculum_id is 7 gets a list of those two entities; with no such row
					// it gets an empty list.
					_result.setCurriculums(_tmpCurriculumsCollection);
				} else {
					_result = null;
				}
				return _result;
			} finally {
				_stmt.close();
			}
		});
	}
	
	@SuppressWarnings({"unchecked", "Cast"})
	@Override
	public LiveData<Team> observeTeamCurriculum(final int teamId) {
		final String _sql = "SELECT * FROM team_entity WHERE team_id = ?";
		// Both tables are watched, so edits to either curriculums or teams re-emit. The query runs
		// in a transaction so the two reads stay consistent.
		return __db.getInvalidationTracker().createLiveData(new String[]{"curriculum_entity","team_entity"}, true, (_connection) -> {
			// Each run prepares a new statement and builds new Team and list objects, so a later
			// emission never changes the lists of an earlier one.
			final SQLiteStatement _stmt = _connection.prepare(_sql);
			try {
				int _argIndex = 1;
				_stmt.bindLong(_argIndex, teamId);
				final int _cursorIndexOfTeamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "team_id");
				final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
				final int _cursorIndexOfTeamName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "team_name");
				final int _cursorIndexOfGirlsInTeam = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "girls_in_team");
				final int _cursorIndexOfBoysInTeam = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "boys_in_team");
				final int _cursorIndexOfAgeGroup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age_group");
				final int _cursorIndexOfKidsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kinds_count");
				final int _cursorIndexOfBallsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balls_count");
				final int _cursorIndexOfAverageSpace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "average_space");
				final int _cursorIndexOfCurriculumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "curriculum_id");
				final int _cursorIndexOfUserCurriculumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_curriculum_id");
				final LongSparseArray<ArrayList<CurriculumEntity>> _collectionCurriculum = new LongSparseArray<>();
				// The same two-pass load as getTeamCurriculum: collect keys, reset, fetch
				// curriculums, then build.
				while (_stmt.step()) {
					final Long _tmpKey;
					if (_stmt.isNull(_cursorIndexOfCurriculumId)) {
						_tmpKey = null;
					} else {
						_tmpKey = _stmt.getLong(_cursorIndexOfCurriculumId);
					}
					if (_tmpKey != null) {
						if (!_collectionCurriculum.containsKey(_tmpKey)) {
							_collectionCurriculum.put(_tmpKey, new ArrayList<CurriculumEntity>());
						}
					}
				}
				// Without reset the statement would stay past its last row and the build step
				// below would find nothing.
				_stmt.reset();
				// loadCurriculums uses the same connection, so its query runs inside this block's
				// transaction too.
				loadCurriculums(_connection, _collectionCurriculum);
				final Team _result;
				// Only the first matching row becomes the emitted Team.
				if (_stmt.step()) {
					final TeamEntity _tmpTeam;
					final int _tmpTeamId;
					_tmpTeamId = (int) (_stmt.getLong(_cursorIndexOfTeamId));
					final int _tmpUserId;
					_tmpUserId = (int) (_stmt.getLong(_cursorIndexOfUserId));
					final String _tmpTeamName;
					if (_stmt.isNull(_cursorIndexOfTeamName)) {
						_tmpTeamName = null;
					} else {
						_tmpTeamName = _stmt.getText(_cursorIndexOfTeamName);
					}
					final int _tmpGirlsInTeam;
					_tmpGirlsInTeam = (int) (_stmt.getLong(_cursorIndexOfGirlsInTeam));
					final int _tmpBoysInTeam;
					_tmpBoysInTeam = (int) (_stmt.getLong(_cursorIndexOfBoysInTeam));
					final AgeGroupType _tmpAgeGroup;
					final String _tmp;
					if (_stmt.isNull(_cursorIndexOfAgeGroup)) {
						_tmp = null;
					} else {
						_tmp = _stmt.getText(_cursorIndexOfAgeGroup);
					}
					_tmpAgeGroup = JsonAdapters.INSTANCE.ageGroupFromJson(_tmp);
					final KidsCountType _tmpKidsCount;
					final String _tmp_1;
					if (_stmt.isNull(_cursorIndexOfKidsCount)) {
						_tmp_1 = null;
					} else {
						_tmp_1 = _stmt.getText(_cursorIndexOfKidsCount);
					}
					_tmpKidsCount = JsonAdapters.INSTANCE.kidsCountFromJson(_tmp_1);
					final BallsCountType _tmpBallsCount;
					final String _tmp_2;
					if (_stmt.isNull(_cursorIndexOfBallsCount)) {
						_tmp_2 = null;
					} else {
						_tmp_2 = _stmt.getText(_cursorIndexOfBallsCount);
					}
					_tmpBallsCount = JsonAdapters.INSTANCE.ballsCountFromJson(_tmp_2);
					final AverageSpaceType _tmpAverageSpace;
					final String _tmp_3;
					if (_stmt.isNull(_cursorIndexOfAverageSpace)) {
						_tmp_3 = null;
					} else {
						_tmp_3 = _stmt.getText(_cursorIndexOfAverageSpace);
					}
					_tmpAverageSpace = JsonAdapters.INSTANCE.averageSpaceFromJson(_tmp_3);
					final Integer _tmpCurriculumId;
					if (_stmt.isNull(_cursorIndexOfCurriculumId)) {
						_tmpCurriculumId = null;
					} else {
						_tmpCurriculumId = (int) (_stmt.getLong(_cursorIndexOfCurriculumId));
					}
					final Integer _tmpUserCurriculumId;
					if (_stmt.isNull(_cursorIndexOfUserCurriculumId)) {
						_tmpUserCurriculumId = null;
					} else {
						_tmpUserCurriculumId = (int) (_stmt.getLong(_cursorIndexOfUserCurriculumId));
					}
					_tmpTeam = new TeamEntity(_tmpTeamId,_tmpUserId,_tmpTeamName,_tmpGirlsInTeam,_tmpBoysInTeam,_tmpAgeGroup,_tmpKidsCount,_tmpBallsCount,_tmpAverageSpace,_tmpCurriculumId,_tmpUserCurriculumId);
					final ArrayList<CurriculumEntity> _tmpCurriculumsCollection;
					final Long _tmpKey_1;
					if (_stmt.isNull(_cursorIndexOfCurriculumId)) {
						_tmpKey_1 = null;
					} else {
						_tmpKey_1 = _stmt.getLong(_cursorIndexOfCurriculumId);
					}
					if (_tmpKey_1 != null) {
						_tmpCurriculumsCollection = _collectionCurriculum.get(_tmpKey_1);
					} else {
						_tmpCurriculumsCollection = new ArrayList<CurriculumEntity>();
					}
					_result = new Team();
					_result.entity = _tmpTeam;
					_result.setCurriculums(_tmpCurriculumsCollection);
				} else {
					_result = null;
				}
				return _result;
			} finally {
				_stmt.close();
			}
		});
	}
	
	@Override
	public LiveData<List<Team>> observeAllTeams() {
		// There is no WHERE clause, so nothing is bound and every team row takes part in both
		// passes.
		final String _sql = "SELECT * FROM team_entity";
		// This emits every team with its curriculums and re-emits on changes to either table. An
		// empty table gives an empty list, not null.
		return __db.getInvalidationTracker().createLiveData(new String[]{"curriculum_entity","team_entity"}, true, (_connection) -> {
			// The same statement serves the key pass and the build pass, so both see the rows of
			// one read.
			final SQLiteStatement _stmt = _connection.prepare(_sql);
			try {
				final int _cursorIndexOfTeamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "team_id");
				final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
				final int _cursorIndexOfTeamName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "team_name");
				final int _cursorIndexOfGirlsInTeam = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "girls_in_team");
				final int _cursorIndexOfBoysInTeam = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "boys_in_team");
				final int _cursorIndexOfAgeGroup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age_group");
				final int _cursorIndexOfKidsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kinds_count");
				final int _cursorIndexOfBallsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balls_count");
				final int _cursorIndexOfAverageSpace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "average_space");
				final int _cursorIndexOfCurriculumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "curriculum_id");
				final int _cursorIndexOfUserCurriculumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_curriculum_id");
				// One entry per distinct curriculum id across all teams, so ten teams sharing an
				// id cost one key and one bound parameter.
				final LongSparseArray<ArrayList<CurriculumEntity>> _collectionCurriculum = new LongSparseArray<>();
				// Teams with no curriculum id add no key; if none has one, the map stays empty and
				// loadCurriculums issues no query.
				while (_stmt.step()) {
					final Long _tmpKey;
					if (_stmt.isNull(_cursorIndexOfCurriculumId)) {
						_tmpKey = null;
					} else {
						_tmpKey = _stmt.getLong(_cursorIndexOfCurriculumId);
					}
					if (_tmpKey != null) {
						if (!_collectionCurriculum.containsKey(_tmpKey)) {
							_collectionCurriculum.put(_tmpKey, new ArrayList<CurriculumEntity>());
						}
					}
				}
				// The statement is rewound so the build loop revisits every row collected in the
				// key pass.
				_stmt.reset();
				// For rows (team 1, curriculum 7), (team 2, curriculum 7) and (team 3, NULL) the
				// map is {7: []}; one query with IN (?) fills it, teams 1 and 2 share that list
				// and team 3 gets a new empty one.
				loadCurriculums(_connection, _collectionCurriculum);
				// A new list on every run; an empty table leaves it empty.
				final List<Team> _result = new ArrayList<Team>();
				// Teams are added in the order SQLite returns them; the query has no ORDER BY, so
				// that order is not fixed.
				while (_stmt.step()) {
					final TeamEntity _tmpTeam;
					final int _tmpTeamId;
					_tmpTeamId = (int) (_stmt.getLong(_cursorIndexOfTeamId));
					final int _tmpUserId;
					_tmpUserId = (int) (_stmt.getLong(_cursorIndexOfUserId));
					final String _tmpTeamName;
					if (_stmt.isNull(_cursorIndexOfTeamName)) {
						_tmpTeamName = null;
					} else {
						_tmpTeamName = _stmt.getText(_cursorIndexOfTeamName);
					}
					final int _tmpGirlsInTeam;
					_tmpGirlsInTeam = (int) (_stmt.getLong(_cursorIndexOfGirlsInTeam));
					final int _tmpBoysInTeam;
					_tmpBoysInTeam = (int) (_stmt.getLong(_cursorIndexOfBoysInTeam));
					final AgeGroupType _tmpAgeGroup;
					final String _tmp;
					if (_stmt.isNull(_cursorIndexOfAgeGroup)) {
						_tmp = null;
					} else {
						_tmp = _stmt.getText(_cursorIndexOfAgeGroup);
					}
					_tmpAgeGroup = JsonAdapters.INSTANCE.ageGroupFromJson(_tmp);
					final KidsCountType _tmpKidsCount;
					final String _tmp_1;
					if (_stmt.isNull(_cursorIndexOfKidsCount)) {
						_tmp_1 = null;
					} else {
						_tmp_1 = _stmt.getText(_cursorIndexOfKidsCount);
					}
					_tmpKidsCount = JsonAdapters.INSTANCE.kidsCountFromJson(_tmp_1);
					final BallsCountType _tmpBallsCount;
					final String _tmp_2;
					if (_stmt.isNull(_cursorIndexOfBallsCount)) {
						_tmp_2 = null;
					} else {
						_tmp_2 = _stmt.getText(_cursorIndexOfBallsCount);
					}
					_tmpBallsCount = JsonAdapters.INSTANCE.ballsCountFromJson(_tmp_2);
					final AverageSpaceType _tmpAverageSpace;
					final String _tmp_3;
					if (_stmt.isNull(_cursorIndexOfAverageSpace)) {
						_tmp_3 = null;
					} else {
						_tmp_3 = _stmt.getText(_cursorIndexOfAverageSpace);
					}
					_tmpAverageSpace = JsonAdapters.INSTANCE.averageSpaceFromJson(_tmp_3);
					final Integer _tmpCurriculumId;
					if (_stmt.isNull(_cursorIndexOfCurriculumId)) {
						_tmpCurriculumId = null;
					} else {
						_tmpCurriculumId = (int) (_stmt.getLong(_cursorIndexOfCurriculumId));
					}
					final Integer _tmpUserCurriculumId;
					if (_stmt.isNull(_cursorIndexOfUserCurriculumId)) {
						_tmpUserCurriculumId = null;
					} else {
						_tmpUserCurriculumId = (int) (_stmt.getLong(_cursorIndexOfUserCurriculumId));
					}
					_tmpTeam = new TeamEntity(_tmpTeamId,_tmpUserId,_tmpTeamName,_tmpGirlsInTeam,_tmpBoysInTeam,_tmpAgeGroup,_tmpKidsCount,_tmpBallsCount,_tmpAverageSpace,_tmpCurriculumId,_tmpUserCurriculumId);
					final ArrayList<CurriculumEntity> _tmpCurriculumsCollection;
					final Long _tmpKey_1;
					if (_stmt.isNull(_cursorIndexOfCurriculumId)) {
						_tmpKey_1 = null;
					} else {
						_tmpKey_1 = _stmt.getLong(_cursorIndexOfCurriculumId);
					}
					if (_tmpKey_1 != null) {
						// Teams with equal curriculum ids receive the same list object, so
						// changing one team's list changes the others.
						_tmpCurriculumsCollection = _collectionCurriculum.get(_tmpKey_1);
					} else {
						// Each team without a curriculum id gets its own list, so those teams
						// never share one.
						_tmpCurriculumsCollection = new ArrayList<CurriculumEntity>();
					}
					final Team _item;
					_item = new Team();
					_item.entity = _tmpTeam;
					_item.setCurriculums(_tmpCurriculumsCollection);
					_result.add(_item);
				}
				return _result;
			} finally {
				_stmt.close();
			}
		});
	}
	
	// Fills each list in _map with the curriculum rows whose `ppf_curriculum_id` equals its key.
	// Keys with no matching row keep their empty list. An empty map issues no query.
	private void loadCurriculums(@NonNull final SQLiteConnection _connection,
			@NonNull final LongSparseArray<ArrayList<CurriculumEntity>> _map) {
		if (_map.isEmpty()) {
			return;
		}
		// Large key sets are fetched in smaller batches.
		if (_map.size() > 999) {
			// This keeps each IN clause within SQLite's common bound-parameter limit of 999. For
			// example, 2,500 keys are loaded as batches of 999, 999 and 502. The batches are
			// copied back into _map.
			RelationUtil.recursiveFetchLongSparseArray(_map, true, (_tmpMap) -> {
				// Each batch handed here holds at most 999 keys, so this call takes the direct
				// path below instead of splitting again.
				loadCurriculums(_connection, _tmpMap);
				return Unit.INSTANCE;
			});
			// Returning here keeps the full map from also being queried in one oversized
			// statement.
			return;
		}
		// The SELECT names its columns, so the positional reads below depend on this list and not
		// on the table's column order.
		final StringBuilder _stringBuilder = new StringBuilder();
		_stringBuilder.append("SELECT `ppf_curriculum_id`,`cms_curriculum_id`,`user_curriculum_id`,`curriculum_title`,`curriculum_subtitle`,`curriculum_description`,`curriculum_sessions` FROM `curriculum_entity` WHERE `ppf_curriculum_id` IN (");
		// One `?` is added per key. With 3 keys the clause ends `IN (?,?,?)`.
		StringUtil.appendPlaceholders(_stringBuilder, _map.size());
		final String _sql = _stringBuilder.append(")").toString();
		// The statement is prepared on the caller's connection, so it runs inside whatever
		// transaction the caller opened.
		final SQLiteStatement _stmt = _connection.prepare(_sql);
		// Parameters count from 1 while keyAt counts from 0, so the first key binds at position 1.
		int _argIndex = 1;
		// Keys are bound in the map's index order, matching the placeholder count added above.
		for (int i = 0; i < _map.size(); i++) {
			// LongSparseArray keeps its keys sorted, so they bind in ascending order; keys added
			// as 9, 3 and 7 bind as 3, 7 and 9.
			_stmt.bindLong(_argIndex, _map.keyAt(i));
			_argIndex++;
		}
		try {
			// ppf_curriculum_id is first in the SELECT, so this resolves to 0, the same index read
			// as the curriculum's own id below.
			final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "ppf_curriculum_id");
			// If the key column is missing from the result, the lists are left empty instead of
			// failing.
			if (_itemKeyIndex == -1) {
				return;
			}
			// Each result row is one curriculum; because the IN clause mixes every key in one
			// result, rows are matched back to their list by key.
			while (_stmt.step()) {
				// Every matching row is appended, so two rows with the same ppf_curriculum_id both
				// land in that key's list.
				final ArrayList<CurriculumEntity> _tmpRelation = _map.get(_stmt.getLong(_itemKeyIndex));
				// Rows whose key is not in the map are skipped.
				if (_tmpRelation != null) {
					// The ppf id is narrowed to int for the entity, while the map lookup above
					// used the full long.
					final int _tmpPpfCurriculumId;
					// Indexes 0 to 6 follow the order of the SELECT list above. Changing that list
					// means renumbering these reads.
					_tmpPpfCurriculumId = (int) (_stmt.getLong(0));
					// The cms and user curriculum ids are nullable and become null on NULL; the
					// ppf id above is read without a null check.
					final Integer _tmpCmsCurriculumId;
					if (_stmt.isNull(1)) {
						_tmpCmsCurriculumId = null;
					} else {
						_tmpCmsCurriculumId = (int) (_stmt.getLong(1));
					}
					final Integer _tmpUserCurriculumId;
					if (_stmt.isNull(2)) {
						_tmpUserCurriculumId = null;
					} else {
						_tmpUserCurriculumId = (int) (_stmt.getLong(2));
					}
					final String _tmpCurriculumTitle;
					if (_stmt.isNull(3)) {
						_tmpCurriculumTitle = null;
					} else {
						_tmpCurriculumTitle = _stmt.getText(3);
					}
					final String _tmpCurriculumSubtitle;
					if (_stmt.isNull(4)) {
						_tmpCurriculumSubtitle = null;
					} else {
						_tmpCurriculumSubtitle = _stmt.getText(4);
					}
					final String _tmpCurriculumDescription;
					if (_stmt.isNull(5)) {
						_tmpCurriculumDescription = null;
					} else {
						_tmpCurriculumDescription = _stmt.getText(5);
					}
					// _tmp holds the sessions JSON; a NULL column reaches sessionListFromJson as
					// null, and what comes back is up to JsonAdapters.
					final String _tmp;
					if (_stmt.isNull(6)) {
						_tmp = null;
					} else {
						_tmp = _stmt.getText(6);
					}
					// The sessions are stored as JSON text and decoded here. Entries are added in
					// the order SQLite returns rows, which is unspecified because the query has no
					// ORDER BY.
					_tmpRelation.add(new CurriculumEntity(_tmpPpfCurriculumId,_tmpCmsCurriculumId,_tmpUserCurriculumId,_tmpCurriculumTitle,_tmpCurriculumSubtitle,_tmpCurriculumDescription,JsonAdapters.INSTANCE.sessionListFromJson(_tmp)));
				}
			}
		} finally {
			// The statement is closed after the read loop, after the -1 early return and when a
			// step or decode throws.
			_stmt.close();
		}
	}
	
	// Collections.emptyList is immutable, so callers cannot add entries to the returned list.
	@NonNull
	public static List<Class<?>> getRequiredConverters() {
		// No Room type converters are needed, because JSON fields are converted by direct calls to
		// JsonAdapters.
		return Collections.emptyList();
	}
}
