/*
 * Runs the main VPN screen. While resumed, it binds to VPNService and registers itself as the
 * state, byte-count, credential, status and time-left listener, then mirrors those callbacks in
 * its views as the disconnected state, the connecting animation, traffic totals or remaining time.
 * Taps on the connect controls go through toggleConnection. That method either disconnects, or
 * passes the network and preference checks and an optional interstitial ad, asks for VPN
 * permission and starts the service in onVpnPermissionResult. selectedServer holds the target
 * server; saved state, the database and arguments can each replace it. Registrations made in
 * onResume and onServiceConnected are undone in onPause, so each resume starts from a clean set of
 * listeners.
 */
package app.main

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import app.ads.AdCallback
import app.ads.InterstitialAdListener
import app.base.AppFlags
import app.base.BaseFragment
import app.common.TimeLeft
import app.databinding.FragmentMainBinding
import app.databinding.InfoLayoutBinding
import app.extensions.gone
import app.extensions.humanReadableByteCount
import app.utils.ActionClickListener
import app.utils.AppPreferences
import app.utils.ConnectionHelper
import app.utils.OpenSettingsClickListener
import app.utils.PremiumManager
import app.vpn.ConnectionStatus
import app.vpn.ManagementEvents
import app.vpn.VpnProfile
import app.vpn.VpnStatus

import com.eldevan.freevpn.R
import com.eldevan.freevpn.activities.MainActivity
import com.eldevan.freevpn.data.db.AppDB
import com.eldevan.freevpn.data.models.Server
import com.eldevan.freevpn.services.VPNService
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.play.core.review.ReviewManagerFactory
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Locale

import kotlin.math.max

/**
 * Implements the listener interfaces so the fragment itself can be handed to VPNService and
 * VpnStatus. Callbacks that touch views hop to the main thread first, through runOnUiThread or a
 * Main-dispatcher coroutine.
 */
class MainFragment :
    BaseFragment<FragmentMainBinding>(),
    VPNService.TimeLeftListener,
    VpnStatus.StateListener,
    ManagementEvents.CredentialsListener,
    ManagementEvents.StatusListener,
    VpnStatus.ByteCountListener {

    /**
     * Stays null until onServiceConnected assigns it. For that reason most uses go through ?. and
     * quietly do nothing before binding completes.
     */
    private var vpnService: VPNService? = null
    /**
     * Lets onPause unbind only what onResume bound. Calling unbindService for a connection that is
     * not bound throws IllegalArgumentException.
     */
    private var serviceBound = false
    /**
     * Serves as the tag for the banner log lines and is also the string that getTitle returns.
     */
    private val logTag = gd.a_2.a(-45762702784241L)
    /**
     * Starts as Server.auto(). onCreate may replace it from saved state, onViewCreated from saved
     * state or the database, and refreshServerInfo from a Server argument. Its id is what
     * onVpnPermissionResult sends to the service.
     */
    private var selectedServer = Server.auto()

    /**
     * Keeps the current banner so onResume can destroy it before loadBannerAd creates a
     * replacement.
     */
    private var bannerLayout: IronSourceBannerLayout? = null
    private var bannerContainer: LinearLayout? = null


    /**
     * Lazy because requireContext only works once the fragment is attached. It is first touched
     * when a disconnect finishes its ad step.
     */
    private val reviewManager by lazy {
        ReviewManagerFactory.create(requireContext())
    }

    /**
     * Lazy for the same reason. Its first access happens on the IO dispatcher in onViewCreated, so
     * the database lookup stays off the main thread.
     */
    private val serverDaoLazy by lazy {
        AppDB.getInstance(requireContext()).serverDao()
    }

    /**
     * Shared by showConnectingState, which configures it as an endless reversing loop and starts
     * it, and showDisconnectedState, which ends it. Ending it fires ResetAnimationListener, which
     * replays it with zero duration so the view settles.
     */
    internal val connectAnimator = ValueAnimator.ofFloat(0f, 1f)


    private val vpnConnection = object : ServiceConnection {
        override fun onServiceConnected(
            name: ComponentName,
            binder: IBinder
        ) {
            // Assumes the service's binder is its LocalBinder. Any other binder type would throw
            // ClassCastException here.
            vpnService = (binder as VPNService.LocalBinder).service

            // Premium users never receive time-left updates, because the fragment is simply not
            // registered as the listener.
            if (!PremiumManager.getInstance().isPremium) {
                vpnService!!.timeLeftListener = this@MainFragment
            }
            vpnService!!.credentialsListener = this@MainFragment
            vpnService!!.statusListener = this@MainFragment

            //Install call back handlers
            VpnStatus.addStateListener(
                this@MainFragment
            )
            // Runs after the state listener is installed, so the traffic readout starts from the
            // current totals instead of waiting for the next byte-count event.
            observeVpnStatus()

        }

        // Reports the current traffic once and registers for further byte count updates
        private fun observeVpnStatus() {
            // onPause uses the same class-level lock, so adding and removing this fragment from
            // the listener list cannot interleave.
            synchronized(VpnStatus::class.java) {
                val lastDiff = VpnStatus.trafficHistory.getLastDiff(null)
                val inBytes = lastDiff.current.inBytes
                // A counter that went backwards is clamped to zero instead of producing a negative
                // rate. For example, current 100 with previous 500 gives max(0, -400) = 0.
                val diffIn = max(
                    0L,
                    inBytes - lastDiff.previous.inBytes
                )
                val diffOut = max(
                    0L,
                    lastDiff.current.outBytes - lastDiff.previous.outBytes
                )
                updateByteCount(
                    inBytes, lastDiff.current.outBytes,
                    diffIn, diffOut
                )
                // Binding happens again on every resume, while onPause removes only one entry. The
                // contains check keeps a second registration from outliving the pause.
                if (!VpnStatus.byteCountListener.contains(
                        this@MainFragment
                    )
                ) {
                    VpnStatus.byteCountListener.add(
                        this@MainFragment
                    )
                }
            }
        }

        // Android calls this only when the service's process is lost, not after unbindService.
        // Normal teardown of the listeners therefore happens in onPause.
        override fun onServiceDisconnected(name: ComponentName) {
            vpnService!!.timeLeftListener = null
            vpnService!!.credentialsListener = null
            vpnService!!.statusListener = null
            vpnService = null
        }
    }

    /**
     * Registered while the field initialises, because activity-result launchers must be registered
     * before the fragment reaches the started state.
     */
    private val vpnPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onVpnPermissionResult(result.resultCode)
        }

    /**
     * Builds the binding by hand. A required view that is absent throws a NullPointerException
     * naming its resource. An optional view stays null, which is why callers reach those views
     * through ?.
     */
    override fun createViewBinding(): FragmentMainBinding {
        val root = requireActivity().layoutInflater.inflate(R.layout.fragment_main, null, false)

        // Required views must be present, optional ones may be missing in some layout variants
        fun missingView(parent: View, id: Int) =
            NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))

        val bannerContainer: LinearLayout? = ViewBindings.findChildViewById(root, R.id.banner_container)
        val connect: AppCompatButton? = ViewBindings.findChildViewById(root, R.id.connect)
        val connectLayout: RelativeLayout = ViewBindings.findChildViewById(root, R.id.connectLayout)
            ?: throw missingView(root, R.id.connectLayout)
        val currentLocationLayout: CardView? = ViewBindings.findChildViewById(root, R.id.currentLocationLayout)
        val info: AppCompatImageButton? = ViewBindings.findChildViewById(root, R.id.info)
        val infoView: View = ViewBindings.findChildViewById(root, R.id.info_layout)
            ?: throw missingView(root, R.id.info_layout)
        // These lookups search inside the info card, not the root, so the ids only need to exist
        // in that sub-layout.
        val connectedDevices: TextView = ViewBindings.findChildViewById(infoView, R.id.connected_devices)
            ?: throw missingView(infoView, R.id.connected_devices)
        // The info card's root must be a CardView, or the cast throws. The same view fills both
        // the root slot and the infoLayout field of InfoLayoutBinding.
        val infoCard = infoView as CardView
        val dataDown: TextView = ViewBindings.findChildViewById(infoView, R.id.data_down)
            ?: throw missingView(infoView, R.id.data_down)
        val dataUp: TextView = ViewBindings.findChildViewById(infoView, R.id.data_up)
            ?: throw missingView(infoView, R.id.data_up)
        val newIp: TextView = ViewBindings.findChildViewById(infoView, R.id.new_ip)
            ?: throw missingView(infoView, R.id.new_ip)
        val originalIp: TextView = ViewBindings.findChildViewById(infoView, R.id.original_ip)
            ?: throw missingView(infoView, R.id.original_ip)
        // All arguments are positional, so their order must match the InfoLayoutBinding
        // constructor exactly. FragmentMainBinding below has the same rule and also receives
        // mainLayout twice.
        val infoLayout = InfoLayoutBinding(
            infoCard,
            connectedDevices,
            infoCard,
            dataDown,
            dataUp,
            newIp,
            originalIp
        )
        val ivStatusBackground: AppCompatImageView =
            ViewBindings.findChildViewById(root, R.id.ivStatusBackground)
                ?: throw missingView(root, R.id.ivStatusBackground)
        val ivStatusForeground: AppCompatImageView =
            ViewBindings.findChildViewById(root, R.id.ivStatusForeground)
                ?: throw missingView(root, R.id.ivStatusForeground)
        val locationArrow: AppCompatImageView? = ViewBindings.findChildViewById(root, R.id.locationArrow)
        val locationFlag: AppCompatImageView? = ViewBindings.findChildViewById(root, R.id.locationFlag)
        val locationSubtitle: TextView? = ViewBindings.findChildViewById(root, R.id.locationSubtitle)
        val locationTitle: TextView? = ViewBindings.findChildViewById(root, R.id.locationTitle)
        val mainLayout = root as ConstraintLayout
        val moreTime: AppCompatButton = ViewBindings.findChildViewById(root, R.id.moreTime)
            ?: throw missingView(root, R.id.moreTime)
        val nativeAdView: TemplateView? = ViewBindings.findChildViewById(root, R.id.nativeAdView)
        val timeLeft: TextView = ViewBindings.findChildViewById(root, R.id.timeLeft)
            ?: throw missingView(root, R.id.timeLeft)
        val timeLeftProgress: ProgressBar = ViewBindings.findChildViewById(root, R.id.timeLeftProgress)
            ?: throw missingView(root, R.id.timeLeftProgress)
        val topLinear: LinearLayout? = ViewBindings.findChildViewById(root, R.id.top_linear)
        val tvLog: TextView = ViewBindings.findChildViewById(root, R.id.tvLog)
            ?: throw missingView(root, R.id.tvLog)

        return FragmentMainBinding(
            mainLayout,
            bannerContainer,
            connect,
            connectLayout,
            currentLocationLayout,
            info,
            infoLayout,
            ivStatusBackground,
            ivStatusForeground,
            locationArrow,
            locationFlag,
            locationSubtitle,
            locationTitle,
            mainLayout,
            moreTime,
            nativeAdView,
            timeLeft,
            timeLeftProgress,
            topLinear,
            tvLog
        )
    }

    /**
     * Acts as one toggle for connect and disconnect. The last VpnStatus level and the service's
     * isConnecting flag decide which way it goes.
     */
    private fun toggleConnection() {
        fg.a_2.a.a(gd.a_2.a(-46686120752881L) + VpnStatus.lastLevel + ' ' + (vpnService?.isConnecting))
        // Only AUTH_FAILED or DISCONNECTED with no connect in progress starts a connection. Every
        // other level, and a pending connect, leads to disconnectVpn. A null vpnService counts as
        // not connecting.
        val level = VpnStatus.lastLevel
        if ((level == ConnectionStatus.LEVEL_AUTH_FAILED
                    || level == ConnectionStatus.LEVEL_DISCONNECTED)
            && vpnService?.isConnecting != true
        ) {
            // Free users may only connect while this flag is set
            if (!PremiumManager.getInstance().isPremium &&
                !(AppPreferences.getPreferences().getBoolean(AppPreferences.KEY_CONNECT_ENABLED, false))
            ) {
                throw RuntimeException()
            }

            val context = requireContext()
            // Any exception while reading the network state counts as offline, so the attempt ends
            // at the toast instead of propagating.
            val networkAvailable = try {
                val manager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
                val info = manager?.activeNetworkInfo
                info != null && info.isAvailable && info.isConnected
            } catch (e: Exception) {
                false
            }

            if (!networkAvailable) {
                fg.a_2.a.a(gd.a_2.a(-47034013103857L))
                Toast.makeText(
                    requireContext(),
                    R.string.log_no_internet,
                    Toast.LENGTH_SHORT
                )
                    .show()
                return
            }

            // The first tap only clears the first-connect flag
            if (AppPreferences.getPreferences().getBoolean(AppPreferences.KEY_FIRST_CONNECT, true)) {
                // On the very first tap the flag is only cleared and nothing connects. The next
                // tap takes the else branch.
                AppPreferences.getPreferences().edit()
                    .putBoolean(AppPreferences.KEY_FIRST_CONNECT, false)
                    .apply()

            }

            else {
                // Holds the actual connect steps. It runs after the interstitial closes, or at
                // once when no ad is ready.
                val request = object : AdCallback {
                    override fun onComplete() {
                        // Starts the connecting animation before any permission dialog, so the
                        // user sees progress right away.
                        showConnectingState(0)
                        val intent = VpnService
                            .prepare(requireContext())
                        // prepare returns null when VPN permission is already granted and an
                        // intent otherwise. The launcher delivers the dialog's outcome to
                        // onVpnPermissionResult.
                        if (intent != null) vpnPermissionLauncher.launch(intent)

                        // With a pending dialog, VpnStatus is set to waiting for user input.
                        // Without one, the code goes straight to the RESULT_OK path.
                        when (intent != null) {
                            true -> VpnStatus.updateStateString(
                                gd.a_2.a(-43679643645681L),
                                gd.a_2.a(-43765542991601L),
                                R.string.state_user_vpn_permission,
                                ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT
                            )

                            else -> onVpnPermissionResult(RESULT_OK)
                        }
                    }
                }

                // When no ad is ready, the connection proceeds immediately and an interstitial is
                // loaded for a later tap.
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial("DefaultInterstitial")
                    IronSource.setInterstitialListener(InterstitialAdListener(request))
                } else {
                    request.onComplete()
                    IronSource.loadInterstitial()
                }
            }
        } else {
            disconnectVpn()
        }
    }

    /**
     * Stops the VPN and resets the UI first. Only afterwards does it show an optional interstitial
     * and then request the in-app review flow.
     */
    private fun disconnectVpn() {
        fg.a_2.a.a(gd.a_2.a(-46767725131505L))
        disconnectVpnInternal()

        val reviewRequest = object : AdCallback {
            override fun onComplete() {
                // The review flow's completion goes to ReviewRequestListener, which receives this
                // fragment.
                reviewManager.requestReviewFlow()
                    .addOnCompleteListener(
                        ReviewRequestListener(
                            this@MainFragment
                        )
                    )
            }
        }


        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial("DefaultInterstitial")
            IronSource.setInterstitialListener(InterstitialAdListener(reviewRequest))
        } else {
            reviewRequest.onComplete()
            IronSource.loadInterstitial()
        }
    }

    /**
     * isConnecting is cleared first because showDisconnectedState returns early while it is true.
     * Without this the UI would keep showing the connecting state.
     */
    private fun disconnectVpnInternal() {
        vpnService?.isConnecting = false

        showDisconnectedState()
        try {
            // A RemoteException from stopping is caught, so the UI stays in the disconnected state
            // already drawn.
            vpnService?.stopVpn()
        } catch (e: RemoteException) {
            fg.a_2.a.c(e)
        }
    }

    /**
     * Besides hiding the card, swaps the info button's icon and description to the closed
     * variants.
     */
    private fun hideInfoCard() {
        createdBinding().infoLayout.infoLayout.gone()

        createdBinding().info?.setImageResource(R.drawable.ic_baseline_error_24)
        createdBinding().info?.contentDescription = getString(R.string.close_info_description)
    }

    /**
     * Called from both onViewCreated and onResume. It empties the container and puts a freshly
     * created banner at index 0, filling the width.
     */
    fun loadBannerAd(activity: Activity, container: LinearLayout) {
        IronSource.init(activity, gd.a_2.a(-50809289357041L), IronSource.AD_UNIT.BANNER)

        container.removeAllViews()
        bannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER)
        val layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        container.addView(bannerLayout, 0, layoutParams)

        val banner = bannerLayout
        if (banner != null) {
            banner.setBannerListener(object : BannerListener {
                override fun onBannerAdLoaded() {
                    Log.e(logTag, gd.a_2.a(-43864327239409L))
                }

                override fun onBannerAdLoadFailed(error: IronSourceError) {
                    Log.e(
                        logTag,
                        gd.a_2.a(-44027535996657L) + error.errorMessage
                    )
                    // The failure callback may arrive off the UI thread, so removing the empty
                    // banner is posted to the activity's UI thread.
                    activity.runOnUiThread { container.removeAllViews() }
                }

                override fun onBannerAdClicked() {
                    // called after banner is clicked
                }

                override fun onBannerAdScreenPresented() {
                    // called after banner screen is presented
                }

                override fun onBannerAdScreenDismissed() {
                    // called after banner screen is dismissed
                }

                override fun onBannerAdLeftApplication() {
                    // called after user left the application
                }
            })

            IronSource.loadBanner(bannerLayout)

        }
    }

    /**
     * Handles the result of the VPN permission request.
     * With [RESULT_OK] the [VPNService] is started for the selected server.
     * With [RESULT_CANCELED] the cancellation is reported and a warning about always-on VPN is shown.
     */
    private fun onVpnPermissionResult(result: Int) {
        // Result codes other than OK and CANCELED fall through and do nothing.
        when (result) {
            RESULT_OK -> {
                val context = requireContext()

                val server = selectedServer

                // Skips starting when a VPN is already active, so a repeated OK result does not
                // launch the service a second time.
                if (!VpnStatus.isVPNActive()) {
                    fg.a_2.a.a(gd.a_2.a(-46290983761649L))
                    val intent = Intent(context, VPNService::class.java)
                    intent.action = gd.a_2.a(-46355408271089L)
                    // Passes the id of the selected server as an extra, taken from the server
                    // captured just above.
                    intent.putExtra(gd.a_2.a(-46398357944049L), server.id)
                    try {
                        // On API 26 and above, a service started this way must run in the
                        // foreground, so startForegroundService is used there. Start failures are
                        // only printed and leave the UI in the connecting state.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            context.startForegroundService(intent)
                        } else {
                            context.startService(intent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            // A cancelled permission dialog sets the level to DISCONNECTED, so the next tap on
            // connect tries again.
            RESULT_CANCELED -> {
                VpnStatus.updateStateString(
                    gd.a_2.a(-46479962322673L),
                    gd.a_2.a(-46608811341553L),
                    R.string.state_user_vpn_permission_cancelled,
                    ConnectionStatus.LEVEL_DISCONNECTED
                )

                // On API 24 and above, also shows a dialog that cannot be dismissed by tapping
                // outside it, offering to open the system settings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val context = requireContext()
                    val builder = AlertDialog.Builder(context)

                    builder
                        .setMessage(R.string.nought_alwayson_warning)
                        .setPositiveButton(
                            R.string.open_settings,
                            OpenSettingsClickListener(context)
                        )
                        .setNegativeButton(android.R.string.cancel, null)
                        .setCancelable(false)
                        .show()

                }
            }
        }
    }

    /**
     * Applies a Server argument when one is present. It then redraws the flag, title and subtitle
     * from selectedServer, and may offer to disconnect an active VPN.
     */
    private fun refreshServerInfo() {
        val server = arguments?.get(gd.a_2.a(-47811402184433L)) as Server?
        if (server != null) {
            selectedServer = server
        }

        createdBinding().locationFlag?.setImageDrawable(
            getDrawableCompat(R.drawable.baseline_flag_24)?.let { drawable ->
                selectedServer.getFlagDrawable(
                    requireContext(),
                    drawable
                )
            }
        )

        createdBinding().locationTitle?.text =
            selectedServer.getLocationName(requireContext())
        val city = selectedServer.city
        // A blank city hides the subtitle instead of leaving an empty line. For example, "" or "
        // " both count as blank.
        if (city.isBlank()) {
            createdBinding().locationSubtitle?.visibility = View.GONE
        } else {
            createdBinding().locationSubtitle?.visibility = View.VISIBLE
            createdBinding().locationSubtitle?.text = city
        }

        val disconnectVPN = fun() {
            disconnectVpnInternal()
        }

        if (VpnStatus.isVPNActive()) {
            // The flag is removed before the dialog appears, so applying the arguments again shows
            // the dialog only once.
            if (arguments?.getBoolean(gd.a_2.a(-47884416628465L), false) == true) {
                arguments?.remove(gd.a_2.a(-47884416628465L))


                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.disconnect_alert_title)
                    .setMessage(R.string.apps_using_change_disconnect_alert_message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, ActionClickListener(disconnectVPN))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
        }
    }

    /**
     * Repaints every status view for the idle state. While a connect is in progress it leaves the
     * UI alone; disconnectVpnInternal clears that flag beforehand.
     */
    internal fun showDisconnectedState() {
        if (true == vpnService?.isConnecting)
            return

        // Ending the endless animator triggers ResetAnimationListener, which replays it instantly
        // to its end state.
        connectAnimator.end()

        createdBinding().tvLog.setTextColor(getColorCompat(android.R.color.tab_indicator_text))
        createdBinding().tvLog.setText(R.string.not_connected)
        createdBinding().tvLog.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)

        createdBinding().info?.let {
            it.gone()
        }
        // Once the user has closed the card, it is only hidden. Otherwise hideInfoCard also resets
        // the info button's icon and description.
        if (AppFlags.infoCardClosed) {
            createdBinding().infoLayout.infoLayout.gone()
        } else {
            hideInfoCard()
        }

        createdBinding().timeLeftProgress.gone()
        createdBinding().moreTime.gone()
        createdBinding().timeLeft.gone()

        createdBinding().connect?.setText(R.string.connect)
        createdBinding().ivStatusBackground.background = getDrawableCompat(R.drawable.circle_background)

        val notConnectedDescription = getString(R.string.not_connected)
        createdBinding().ivStatusBackground.contentDescription = notConnectedDescription
        createdBinding().ivStatusForeground.contentDescription = notConnectedDescription
        // Tints the status circle back to the background colour that the connecting animation had
        // been changing.
        val status = DrawableCompat.wrap(createdBinding().ivStatusForeground.background)
        status.setTint(getColorCompat(R.color.background))

    }

    /**
     * A retry of 0 shows the plain connecting text. Any other value shows the count against
     * AppPreferences.getMaxRetries(), for example 2 of 5.
     */
    internal fun showConnectingState(retry: Int) {
        connectAnimator.duration = 1000
        connectAnimator.repeatMode = ValueAnimator.REVERSE
        connectAnimator.repeatCount = ValueAnimator.INFINITE

        // Three HSV buffers: a scratch array for the current colour, plus the background and
        // primary colours, all passed to ColorAnimationListener.
        val statusColor = FloatArray(3)
        val statusBackgroundColor = FloatArray(3)
        val statusForegroundColor = FloatArray(3)
        Color.colorToHSV(ContextCompat.getColor(requireContext(), R.color.background), statusBackgroundColor)
        Color.colorToHSV(ContextCompat.getColor(requireContext(), R.color.primary), statusForegroundColor)

        val connectingDescription = if (retry == 0) {
            getString(R.string.connecting)
        } else {
            getString(R.string.retrying_count, retry, AppPreferences.getMaxRetries())
        }.also {
            createdBinding().tvLog.text = it
            createdBinding().ivStatusForeground.contentDescription = it
        }

        createdBinding().connect?.setText(R.string.connecting)

        val drawable = DrawableCompat.wrap(createdBinding().ivStatusForeground.background)

        connectAnimator.addUpdateListener(

            ColorAnimationListener(
                statusColor,
                statusBackgroundColor,
                statusForegroundColor,
                drawable
            )
        )
        connectAnimator.addListener(
            ResetAnimationListener()
        )
        connectAnimator.start()
    }

    /**
     * Works from milliseconds. With remaining 3,725,000 and total 7,200,000, progress is 51,
     * seconds 3725 % 60 = 5, minutes 62 % 60 = 2 and hours 1, giving 01:02:05. Hours are not
     * wrapped.
     */
    override fun updateTimeLeft(timeLeft: TimeLeft) {
        // Service callbacks can arrive after the fragment detaches. Both the binding and getString
        // need it attached.
        if (isAdded) {
            val percentage = (timeLeft.remaining.toFloat() / timeLeft.total * 100).toInt()
            createdBinding().timeLeftProgress.progress = percentage
            val timeLeftSeconds = (timeLeft.remaining / 1000) % 60
            val timeLeftMinutes = ((timeLeft.remaining / 1000) / 60) % 60
            val timeLeftHours = (((timeLeft.remaining / 1000) / 60) / 60)
            val timeLeftFormatted =
                String.format(
                    Locale.getDefault(), "%02d:%02d:%02d",
                    timeLeftHours, timeLeftMinutes, timeLeftSeconds
                )
            createdBinding().timeLeft.text = getString(R.string.time_left, timeLeftFormatted)
        }
    }

    /**
     * Forwards the service's retry count so the connecting text shows which attempt is running.
     */
    override fun onStatusCode(retry: Int) {
        (baseActivity as MainActivity?)?.runOnUiThread {
            showConnectingState(retry)
        }
    }

    override fun getTitle(): String = logTag

    override fun getTitleResId(): Int = R.string.app_name

    /**
     * Applying arguments re-runs refreshServerInfo, so a new Server argument replaces
     * selectedServer.
     */
    override fun applyArguments() = refreshServerInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance that stays off screen saves this server again, not Server.auto().
        savedInstanceState?.let { selectedServer = it.getSerializable(gd.a_2.a(-47635308525297L)) as Server }
    }

    /**
     * Uses the same key that onCreate and onViewCreated read back.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        bundle.putSerializable(gd.a_2.a(-47635308525297L), selectedServer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        bannerContainer = view.findViewById<LinearLayout>(R.id.banner_container)

        // Assumes the layout contains banner_container, because the banner is loaded into it with
        // !!.
        loadBannerAd(requireActivity(), bannerContainer!!)

        // The connect layout, the connect button and the more-time button all share one toggle.
        // Tapping the location card always disconnects.
        createdBinding().connectLayout.setOnClickListener { toggleConnection() }
        createdBinding().connect?.setOnClickListener { toggleConnection() }
        createdBinding().currentLocationLayout?.setOnClickListener {
            disconnectVpn()
        }
        // AppFlags.infoCardClosed records the choice, so later disconnected states hide the card
        // without touching the button.
        createdBinding().info?.setOnClickListener { AppFlags.infoCardClosed = true; hideInfoCard() }

        createdBinding().moreTime.setOnClickListener {
            toggleConnection()
        }



        // Reads the saved server, or looks up the stored server id on the IO dispatcher. The id
        // defaults to Server.AUTO_ID, and Server.auto() is used when the database has no match.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            selectedServer = if (savedInstanceState != null) {
                savedInstanceState.getSerializable(gd.a_2.a(-47635308525297L)) as Server
            } else {
                serverDaoLazy.getServerById(
                    AppPreferences.getPreferences().getInt(
                        AppPreferences.KEY_SERVER_ID,
                        Server.AUTO_ID
                    )
                ) ?: Server.auto()
            }

            // Views may only change on the main thread. refreshServerInfo then lets a Server
            // argument override what was just loaded.
            withContext(Dispatchers.Main) {
                refreshServerInfo()
            }
        }


    }

    /**
     * Shows the running totals only. Each value is formatted by humanReadableByteCount before
     * being put into the data_down and data_up strings.
     */
    override fun updateByteCount(inBytes: Long, outBytes: Long, diffIn: Long, diffOut: Long) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            createdBinding().infoLayout.dataDown.text =
                getString(R.string.data_down, humanReadableByteCount(inBytes, false, resources))
            createdBinding().infoLayout.dataUp.text =
                getString(R.string.data_up, humanReadableByteCount(outBytes, false, resources))
        }

    }

    override fun onVpnStopped() {
        (baseActivity as MainActivity?)?.runOnUiThread {
            showDisconnectedState()
        }
    }

    /**
     * Only the state string goes on to StateUpdateRunnable, together with this fragment and 0. The
     * isAdded check drops updates after detach.
     */
    override fun onVpnStateChanged(
        state: String?,
        logMessage: String?,
        localizedResId: Int,
        level: ConnectionStatus,
        intent: Intent?
    ) {
        if (isAdded) {
            (baseActivity as MainActivity?)?.runOnUiThread(
                StateUpdateRunnable(state, this, 0)
            )
        }

    }

    /**
     * Binds on every resume. BIND_AUTO_CREATE creates the service if it is not running, and
     * onServiceConnected then installs the listeners.
     */
    override fun onResume() {
        super.onResume()
        val serviceIntent = Intent(requireContext(), VPNService::class.java)
        requireContext().bindService(serviceIntent, vpnConnection, Context.BIND_AUTO_CREATE)
        serviceBound = true
        val level = VpnStatus.lastLevel
        if (level == ConnectionStatus.LEVEL_AUTH_FAILED
            || level == ConnectionStatus.LEVEL_DISCONNECTED
        ) {
            // When idle, ConnectionHelper.refresh runs on the IO dispatcher, off the main thread.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                ConnectionHelper.refresh(requireContext())
            }
        }
        // Destroys the previous banner before loadBannerAd clears the container and creates a new
        // one.
        bannerLayout?.let {
            IronSource.destroyBanner(it)
        }

        loadBannerAd(requireActivity(), createdBinding().bannerContainer!!)

        IronSource.onResume(requireActivity())

    }

    /**
     * Reverses everything onResume and onServiceConnected set up, so a paused fragment is no
     * longer referenced by the service or VpnStatus.
     */
    override fun onPause() {
        super.onPause()

        IronSource.onPause(requireActivity())

        if (serviceBound) {
            requireContext().unbindService(vpnConnection)
            serviceBound = false
            // Unbinding calls no onServiceDisconnected, so the service's listeners let go of this
            // fragment here; onResume binds again, which sets them anew.
            vpnService?.timeLeftListener = null
            vpnService?.credentialsListener = null
            vpnService?.statusListener = null
        }

        // Removes the state listener under the same lock used elsewhere, even though it was added
        // through addStateListener.
        synchronized(VpnStatus::class.java) {
            VpnStatus.stateListener.remove(
                this
            )
        }
        synchronized(VpnStatus::class.java) {
            VpnStatus.byteCountListener.remove(
                this
            )
        }
    }
    /**
     * Builds a username and password dialog for the profile, pre-filled from preferences. OK hands
     * the fields, the save checkbox and the callback to CredentialsClickListener.
     */
    override fun onCredentialsRequested(
        profile: VpnProfile,
        creds: ManagementEvents.CredentialsCallback
    ) {
        if (!isAdded) return

        val passwordInput = EditText(requireContext())
        passwordInput.setSingleLine()
        passwordInput.inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_PASSWORD

        passwordInput.transformationMethod = PasswordTransformationMethod()

        val builder = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.pw_request_dialog_title, getString(R.string.password)))
            .setMessage(getString(R.string.pw_request_dialog_prompt, profile.mName))

        val view = layoutInflater.inflate(R.layout.userpass_layout, null, false)
        val usernameField = view.findViewById<EditText>(R.id.username)
        val passwordField = view.findViewById<EditText>(R.id.password)
        val saveCredentials = view.findViewById<CheckBox>(R.id.save_credentials)
        val showPassword = view.findViewById<CheckBox>(R.id.show_password)
        // Falls back to the default string from gd.a_2.a when nothing is stored. A second default
        // covers a null from getString.
        profile.mUsername = AppPreferences.getPreferences()
            .getString(AppPreferences.KEY_USERNAME, gd.a_2.a(-59287554799345L))
            ?: gd.a_2.a(-59291849766641L)
        profile.mPassword = AppPreferences.getPreferences()
            .getString(
                AppPreferences.KEY_PASSWORD,
                gd.a_2.a(-59296144733937L))
            ?: gd.a_2.a(-59300439701233L)

        usernameField.setText(profile.mUsername)
        passwordField.setText(profile.mPassword)
        // Checked whenever a username was stored, i.e. it differs from the default above.
        saveCredentials.isChecked =
            profile.mUsername.let { userName ->
            userName != gd.a_2.a(-59287554799345L)
        }

        // Toggling the checkbox lets ShowPasswordListener change how the password field displays
        // its text.
        showPassword.setOnCheckedChangeListener(ShowPasswordListener(passwordField))
        builder.setView(view)
        builder.setPositiveButton(
            android.R.string.ok,
            CredentialsClickListener(
                usernameField,
                passwordField,
                saveCredentials,
                creds
            )
        )
        // Cancel uses the shared CancelClickListener instance.
        builder.setNegativeButton(
            android.R.string.cancel,
            CancelClickListener.INSTANCE
        )

        (baseActivity as MainActivity?)?.runOnUiThread {
            // The request may arrive off the main thread, so the dialog is shown on the activity's
            // UI thread. Without an activity, nothing is shown.
            builder.show()
        }
    }
}
