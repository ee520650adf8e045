/*
 * Hosts the app's single-activity shell: a toolbar, a side drawer and a fragment container that
 * shows one NavigationFragment at a time. currentFragment tracks what is on screen and is the
 * fragment saved and restored across recreation. Drawer and toolbar selections flow into
 * showFragment, which may show an interstitial first. In two-pane layouts the home screen shares
 * the view with a side ServersFragment, and the guideline percent controls the split. A retrying
 * coroutine refreshes the stored server list, and a local broadcast receiver, active only between
 * onResume and onPause for non-premium users, keeps the notifications badge current.
 */
package com.eldevan.freevpn.activities

import ads.InterstitialDismissListener
import ads.InterstitialListenerAdapter
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import api.AppClient
import base.BaseActivity
import base.DeviceConfig
import base.NavigationFragment
import com.eldevan.freevpn.R
import com.eldevan.freevpn.data.db.AppDB
import com.eldevan.freevpn.databinding.ActivityMainBinding
import app.databinding.FragmentMainBinding
import com.eldevan.freevpn.helpers.AdsManager
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ironsource.mediationsdk.IronSource
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import fragments.AllowedAppsFragment
import app.main.MainFragment
import app.main.NotificationsFragment
import fragments.PurchaseFragment
import fragments.ServersFragment
import fragments.SettingsFragment
import fragments.WebFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.UpdateCheckListener
import listeners.UpdateRetryListener
import utils.BillingClientManager
import utils.UserState

class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener, Toolbar.OnMenuItemClickListener {
    // Update manager singleton, created once per process
    val component: f7.b_2 by lazy {
        // Locks on the class object so that concurrent first uses build f7.d_2.a only once; later
        // MainActivity instances reuse the stored value, and lazy caches the result per activity
        // until onResume or onActivityResult first reads it.
        val updateComponent: f7.e_2 = synchronized(f7.d_2::class.java) {
            if (f7.d_2.a == null) {
                val builder = j5.k41(17, null)
                val module = f7.h_2(applicationContext)
                builder.b = module
                f7.d_2.a = f7.e_2(module)
            }
            f7.d_2.a
        }
        updateComponent.a.zza_4() as f7.b_2
    }

    /**
     * Starts as an instance that was never added to the fragment manager; onCreate replaces it
     * through showHomeFragment or showFragment before anything reads it for saving.
     */
    private var currentFragment: NavigationFragment = MainFragment()

    override fun refreshCurrentFragment() {
        fg.a_2.a.a(gd.a_2.a(-3809462236913L))
        // Only the two-pane layout has the side ServersFragment; showHomeFragment adds it under
        // this same tag, so a single-pane device only logs here.
        if (DeviceConfig.isTwoPane){
            val frag = supportFragmentManager.findFragmentByTag(gd.a_2.a(-4440822429425L)) as ServersFragment?
            frag?.serversAdapter()?.notifyDataSetChanged()
        }
    }

    /**
     * Casts on each access, so it must not be read before the base class has inflated the binding
     * through inflateBinding.
     */
    private val binding get() = requireBinding() as ActivityMainBinding

    /**
     * Expects a fraction of the parent width, for example 0.4f gives the side pane 40 percent; 0f
     * collapses it.
     */
    fun setGuidelinePercent(percent: Float) {
        (binding.guidelineMiddle?.layoutParams as ConstraintLayout.LayoutParams).guidePercent = percent
        // Assigning the layout params back makes the view request a new layout, so the changed
        // percent takes effect.
        binding.guidelineMiddle?.layoutParams = binding.guidelineMiddle?.layoutParams
    }

    /**
     * Swaps the visible fragment in the container and updates the title and, in two-pane mode, the
     * side pane.
     */
    fun showFragment(fragment: NavigationFragment, displaySplash: Boolean) {
        fg.a_2.a.a(gd.a_2.a(-4561081513713L))
        // Runs before the equality check below, so an interstitial can still show or load even
        // when the requested fragment is already current. If none is ready, it only starts a load,
        // so the navigation proceeds without an ad.
        if (displaySplash) {
            val dismissListener: InterstitialDismissListener = object : InterstitialDismissListener {
                override fun onInterstitialAdDismissed() {
                }
            }

            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial("DefaultInterstitial")
                IronSource.setInterstitialListener(InterstitialListenerAdapter(dismissListener))
            } else {
                IronSource.loadInterstitial()
            }
        }
        // Compares instances, and callers mostly pass new instances, so this mostly prevents
        // re-showing the same restored or looked-up fragment.
        if (currentFragment == fragment) {
            return
        }
        currentFragment = fragment

        binding.toolbar.title = getString(fragment.titleRes())

        // Only the home screen keeps the side pane; the side fragment is hidden rather than
        // removed so it survives returning home.
        if(DeviceConfig.isTwoPane){
            if (currentFragment is MainFragment) {
                // Show fragment_side view
                    binding.fragmentSide?.visibility = View.VISIBLE
                    binding.guidelineMiddle?.visibility = View.VISIBLE
                    setGuidelinePercent(0.4f)
            } else {
                // Hide fragment if it is not MainFragment, do not remove
                    binding.fragmentSide?.visibility = View.GONE
                    binding.guidelineMiddle?.visibility = View.GONE
                setGuidelinePercent(0f)
            }

        }
        // Tags with the fragment's toString so it can be found again by tag.
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.fragment_container, currentFragment as Fragment,
                currentFragment.toString()
            )
            commit()
        }
    }

    /**
     * Set by each drawer choice in onNavigationItemSelected and passed on as displaySplash;
     * servers, settings and notifications set it true, the rest false.
     */
    private var adOnNextNavigation: Boolean = false
    /**
     * Keeps trying until one fetch-and-store succeeds: success returns from inside withContext,
     * while any failure, including an unsuccessful response or empty body, is logged and retried
     * after a 20 second delay. The loop ends only on success or when the launching scope is
     * cancelled.
     */
    private suspend fun loadServersFromServer() {
        try {
            val response = AppClient.getService(this).getServers()
            val servers = response.body()
            if (!response.isSuccessful || servers == null) {
                throw Exception(gd.a_2.a(-3092202698481L))
            }
            // Replaces the stored list rather than merging: the table is cleared and then filled
            // with this response's servers, all on the IO dispatcher.
            return withContext(Dispatchers.IO) {
                val dao = AppDB.getInstance(this@MainActivity).settingsDao()
                dao.clear()
                dao.insertAll(servers)
                cf.e_2.t(this@MainActivity, servers)
            }
        } catch (e: Exception){
            fg.a_2.a.m(e)
            fg.a_2.a.a(gd.a_2.a(-3233936619249L))
        }
        // retry after 20 seconds
        delay(20 * 1000)
        loadServersFromServer()
    }

    /**
     * Maps a drawer item to a fragment; share and rate yield Unit instead, so they launch another
     * app and no navigation happens, but the drawer still closes. Unknown ids fall back to a new
     * MainFragment.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val fragment: Any = when (item.itemId) {
            R.id.nav_servers -> {
                adOnNextNavigation = true
                ServersFragment()
            }
            R.id.nav_settings -> {
                adOnNextNavigation = true
                SettingsFragment()
            }
            R.id.nav_allowed_apps -> {
                adOnNextNavigation = false
                AllowedAppsFragment()
            }
            R.id.nav_notifications -> {
                adOnNextNavigation = true
                NotificationsFragment()
            }
            R.id.nav_purchase -> {
                adOnNextNavigation = false
                PurchaseFragment()
            }
            R.id.nav_share -> {
                adOnNextNavigation = false
                // Without any app to handle ACTION_SEND, startActivity throws
                // ActivityNotFoundException and a toast is shown instead.
                try {
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message, packageName))
                        type = "text/plain"
                    }
                    startActivity(sendIntent)
                } catch (e: ActivityNotFoundException){
                    Toast.makeText(this, R.string.no_app_event, Toast.LENGTH_SHORT).show()
                }
                Unit
            }
            R.id.nav_rate -> {
                adOnNextNavigation = false
                // Tries the store app link first and falls back to the web page; a toast shows
                // only if neither can be opened.
                try {
                    val intent: Intent =
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=${packageName}")
                        )
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    try {
                        val intent: Intent = Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=${packageName}"
                            )
                        )
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(this, R.string.no_app_event, Toast.LENGTH_SHORT).show()
                    }
                }
                Unit
            }

            R.id.nav_terms -> {
                adOnNextNavigation = false
                // Terms and privacy reuse WebFragment and differ only in the value stored under
                // the same argument key.
                val argument = gd.a_2.a(-5944060983025L)
                WebFragment().apply {
                    arguments = Bundle().apply {
                        putString(gd.a_2.a(-5969830786801L), argument)
                    }
                }
            }
            R.id.nav_privacy -> {
                adOnNextNavigation = false
                val argument = gd.a_2.a(-5909701244657L)
                WebFragment().apply {
                    arguments = Bundle().apply {
                        putString(gd.a_2.a(-5969830786801L), argument)
                    }
                }
            }
            else -> MainFragment()
        }
        binding.drawer.closeDrawer(GravityCompat.START, true)
        // Example: choosing Settings sets the flag to true and passes a NavigationFragment, so
        // showFragment runs with displaySplash true; choosing Share passes Unit and skips it.
        if (fragment is NavigationFragment) {
            showFragment(fragment, adOnNextNavigation)
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For request code 63 a result other than RESULT_OK opens a dialog that cannot be
        // dismissed by back or outside touch; OK repeats the call on component with
        // UpdateRetryListener, and Cancel just closes it. Other request codes go to the base
        // class.
        if (requestCode == 63) {
            if (resultCode != RESULT_OK) {
                val retryUpdate: () -> Unit = {
                    component.a().a(q7.d_2.a, UpdateRetryListener(this))
                }
                AlertDialog.Builder(this)
                    .setTitle(R.string.update_required)
                    .setMessage(R.string.update_required_message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) {_, _ ->
                        retryUpdate()
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Closes an open drawer first; otherwise the home screen exits the activity and every other
     * screen returns home.
     */
    override fun onBackPressed() {
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
            binding.drawer.closeDrawer(GravityCompat.START, true)
        } else {
            // Only the allowed-apps screen reports its modified flag, so the home screen learns
            // whether the app selection changed; every other screen passes false.
            when (currentFragment) {
                is MainFragment -> finish()
                is AllowedAppsFragment ->
                    showMainFragment(null, (currentFragment as AllowedAppsFragment).appsState.modified)
                else -> showMainFragment(null, false)
            }
        }
    }

    /**
     * Reads the count from serverDao on the IO dispatcher and switches to Main before touching the
     * toolbar.
     */
    fun updateNotificationsCount(): Job {
        return lifecycleScope.launch (Dispatchers.IO) {
            val notificationsCount = AppDB.getInstance(this@MainActivity).serverDao().count()
            withContext(Dispatchers.Main){
                setNotificationsCount(notificationsCount)
            }
        }
    }
    /**
     * The action view must exist for menu_notifications, otherwise the non-null assertion throws.
     */
    fun setNotificationsCount(count: Int): Job {
        return lifecycleScope.launch (Dispatchers.Main) {
            binding.toolbar.menu.findItem(R.id.menu_notifications)
                .actionView!!.findViewById<TextView>(R.id.notifications_count).text = "$count"
        }
    }

    /**
     * Logs before super so the crash log records the start even if the base class setup fails.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        FirebaseCrashlytics.getInstance().log(gd.a_2.a(-1520244668145L))
        super.onCreate(savedInstanceState)
        // Launches from a notification skip the server refresh.
        val fromNotification: Boolean = intent.getBooleanExtra(gd.a_2.a(-1614733948657L), false)
        if (!fromNotification) {
            // Tied to lifecycleScope, so the retry loop in loadServersFromServer is cancelled when
            // the activity is destroyed.
            lifecycleScope.launch(Dispatchers.Default) {
                loadServersFromServer()
            }
        }

        // handle toolbar and side navigation
        binding.toolbar.inflateMenu(R.menu.options_menu)
        binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_menu_24)
        binding.toolbar.setOnMenuItemClickListener(this)
        binding.toolbar.setNavigationOnClickListener{
            binding.drawer.openDrawer(GravityCompat.START)
        }
        val notification = binding.toolbar.menu.findItem(R.id.menu_notifications)
        // Menu items with a custom action view receive their clicks through that view, so each
        // click is forwarded to onMenuItemClick by hand.
        notification.actionView!!.setOnClickListener {
            onMenuItemClick(notification)
        }

        val menuQureka = binding.toolbar.menu.findItem(R.id.menu_qureka)
        menuQureka.actionView!!.setOnClickListener {
            onMenuItemClick(menuQureka)
        }

        val menuVip = binding.toolbar.menu.findItem(R.id.menu_vip)
        menuVip.actionView!!.setOnClickListener {
            onMenuItemClick(menuVip)
        }
        AdsManager.getInstance().initAds(this) // will load ad

        // Passing null instead of the toolbar means the toggle draws no icon; the toolbar's own
        // navigation icon and listener open the drawer.
        ActionBarDrawerToggle(
            this,
            binding.drawer,
            null,
            R.string.open_drawer,
            R.string.close_drawer
        )
            .also { binding.drawer.addDrawerListener(it) }
            .apply { syncState() }


        binding.navView.apply {
            setCheckedItem(R.id.nav_home)
            setNavigationItemSelectedListener(this@MainActivity)
            // Header index 0 assumes the navigation view has at least one header layout.
            getHeaderView(0)
                .findViewById<TextView>(R.id.version)
                .text = getString(R.string.version_1_s, gd.a_2.a(-1657683621617L))

            // set server icon color
            val server = binding.navView.menu.findItem(R.id.nav_servers)

            val icon = IconicsDrawable(this@MainActivity, FontAwesome.Icon.faw_server).apply {
                colorInt = ResourcesCompat.getColor(
                    this@MainActivity.resources,
                    R.color.primary,
                    this@MainActivity.theme
                )
                sizeDp = 24
            }
            server.icon = icon

        }

        // A fresh start builds the home screen; a recreation restores whatever fragment
        // onSaveInstanceState stored under the same key.
        if (savedInstanceState == null) {
            fg.a_2.a.a(gd.a_2.a(-1687748392689L))
            showHomeFragment(null)
            // When the intent carries this action, the notifications screen is shown on top of
            // home without an ad, and the matching system notification is dismissed.
            val extraClickAction = intent?.action == gd.a_2.a(-1777942705905L)
            if (extraClickAction) {
                // The long extra defaults to -1 and is narrowed to Int to match the notification
                // id.
                val nID = intent.getLongExtra(
                    gd.a_2.a(-1885316888305L),
                    -1L
                ).toInt()
                showFragment(NotificationsFragment(), false)
                NotificationManagerCompat.from(this).cancel(nID)
            }
        } else {
            // Because currentFragment is still its initial unadded instance here, the equality
            // check in showFragment passes and the restored fragment is placed in the container.
            val restoredFragment = supportFragmentManager
                .getFragment(savedInstanceState, gd.a_2.a(-5471614580465L)) as NavigationFragment
            fg.a_2.a.a("${gd.a_2.a(-2370648192753L)}${restoredFragment.logName()}")
            showFragment(restoredFragment, false)
        }

    }

    override fun onDestroy() {
        fg.a_2.a.a(gd.a_2.a(-5536039089905L))
        AdsManager.getInstance()
        super.onDestroy()
    }

    /**
     * Returns false for any id not listed, which includes a null item, so the click is reported as
     * not handled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_purchase -> showFragment(PurchaseFragment(), false)
            R.id.menu_notifications -> showFragment(NotificationsFragment(), true)
             R.id.menu_vip -> {
                 Toast.makeText(this, R.string.thank_you, Toast.LENGTH_SHORT).show()
             }
            R.id.menu_qureka -> {
                val uri = Uri.parse(gd.a_2.a(-2447957604081L))
                val intent = Intent(gd.a_2.a(-2568216688369L), uri)
                // The link opens in its own task and document, and NO_HISTORY keeps it from
                // staying in the back stack once left.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                )
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    Log.e(gd.a_2.a(-2684180805361L), "${gd.a_2.a(-2722835511025L)}${e.message}")
                    // If the first intent fails, a second intent with a different action and
                    // address is tried; if that fails too, the error is only printed.
                    try {
                        val almostThereIntent = Intent(
                            gd.a_2.a(-2795849955057L),
                            Uri.parse(gd.a_2.a(-2911814072049L))
                        )
                        startActivity(almostThereIntent)
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                }

            }
            else -> return false
        }
        return true
    }

    /**
     * Pairs with the registration in onResume so broadcasts are not handled while the activity is
     * paused.
     */
    override fun onPause() {
        super.onPause()
        fg.a_2.a.a(gd.a_2.a(-5201031640817L))
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
            notificationsReceiver
        )


    }

    /**
     * Premium users, purchasers and two-pane devices return here, so they get no receiver, no
     * badge refresh and no call on component.
     */
    override fun onResume() {
        super.onResume()
        if (UserState.isPremium()
            || BillingClientManager.getInstance().isPurchased || DeviceConfig.isTwoPane
            ) {
            return
        }
        AdsManager.getInstance()

        val intentFilter = IntentFilter()

        intentFilter.addAction(gd.a_2.a(-5072182621937L))
        LocalBroadcastManager.getInstance(this).registerReceiver(
            notificationsReceiver, intentFilter
        )

        // Refreshes the badge once on resume, because broadcasts sent while paused were not
        // received.
        updateNotificationsCount()
        component.a().a(q7.d_2.a, UpdateCheckListener(this, 0))
    }

    /**
     * The fragment must be added to the manager for putFragment to store it; onCreate reads it
     * back with the same key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fg.a_2.a.a(gd.a_2.a(-5329880659697L))
        val key = gd.a_2.a(-5471614580465L)
        supportFragmentManager.putFragment(outState, key, currentFragment as Fragment)
    }

    override fun onStart() {
        super.onStart()
        if (!UserState.isPremium() && !BillingClientManager.getInstance().isPurchased && !DeviceConfig.isTwoPane) {
        }
    }

    /**
     * Refreshes the badge and, only when the notifications screen is the current fragment, also
     * its list.
     */
    private val notificationsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            fg.a_2.a.a(gd.a_2.a(-240344413937L))
            if (intent?.action == gd.a_2.a(-5072182621937L)) {
                updateNotificationsCount()
                (currentFragment as? NotificationsFragment)?.updateNotifications()
            }

        }
    }

    /**
     * Reuses an existing home fragment found by tag, or builds one through showHomeFragment when
     * none exists.
     */
    fun showMainFragment(args: Bundle? = null, appsChanged: Boolean = false) {
        val mainFragment = supportFragmentManager.findFragmentByTag(gd.a_2.a(-45762702784241L)) as MainFragment?
        fg.a_2.a.a("${gd.a_2.a(-4011325699825L)}${mainFragment?.arguments}")
        if (mainFragment == null) {
            showHomeFragment(args)
        } else {
            // The caller's bundle is reused when given, so the apps-changed flag is written into
            // it; for example, back from allowed apps with modified true stores true.
            val arguments = args ?: Bundle()
            arguments.putBoolean(gd.a_2.a(-47884416628465L), appsChanged)
            mainFragment.arguments = arguments
            // In two-pane mode, when home is already current, the new arguments are applied in
            // place instead of running a transaction.
            if (DeviceConfig.isTwoPane) {
                val current = currentFragment
                if (current is MainFragment) {
                    current.applyArguments()
                    return
                }
            }
            showFragment(mainFragment, false)
        }
    }

    /**
     * Uses add rather than replace, so it expects an empty container; it also sets currentFragment
     * and the title before the commit.
     */
    fun showHomeFragment(args: Bundle?){
        fg.a_2.a.a(gd.a_2.a(-4196009293553L))
        supportFragmentManager
            .let { fm ->
                fm.beginTransaction().apply {
                    currentFragment = MainFragment().apply {
                        arguments = args
                    }

                    binding.toolbar.title = getString(currentFragment.titleRes())

                    add(
                        R.id.fragment_container,
                        currentFragment as Fragment,
                        currentFragment.toString()
                    )
                    // The side ServersFragment is created only here and is later found by the same
                    // tag in refreshCurrentFragment.
                    if (DeviceConfig.isTwoPane)
                        add(R.id.fragment_side, ServersFragment() as Fragment, gd.a_2.a(-4440822429425L))


                    // Places the transaction on the back stack, so popping it removes the home
                    // screen and, in two-pane mode, the side list too.
                    addToBackStack(null)
                }
            }.commit()

    }

    /**
     * Supplies the binding that the binding getter casts back to ActivityMainBinding.
     */
    override fun inflateBinding(): ViewBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Acts only on the home fragment found by tag; without it nothing happens.
     */
    override fun destroyNativeAd(){
        fg.a_2.a.a(gd.a_2.a(-3697793087217L))
        val mainFrag = supportFragmentManager.findFragmentByTag(gd.a_2.a(-45762702784241L)) as MainFragment?
        mainFrag?.apply {
            (requireBinding() as FragmentMainBinding).templateView?.let {
                f7.d_2.h(it)
            }
            // Any exception from destroying the ad is ignored, so the cleanup never stops the
            // caller.
            try {
                (requireBinding() as FragmentMainBinding).templateView?.destroyNativeAd()
            }catch (e: Exception){

            }
        }
    }

    /**
     * Only the VIP item follows the argument; the purchase entries in the toolbar and drawer are
     * always hidden.
     */
    override fun setVipMenuVisible(visible: Boolean) {
        fg.a_2.a.a(gd.a_2.a(-5746492487409L))
        binding.apply {
            toolbar.menu.findItem(R.id.menu_vip).isVisible = visible
            toolbar.menu.findItem(R.id.menu_purchase).isVisible = false
            navView.menu.findItem(R.id.nav_purchase).isVisible = false
        }

    }

    /**
     * Same as setVipMenuVisible(false): all three purchase-related entries are hidden.
     */
    override fun hideVipMenu(){
        fg.a_2.a.a(gd.a_2.a(-5634823337713L))
        binding.apply {
            toolbar.menu.findItem(R.id.menu_vip).isVisible = false
            toolbar.menu.findItem(R.id.menu_purchase).isVisible = false
            navView.menu.findItem(R.id.nav_purchase).isVisible = false
        }

    }

}
