/*
 * Two TransformableResult kinds exposing entries: a single key-value pair, and an ordered list of
 * pairs.
 */
package app.modifier

import app.value.ResultValue
import naming.ResultKey

/** A single keyed value. */
class ResultWrapper(val key: ResultKey, val value: ResultValue) : TransformableResult() {
    /**
     * Builds a fresh one-item list on each read.
     */
    override val entries: List<Pair<ResultKey, ResultValue>>
        get() = listOf(key to value)
}

/** Keyed values in their order. */
class ResultList(override val entries: List<Pair<ResultKey, ResultValue>>) : TransformableResult()
