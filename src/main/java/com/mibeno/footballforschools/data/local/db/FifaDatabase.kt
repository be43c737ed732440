package com.mibeno.footballforschools.data.local.db

import app.dao.CurriculumDao
import app.dao.NoteDao
import app.dao.SessionDao
import app.dao.TeamDao
import persistence.BaseDatabase

/**
 * Abstract DAO accessors; a concrete subclass supplies each implementation.
 */
abstract class FifaDatabase : BaseDatabase() {
    abstract fun curriculumDao(): CurriculumDao

    abstract fun noteDao(): NoteDao

    abstract fun sessionDao(): SessionDao

    abstract fun teamDao(): TeamDao
}
