package app.base

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import base.NavigationFragment

abstract class BaseFragment<VB : ViewBinding> : Fragment(), NavigationFragment {
    private var binding: VB? = null

    abstract fun createViewBinding(): VB

    abstract fun getTitle(): String

    abstract fun getTitleResId(): Int

    /** Re-reads the arguments MainActivity set on a fragment that is already showing. */
    open fun applyArguments() {}

    fun createdBinding(): VB = binding!!

    /** A restored instance that never got a view builds its binding here, on demand. */
    fun requireBinding(): VB = binding ?: createViewBinding().also { binding = it }

    val baseActivity: BaseActivity?
        get() = activity as BaseActivity?

    fun getDrawableCompat(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(requireContext(), id)

    fun getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(requireContext(), id)

    override fun titleRes(): Int = getTitleResId()

    override fun logName(): String = getTitle()

    /** MainActivity tags each screen with toString(), so a screen is found again by its name. */
    override fun toString(): String = logName()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createViewBinding().also { binding = it }.root
}
