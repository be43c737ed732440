/*
 * getContentIfNotHandled returns the content on the first call and null after that. peekContent
 * always returns it and does not mark it handled.
 */
package event

/**
 * A value that is handled once, such as a navigation: a LiveData redelivering it after a rotation
 * does not repeat it.
 */
class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}
