/*
 * Lists each launchable app once, with a checkbox. The package names of unchecked apps are stored
 * as a string set in preferences, and that set is the VPN bypass list. appsState reads the set on
 * first use. Each toggle then edits that in-memory set, sets modified and writes a copy back.
 */
package fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.utils.AppPreferences
import base.BaseFragment
import com.eldevan.freevpn.R

/** Launcher apps with a box each: unchecked apps bypass the VPN. */
class AllowedAppsFragment : BaseFragment() {
    companion object {
        /**
         * Preference key for the set of package names that bypass the VPN.
         */
        private const val KEY_DISALLOWED_APPS = "disallowed_apps"
    }

    /** modified tells home to offer a reconnect when leaving this screen. */
    class AppsState(val disallowed: MutableSet<String>) {
        var modified = false
    }

    val appsState by lazy {
        // A missing key gives an empty set. The result is copied into a new mutable set because a
        // set returned by SharedPreferences must not be modified in place.
        AppsState(AppPreferences.getPreferences().getStringSet(KEY_DISALLOWED_APPS, emptySet())!!.toMutableSet())
    }

    override fun createBinding(): ViewBinding {
        val view = requireActivity().layoutInflater.inflate(R.layout.fragment_allowed_apps, null, false)
        return ViewBinding { view }
    }

    override fun screenName(): String = "AllowedAppsFragment"

    override fun titleRes(): Int = R.string.title_allowed_apps

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<LinearLayout>(R.id.apps_list)
        val pm = requireContext().packageManager
        // An app with several launcher activities appears once per activity, so distinctBy keeps
        // one row per package, and rows are ordered by visible label.
        pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
            .map { it.activityInfo.packageName to it.loadLabel(pm).toString() }
            .distinctBy { it.first }
            .sortedBy { it.second }
            .forEach { (app, label) ->
                list.addView(CheckBox(requireContext()).apply {
                    text = label
                    isChecked = app !in appsState.disallowed
                    // The listener is attached after isChecked is set, so the initial state does
                    // not call setAllowed.
                    setOnCheckedChangeListener { _, allowed -> setAllowed(app, allowed) }
                })
            }
    }

    private fun setAllowed(app: String, allowed: Boolean) {
        if (allowed) appsState.disallowed.remove(app) else appsState.disallowed.add(app)
        appsState.modified = true
        // toSet() stores a snapshot rather than the live set, so later edits to disallowed only
        // persist through this call.
        AppPreferences.getPreferences().edit()
            .putStringSet(KEY_DISALLOWED_APPS, appsState.disallowed.toSet())
            .apply()
    }
}
