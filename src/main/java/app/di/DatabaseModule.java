/*
 * Builds the Room database and hands out its four DAOs, each read from the FifaDatabase passed in;
 * the DAO factories call these methods with whatever database their provider supplies.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;

import com.mibeno.footballforschools.data.local.db.FifaDatabase;

import app.dao.CurriculumDao;
import app.dao.NoteDao;
import app.dao.SessionDao;
import app.dao.TeamDao;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseModule {

    /**
     * Room uses this as the database file name, so changing it makes Room open a new, empty file
     * instead of the existing one.
     */
    static final String DATABASE_NAME = "ffs_1_database";

    /**
     * Room finds the committed FifaDatabase_Impl by name; no Room compiler runs.
     */
    public final FifaDatabase provideDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return Room.databaseBuilder(context, FifaDatabase.class, DATABASE_NAME).build();
    }

    public final SessionDao provideSessionDao(FifaDatabase database) {
        return database.getSessionDao();
    }

    public final TeamDao provideTeamDao(FifaDatabase database) {
        return database.getTeamDao();
    }

    public final CurriculumDao provideCurriculumDao(FifaDatabase database) {
        return database.getCurriculumDao();
    }

    public final NoteDao provideNoteDao(FifaDatabase database) {
        return database.getNoteDao();
    }
}
