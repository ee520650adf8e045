package com.eldevan.freevpn.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBinding
import com.eldevan.freevpn.R
import com.google.android.material.navigation.NavigationView

/**
 * Binding of activity_main; fragmentSide and guidelineMiddle exist only in the two-pane layout.
 */
class ActivityMainBinding(
    val drawer: DrawerLayout,
    val toolbar: Toolbar,
    val navView: NavigationView,
    val fragmentSide: View?,
    val guidelineMiddle: View?
) : ViewBinding {
    override fun getRoot(): View = drawer

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityMainBinding {
            val root = inflater.inflate(R.layout.activity_main, null, false) as DrawerLayout
            return ActivityMainBinding(
                root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.nav_view),
                root.findViewById(R.id.fragment_side),
                root.findViewById(R.id.guideline_middle)
            )
        }
    }
}
