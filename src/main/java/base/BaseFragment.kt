package base

import androidx.viewbinding.ViewBinding

/**
 * The plain-binding form of [app.base.BaseFragment], for screens whose binding type is not a parameter.
 */
abstract class BaseFragment : app.base.BaseFragment<ViewBinding>() {
    abstract fun createBinding(): ViewBinding

    abstract fun screenName(): String

    abstract override fun titleRes(): Int

    fun viewBinding(): ViewBinding? = createdBinding()

    val hostActivity: BaseActivity?
        get() = baseActivity

    override fun createViewBinding(): ViewBinding = createBinding()

    override fun getTitle(): String = screenName()

    override fun getTitleResId(): Int = titleRes()
}
