package app.display

/** A one-time event carried by LiveData: its content is handed out once. */
open class EventValue<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    /** The content on the first call, null after that. */
    fun getContentIfNotHandledOrReturnNull(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    fun peekContent(): T = content
}
