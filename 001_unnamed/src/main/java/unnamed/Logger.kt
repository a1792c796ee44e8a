package unnamed

/** The app's log (AppLogger) under the name the Kotlin code calls it by. */
object Logger {
    fun error(throwable: Throwable, message: String, vararg args: Any?) = AppLogger.INSTANCE.error(throwable, message, *args)

    fun warn(throwable: Throwable, message: String) = LogForest.Forest.c(throwable, message)
}
