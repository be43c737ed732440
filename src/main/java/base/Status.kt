/*
 * Four states with no payload: loading, empty, successful and error.
 */
package base

/**
 * The state of a load that has no data of its own to carry.
 */
enum class Status {
    LOADING,
    EMPTY,
    SUCCESSFUL,
    ERROR
}
