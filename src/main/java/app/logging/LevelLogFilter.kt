package app.logging

/**
 * shouldLog and isEnabled are true at minLevel and above.
 */
class LevelLogFilter(private val minLevel: Int) : LogFilter {
    override fun shouldLog(level: Int, tag: String?, message: String?, t: Throwable?): Boolean {
        return level >= minLevel
    }

    override fun isEnabled(level: Int, tag: String?): Boolean {
        return level >= minLevel
    }
}
