package app.base

object AppFlags {
    /** Set when the user closes the info card; it stays closed for the rest of the run. */
    var infoCardClosed = false
}
