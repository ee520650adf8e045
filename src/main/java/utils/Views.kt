/*
 * View helpers: child lookup by id through the view-binding library, and switching visibility
 * between GONE, which frees layout space, and VISIBLE.
 */
package utils

import android.view.View
import androidx.viewbinding.ViewBindings

fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

fun hide(view: View) {
    view.visibility = View.GONE
}

fun show(view: View) {
    view.visibility = View.VISIBLE
}
