package base

/**
 * A screen MainActivity can show: its toolbar title and the name it is logged under.
 */
interface NavigationFragment {
    fun titleRes(): Int
    fun logName(): String
}
