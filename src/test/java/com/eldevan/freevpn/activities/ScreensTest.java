/*
 * Drives MainActivity's drawer, toolbar menu and back handling through direct calls on the
 * activity, then checks the fragment in fragment_container, the started intents, toasts and
 * dialogs through Robolectric shadows. start binds VPNService before building the activity, so
 * home finds the service. Most tests go through select: pick a drawer item, drain the main looper,
 * read the current fragment. tearDown resets static state that tests change (the store's paid
 * flag, f7.b_2.update and the AppDB singleton), since it would otherwise carry into the next test.
 */
package com.eldevan.freevpn.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import app.main.*;
import app.utils.*;
import billing.BillingClient;
import com.eldevan.freevpn.R;
import com.eldevan.freevpn.TestDatabase;
import com.eldevan.freevpn.services.VPNService;
import com.google.android.material.navigation.NavigationView;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import fragments.*;
import java.lang.reflect.Field;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import utils.UserState;

/** Drawer and toolbar items, the update check, the four screens and the banner. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ScreensTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ShadowActivity shadow;

    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the service's binder, so the activity's bindService call connects to this
        // service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VPNService.class),
                Robolectric.setupService(VPNService.class).onBind(new Intent()));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadow = shadowOf(activity);
    }

    @After
    public void tearDown() throws Exception {
        controller.destroy();
        BillingClient.setPaid(false);
        f7.b_2.update = null;
        TestDatabase.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the same path as a drawer tap: the item goes to onNavigationItemSelected, the looper
     * is drained so the fragment transaction commits, and the fragment now in fragment_container
     * is returned.
     */
    private Fragment select(int id) {
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        activity.onNavigationItemSelected(menu.findItem(id));
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private Toolbar toolbar() {
        return activity.findViewById(R.id.toolbar);
    }

    @Test
    public void drawerItemsOpenTheirScreensWithTheAdGateOnThoseThatAsk() {
        // An interstitial is ready when the test starts. Opening settings uses it, it is still not
        // ready for allowed apps, and the test expects one ready again after the servers screen.
        assertTrue(IronSource.isInterstitialReady());
        assertTrue(select(R.id.nav_settings) instanceof SettingsFragment);
        assertEquals(activity.getString(R.string.title_settings), toolbar().getTitle().toString());
        assertFalse(IronSource.isInterstitialReady());
        assertTrue(select(R.id.nav_allowed_apps) instanceof AllowedAppsFragment);
        assertFalse(IronSource.isInterstitialReady());
        assertTrue(select(R.id.nav_servers) instanceof ServersFragment);
        assertTrue(IronSource.isInterstitialReady());
        assertTrue(select(R.id.nav_notifications) instanceof NotificationsFragment);
        assertTrue(select(R.id.nav_purchase) instanceof PurchaseFragment);
        // The terms and privacy screens have a WebView as their root view, and the URL it last
        // loaded is compared.
        assertEquals(gd.a_2.a(-5944060983025L), shadowOf((WebView) select(R.id.nav_terms).getView()).getLastLoadedUrl());
        assertEquals(gd.a_2.a(-5909701244657L), shadowOf((WebView) select(R.id.nav_privacy).getView()).getLastLoadedUrl());
    }

    @Test
    public void shareRateQuizAndVipStartTheirIntentsOrFallBack() {
        select(R.id.nav_share);
        // Until checkActivities is turned on, Robolectric records every started activity whether
        // or not anything handles it.
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));
        select(R.id.nav_rate);
        // Rate first tries the market link for this package.
        assertEquals("market://details?id=" + activity.getPackageName(), shadow.getNextStartedActivity().getDataString());
        activity.onMenuItemClick(toolbar().getMenu().findItem(R.id.menu_qureka));
        assertEquals(gd.a_2.a(-2447957604081L), shadow.getNextStartedActivity().getDataString());
        activity.onMenuItemClick(toolbar().getMenu().findItem(R.id.menu_vip));
        // The vip item shows the thank_you toast instead of starting an activity.
        assertEquals(activity.getString(R.string.thank_you), ShadowToast.getTextOfLatestToast());

        // From here startActivity fails for intents that no installed activity handles, so the
        // code's fallbacks are taken.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        Intent quizFallback = new Intent(gd.a_2.a(-2795849955057L), Uri.parse(gd.a_2.a(-2911814072049L)));
        // Only the web store link and the quiz fallback get a handler, in both cases a made-up
        // viewer activity.
        for (Intent intent : new Intent[] {web, quizFallback}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "viewer";
            info.activityInfo.name = "Viewer";
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
        }
        select(R.id.nav_rate);
        // The market link now has no handler, so rate falls back to the web link.
        assertEquals(web.getData(), shadow.getNextStartedActivity().getData());
        activity.onMenuItemClick(toolbar().getMenu().findItem(R.id.menu_qureka));
        assertEquals(quizFallback.getData(), shadow.getNextStartedActivity().getData());
        select(R.id.nav_share);
        // Nothing handles ACTION_SEND now, so sharing shows no_app_event instead.
        assertEquals(activity.getString(R.string.no_app_event), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requiredUpdateStartsFlowAndLeavingItOffersRetry() {
        assertNull(shadow.getNextStartedActivityForResult());
        // With update set, pausing and resuming makes the activity start a flow for result with
        // request code 63.
        f7.b_2.update = new Intent("update");
        controller.pause().resume();
        idle();
        ShadowActivity.IntentForResult flow = shadow.getNextStartedActivityForResult();
        assertEquals(63, flow.requestCode);

        // Cancelling the flow brings up the update_required_message dialog, and its positive
        // button starts the flow again with the same code.
        shadow.receiveResult(flow.intent, Activity.RESULT_CANCELED, null);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.update_required_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(63, shadow.getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void backClosesTheDrawerThenGoesHomeThenFinishesAndRecreationKeepsTheScreen() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        // Passing false skips the animation, so the drawer is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        // At home a back press finishes, unless it only closes the open drawer.
        assertFalse(activity.isFinishing());
        select(R.id.nav_settings);
        // Recreating the activity must leave settings in the container, so the chosen screen
        // survives a configuration change.
        controller.recreate();
        activity = controller.get();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SettingsFragment);
        // From another screen, back returns to MainFragment; a further back at home finishes the
        // activity.
        activity.onBackPressed();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MainFragment);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w800dp-h600dp")
    public void twoPaneShowsServersBesideHomeAndMovesTheGuideline() {
        // At 800 by 600 dp the layout has a side pane: servers sits in fragment_side and the
        // guideline is at 40%.
        View guideline = activity.findViewById(R.id.guideline_middle);
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_side) instanceof ServersFragment);
        assertEquals(0.4f, ((ConstraintLayout.LayoutParams) guideline.getLayoutParams()).guidePercent, 0f);
        // Opening settings gives it the full width: the guideline moves to 0 and the side pane is
        // hidden.
        select(R.id.nav_settings);
        assertEquals(0f, ((ConstraintLayout.LayoutParams) guideline.getLayoutParams()).guidePercent, 0f);
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_side).getVisibility());
    }

    @Test
    public void allowedAppsChangeIsKeptAndReportedHomeOnBack() {
        ViewGroup list = select(R.id.nav_allowed_apps).getView().findViewById(R.id.apps_list);
        // The second row of the list starts checked, and clicking it unticks it.
        CheckBox own = (CheckBox) list.getChildAt(1);
        assertTrue(own.isChecked());
        own.performClick();
        // Back returns home with a boolean argument set to true, and reopening the screen shows
        // the row still unticked.
        activity.onBackPressed();
        idle();
        MainFragment home = (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(home.requireArguments().getBoolean(gd.a_2.a(-47884416628465L)));
        list = select(R.id.nav_allowed_apps).getView().findViewById(R.id.apps_list);
        assertFalse(((CheckBox) list.getChildAt(1)).isChecked());
    }

    @Test
    public void settingsForgetsSavedCredentials() {
        AppPreferences.INSTANCE.getPreferences().edit()
                .putString(AppPreferences.KEY_USERNAME, "u").putString(AppPreferences.KEY_PASSWORD, "p").commit();
        // forget_credentials removes both saved keys and then disables itself.
        TextView forget = select(R.id.nav_settings).getView().findViewById(R.id.forget_credentials);
        forget.performClick();
        SharedPreferences prefs = AppPreferences.INSTANCE.getPreferences();
        assertFalse(prefs.contains(AppPreferences.KEY_USERNAME) || prefs.contains(AppPreferences.KEY_PASSWORD));
        assertFalse(forget.isEnabled());
    }

    @Test
    public void purchaseAnswersUnpaidUnlessTheStoreSaysPaid() {
        TextView buy = select(R.id.nav_purchase).getView().findViewById(R.id.buy);
        // While the store reports unpaid, buying leaves the user non-premium and the vip item
        // hidden.
        buy.performClick();
        assertFalse(UserState.INSTANCE.isPremium());
        assertFalse(toolbar().getMenu().findItem(R.id.menu_vip).isVisible());
        // Once the store reports paid, the next buy makes PremiumManager report premium and swaps
        // the toolbar's purchase item for vip.
        BillingClient.setPaid(true);
        buy.performClick();
        assertTrue(PremiumManager.Companion.getInstance().isPremium());
        assertTrue(toolbar().getMenu().findItem(R.id.menu_vip).isVisible());
        assertFalse(toolbar().getMenu().findItem(R.id.menu_purchase).isVisible());
    }

    @Test
    public void bannerLoadsIntoContainerAndFailureClearsIt() throws Exception {
        ViewGroup container = activity.findViewById(R.id.banner_container);
        // The banner view is the container's only child.
        assertEquals(1, container.getChildCount());
        // The banner keeps its BannerListener in a private field named listener, which is read by
        // reflection so the test can report a failed load.
        Field field = container.getChildAt(0).getClass().getDeclaredField("listener");
        field.setAccessible(true);
        ((BannerListener) field.get(container.getChildAt(0))).onBannerAdLoadFailed(new IronSourceError(0, "no fill"));
        idle();
        // A failed load removes the banner from the container.
        assertEquals(0, container.getChildCount());
    }
}
