package viewmodelinternal

/**
 * The object a ViewModelResolver synchronizes on.
 */
class Lock
