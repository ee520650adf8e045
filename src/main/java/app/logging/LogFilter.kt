/*
 * Decides which log calls pass, per full message or per level and tag.
 */
package app.logging

interface LogFilter {
    fun shouldLog(level: Int, tag: String?, message: String?, t: Throwable?): Boolean

    fun isEnabled(level: Int, tag: String?): Boolean
}
