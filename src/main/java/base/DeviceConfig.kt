package base

/**
 * Whether the wide two-pane layout (servers beside home) is in use; set by BaseActivity from R.bool.two_pane.
 */
object DeviceConfig {
    var isTwoPane: Boolean = false
}
