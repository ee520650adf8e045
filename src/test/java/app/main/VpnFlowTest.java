/*
 * Runs the whole VPN connect path from MainActivity's button against a real socket on the loopback
 * address. Every test first calls serverAt, which opens a ServerSocket (served by FarEnd or closed
 * at once), stores it as server 7, selects it, and only then builds the activity, so the home
 * screen starts with that server. connect taps twice and hands the recorded start intent to the
 * bound VPNService's onStartCommand itself, because Robolectric only records started services. The
 * service works on other threads, so checks go through waitFor, which sleeps and advances the main
 * looper in turns. tearDown clears the VpnStatus listeners and the AppDB singleton, which would
 * otherwise carry into later tests.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.utils.AppPreferences;
import app.vpn.ConnectionStatus;
import app.vpn.VpnStatus;
import com.eldevan.freevpn.R;
import com.eldevan.freevpn.TestDatabase;
import com.eldevan.freevpn.activities.MainActivity;
import com.eldevan.freevpn.data.db.AppDB;
import com.eldevan.freevpn.services.VPNService;
import com.onesignal.OneSignal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVpnService;
import tunnel.FarEnd;

/** Connect, disconnect, credentials, retries and refused permission, through MainActivity's home. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VpnFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * VpnStatus.INSTANCE is one object for the whole run, so listeners that the activity and
     * service add to it stay attached until tearDown clears them.
     */
    private final VpnStatus status = VpnStatus.INSTANCE;
    /**
     * Read through its shadow to count the VPN's own notification plus any pushed messages.
     */
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);
    private VPNService service;
    private ServerSocket farEnd;
    /**
     * Built in serverAt, after the server row exists; every test calls serverAt, so tearDown uses
     * it without a null check.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void bindService() throws Exception {
        // Created here so the same instance both answers the activity's bindService call and
        // receives the start intents that connect forwards.
        service = Robolectric.setupService(VPNService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, VPNService.class), service.onBind(new Intent()));
        // A null prepare result makes VpnService.prepare report the permission as already granted,
        // so no consent screen is launched; refusedPermissionShowsAlwaysOnWarning sets an intent
        // instead.
        ShadowVpnService.setPrepareResult(null);
        // Animations off, as for UI tests: a running pulse would move the clock past the retry waits.
        ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        service.stopVpn();
        // Listeners left on the singleton would otherwise receive the next test's state and
        // byte-count updates.
        status.getStateListener().clear();
        status.getByteCountListener().clear();
        // Closing releases the port; in the unreachable case it is already closed, and
        // ServerSocket.close accepts that.
        if (farEnd != null) farEnd.close();
        // Forgets the AppDB instance, so the next test's server insert goes into a fresh database.
        TestDatabase.close();
    }

    /**
     * Runs up to 600 rounds, each sleeping 10 ms of real time so socket threads can progress, then
     * advancing the main looper by 20 ms so posted UI updates and timed retries run. The limit is
     * thus about 6 s of wall time and 12 s of looper time, and the final assertTrue fails the test
     * if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /** A server on this machine, chosen, with a far end that asks for user/password when given. */
    private void serverAt(boolean listening, String user, String password) throws Exception {
        // Port 0 lets the system pick a free port, binding to the loopback address keeps the
        // server local, and 50 is the accept backlog.
        farEnd = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        int port = farEnd.getLocalPort();
        if (listening) {
            ServerSocket socket = farEnd;
            // FarEnd.serve runs on its own thread, so the test thread is free to build the
            // activity and tap.
            new Thread(() -> FarEnd.serve(socket, user, password)).start();
        } else {
            // Closing at once leaves a port that nothing listens on, so each connection attempt is
            // refused and the service goes through its retries.
            farEnd.close();
        }
        AppDB.Companion.getInstance(app).getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO servers (id, name, city, host, port) VALUES (?, ?, ?, ?, ?)",
                new Object[] {7, "Test", "Testville", "127.0.0.1", port});
        // Set before the activity is built, so startup already sees server 7 as the chosen one.
        AppPreferences.INSTANCE.getPreferences().edit().putInt(AppPreferences.KEY_SERVER_ID, 7).apply();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * True once the view shows text other than the format filled with 0 B, meaning some traffic
     * has been counted; empty text counts as not yet set.
     */
    private boolean counted(int id, int format) {
        String shown = text(id);
        return !shown.isEmpty() && !shown.equals(app.getString(format, "0 B"));
    }

    private void tap() {
        activity.findViewById(R.id.connect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops Robolectric's queue of started services, skipping intents without an action, and
     * returns the first one with an action, or null once the queue is empty. Each call consumes
     * what it reads, so a later call sees only newer starts.
     */
    private Intent startedVpn() {
        Intent intent;
        do intent = shadowOf(app).getNextStartedService(); while (intent != null && intent.getAction() == null);
        return intent;
    }

    /** The second tap starts the service (the first only clears the first-connect flag). */
    private void connect() {
        tap();
        assertNull(startedVpn());
        tap();
        // Robolectric does not run started services, so the recorded intent is delivered by hand
        // with flags 0 and start id 1.
        service.onStartCommand(startedVpn(), 0, 1);
    }

    @Test
    public void secondTapConnectsWithByteCountsAndDisconnectAsksForReview() throws Exception {
        serverAt(true, null, null);
        connect();
        waitFor(() -> text(R.id.tvLog).equals(app.getString(R.string.connected)));
        assertEquals(7, service.getCurrentServer().getId());
        assertEquals(app.getString(R.string.disconnect), text(R.id.connect));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.info_layout).getVisibility());
        // Both the up and down counters must move off zero before the test goes on.
        waitFor(() -> counted(R.id.data_up, R.string.data_up) && counted(R.id.data_down, R.string.data_down));
        // Holds once the remaining-time text starts with time_left filled with 00:59, which the
        // countdown reaches only as waitFor advances looper time.
        waitFor(() -> text(R.id.timeLeft).startsWith(app.getString(R.string.time_left, "00:59")));
        OneSignal.receive("one");
        OneSignal.receive("two");
        assertEquals(3, shadowOf(notifications).size()); // the VPN's and both messages

        tap();
        // Disconnecting removes only the VPN's notification: 3 before, 2 after, with both messages
        // left.
        assertEquals(2, shadowOf(notifications).size());
        assertEquals(app.getString(R.string.not_connected), text(R.id.tvLog));
        assertEquals(View.GONE, activity.findViewById(R.id.info_layout).getVisibility());
        assertFalse(status.isVPNActive());
        // The review request is seen only through a log line tagged PlayCore.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(l -> l.msg.contains("requestInAppReview")));
    }

    @Test
    public void unreachableServerRetriesUpToMaxThenGivesUp() throws Exception {
        // A closed port makes every attempt fail, so the service counts up to the limit read on
        // the next line.
        serverAt(false, null, null);
        connect();
        int max = AppPreferences.INSTANCE.getMaxRetries();
        // The last retry shows retrying_count filled with max for both numbers; with a limit of 3,
        // for example, both arguments are 3.
        waitFor(() -> text(R.id.tvLog).equals(app.getString(R.string.retrying_count, max, max)));
        waitFor(() -> text(R.id.tvLog).equals(app.getString(R.string.not_connected)));
        assertEquals(ConnectionStatus.LEVEL_DISCONNECTED, status.getLastLevel());
        assertFalse(service.isConnecting());
    }

    @Test
    public void credentialsDialogWithWrongPasswordEndsInAuthFailure() throws Exception {
        // The far end demands alice and secret, so the wrong password typed below must be refused.
        serverAt(true, "alice", "secret");
        connect();
        // The dialog appears only after the service asks for credentials from its own thread;
        // checking for the username field tells it apart from any other dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.username) != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText user = dialog.findViewById(R.id.username);
        EditText password = dialog.findViewById(R.id.password);
        CheckBox save = dialog.findViewById(R.id.save_credentials);
        assertFalse(save.isChecked()); // nothing stored yet
        // Ticking show_password removes the password field's transformation, so the typed text is
        // shown.
        dialog.<CheckBox>findViewById(R.id.show_password).performClick();
        assertNull(password.getTransformationMethod());

        user.setText("alice");
        password.setText("wrong");
        // Save is checked before confirming, so the username is written to preferences even though
        // the login then fails.
        save.setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> status.getLastLevel() == ConnectionStatus.LEVEL_AUTH_FAILED);
        // One more idle lets the auth-failed state's text reach tvLog.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.state_auth_failed), text(R.id.tvLog));
        assertEquals("alice", AppPreferences.INSTANCE.getPreferences().getString(AppPreferences.KEY_USERNAME, null));
    }

    @Test
    public void refusedPermissionShowsAlwaysOnWarning() throws Exception {
        // A non-null prepare result means the VPN permission is missing, so the app must ask for
        // it through that intent.
        ShadowVpnService.setPrepareResult(new Intent("prepare"));
        serverAt(true, null, null);
        // The same two taps as connect, but here the app stops at the permission request.
        tap();
        tap();
        assertEquals(ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT, status.getLastLevel());
        ShadowActivity shadow = shadowOf(activity);
        // Answers the permission request with RESULT_CANCELED, as when the user refuses.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.nought_alwayson_warning),
                dialog.<TextView>findViewById(android.R.id.message).getText().toString());
        assertEquals(ConnectionStatus.LEVEL_DISCONNECTED, status.getLastLevel());
        assertNull(startedVpn());
        while (shadow.getNextStartedActivity() != null) ;
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_VPN_SETTINGS, shadow.getNextStartedActivity().getAction());
    }
}
