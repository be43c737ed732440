/*
 * Immutable note row; getText returns sessionNote unchanged, null included.
 */
package app.entity

/**
 * A coach's note on one session, one per user and session (the note_entity table).
 */
data class NoteEntity(
    val userId: Int,
    val sessionId: Int,
    val sessionNote: String?
) {
    fun getText(): String? = sessionNote
}
