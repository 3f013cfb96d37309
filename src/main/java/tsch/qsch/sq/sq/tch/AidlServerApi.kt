package tsch.qsch.sq.sq.tch

/**
 * Pairs a name with a handler that takes an AidlRequest and must return a non-null value.
 */
data class AidlServerApi (
    val name: String,
    val api: (AidlRequest) -> Any
)
