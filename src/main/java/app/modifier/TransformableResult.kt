/*
 * Applies a value transform to a sealed result while keeping its keys and shape: a wrapper stays
 * one pair, and a list keeps its order and length.
 */
package app.modifier

import naming.ResultKey
import app.value.ResultValue

sealed class TransformableResult {
    abstract val entries: List<Pair<ResultKey, ResultValue>>

    fun map(transform: (ResultValue) -> ResultValue): TransformableResult {
        return when (this) {
            is ResultWrapper -> ResultWrapper(key, transform(value))
            is ResultList -> ResultList(entries.map { (key, value) ->
                key to transform(value)
            })
        }
    }
}
