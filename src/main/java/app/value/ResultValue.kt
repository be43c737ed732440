package app.value

/**
 * A value held by a TransformableResult.
 */
data class ResultValue(val value: Any?)
