package app.common

/** Milliseconds left of a free session and its full length. */
class TimeLeft(val remaining: Long, val total: Long)
