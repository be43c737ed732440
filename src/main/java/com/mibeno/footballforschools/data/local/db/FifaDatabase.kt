/*
 * Abstract Room database that exposes one DAO accessor each for curricula, notes, sessions and
 * teams.
 */
package com.mibeno.footballforschools.data.local.db

import app.dao.CurriculumDao
import app.dao.NoteDao
import app.dao.SessionDao
import app.dao.TeamDao
import androidx.room.RoomDatabase

abstract class FifaDatabase : RoomDatabase() {
    abstract val curriculumDao: CurriculumDao

    abstract val noteDao: NoteDao

    abstract val sessionDao: SessionDao

    abstract val teamDao: TeamDao
}
