/*
 * Reading entity before it is set throws; curriculums starts out null.
 */
package app.entity

/**
 * A team with the curricula its curriculum_id points at, as TeamDaoImpl loads them together.
 */
class Team {
    lateinit var entity: TeamEntity

    var curriculums: List<CurriculumEntity>? = null
}
