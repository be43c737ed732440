package naming

/**
 * The name a result value is kept under.
 */
data class ResultKey(val name: String)
