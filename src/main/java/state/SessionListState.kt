/*
 * Covariant in T, so the data-free states, typed Nothing, can be assigned to a SessionListState of
 * any T. Only Success carries data.
 */
package state

import errors.ErrorType

/**
 * What a screen shows for data that loads: a spinner, a refresh of shown data, nothing, the data,
 * or an error.
 */
abstract class SessionListState<out T> {
    class Loading : SessionListState<Nothing>()

    class RefreshingState : SessionListState<Nothing>()

    class Empty : SessionListState<Nothing>()

    /** hasChanges is false when the data is the same as last shown, so the screen can keep it. */
    class Success<out T>(val data: T, val hasChanges: Boolean = true) : SessionListState<T>() {
        // The screens read the data under these names too.
        val content: T get() = data
        val items: T get() = data
        val sessions: T get() = data
        val value: T get() = data
    }

    /**
     * Carries no data, only the kind of failure.
     */
    class Error(val errorType: ErrorType) : SessionListState<Nothing>()
}
