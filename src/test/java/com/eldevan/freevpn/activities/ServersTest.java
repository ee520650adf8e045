/*
 * Robolectric checks of MainActivity's server list. Each test seeds or replaces rows of the
 * servers table with raw SQL, then starts an activity bound to one shared VPNService. It then
 * polls the main looper until the UI, the stored preference or the launcher shortcuts reach the
 * expected state. The first test runs with no API server at first and starts ApiServer later on
 * the port of api_base_url. The second picks servers from the servers screen and follows the home
 * location through recreation and restart, and the third taps a server shortcut. tearDown winds
 * down the activity, the VPN, the API server and the database, in that order.
 */
package com.eldevan.freevpn.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.recyclerview.widget.RecyclerView;
import apiserver.ApiServer;
import app.utils.AppPreferences;
import com.eldevan.freevpn.R;
import com.eldevan.freevpn.TestDatabase;
import com.eldevan.freevpn.data.db.AppDB;
import com.eldevan.freevpn.data.models.Server;
import com.eldevan.freevpn.services.VPNService;
import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The server list load, the server choice, recreation, two-pane and the launcher shortcut. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ServersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null until start() runs. The shortcut test never sets it, which is why tearDown checks it.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Set only by the test that serves a list. Otherwise it stays null.
     */
    private HttpServer api;
    /**
     * One service object per test instance. bindService below hands its binder to the app, so the
     * activity and the test see the same service state.
     */
    private final VPNService service = Robolectric.setupService(VPNService.class);

    @Before
    public void bindService() {
        // Any bindService for VPNService in this application receives this binder instead of
        // creating a new service.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, VPNService.class), service.onBind(new Intent()));
    }

    @After
    public void tearDown() throws Exception {
        // Walks the lifecycle back down in order. After the restart in the recreation test, this
        // acts on the newest controller.
        if (controller != null) controller.pause().stop().destroy();
        service.stopVpn();
        if (api != null) api.stop(0);
        TestDatabase.close();
    }

    private static void waitFor(long millis, BooleanSupplier done) throws InterruptedException {
        // The condition is checked before the first sleep, so a state that already holds costs no
        // waiting. Each round sleeps 50 ms, then idles the main looper so posted UI work runs. For
        // example, 5000 ms allows about 100 rounds.
        for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Re-checks once more, so a timeout fails the test here rather than silently continuing.
        assertTrue(done.getAsBoolean());
    }

    private void insert(int id, String name, String city) {
        // Host and port are fixed. The parameters bind in order: id, name, city.
        AppDB.Companion.getInstance(app).getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO servers (id, name, city, host, port) VALUES (?, ?, ?, '127.0.0.1', 1194)",
                new Object[] {id, name, city});
    }

    private List<Integer> storedIds() {
        List<Integer> ids = new ArrayList<>();
        // Sorted by id, so assertions against List.of do not depend on insertion order. The cursor
        // is closed by try-with-resources.
        try (Cursor c = AppDB.Companion.getInstance(app).getOpenHelper().getReadableDatabase().query("SELECT id FROM servers ORDER BY id")) {
            while (c.moveToNext()) ids.add(c.getInt(0));
        }
        return ids;
    }

    private MainActivity start() {
        // setup() drives create, start and resume. Keeping the controller lets tearDown and
        // recreate() reach the activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private List<String> sideNames(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.servers_list);
        List<String> names = new ArrayList<>();
        // Reads only the rows attached as RecyclerView children, in on-screen order. For a short
        // list this means every row.
        for (int i = 0; i < list.getChildCount(); i++) names.add(((TextView) list.getChildAt(i).findViewById(R.id.server_name)).getText().toString());
        return names;
    }

    @Test
    @Config(qualifiers = "w800dp-h600dp") // two-pane: the side servers list follows each load
    public void refusedApiKeepsTheOldTableThenTheRetryReplacesItWithTheServedList() throws Exception {
        // A row the served list does not contain, so it shows whether the table was replaced.
        insert(99, "Old", "Gone");
        MainActivity activity = start();
        // Waits for a specific entry under the FreeVpn log tag before checking that row 99 alone
        // is still stored.
        waitFor(5_000, () -> ShadowLog.getLogsForTag("FreeVpn").stream().anyMatch(l -> gd.a_2.a(-3233936619249L).equals(l.msg)));
        assertEquals(List.of(99), storedIds());

        Path file = Files.createTempFile("servers", ".json");
        // Two servers, where B has an empty city.
        Files.writeString(file, "[{\"id\":1,\"name\":\"A\",\"city\":\"X\",\"host\":\"127.0.0.1\",\"port\":1194},"
                + "{\"id\":2,\"name\":\"B\",\"city\":\"\",\"host\":\"127.0.0.1\",\"port\":1194}]");
        // Listens on the port of the app's own API base URL, so the app's next attempt reaches
        // this file.
        api = ApiServer.start(Uri.parse(app.getString(R.string.api_base_url)).getPort(), file);
        // Two dynamic shortcuts signal that the served list was handled. This wait is the longest
        // in the test, leaving room for the app's retry.
        waitFor(30_000, () -> ShortcutManagerCompat.getDynamicShortcuts(app).size() == 2);
        assertEquals(List.of(1, 2), storedIds());
        Set<Integer> shortcutIds = new HashSet<>();
        for (ShortcutInfoCompat shortcut : ShortcutManagerCompat.getDynamicShortcuts(app)) {
            assertEquals(ShortcutToServiceActivity.class.getName(), shortcut.getIntent().getComponent().getClassName());
            // The default -1 would stand out in the set if the extra were missing. Comparing as a
            // set ignores shortcut order.
            shortcutIds.add(shortcut.getIntent().getIntExtra("selected_server_id", -1));
        }
        assertEquals(Set.of(1, 2), shortcutIds);
        waitFor(5_000, () -> sideNames(activity).equals(List.of("A", "B")));

        AppDB db = AppDB.Companion.getInstance(app);
        // Replaces all rows inside one transaction. The side list must then follow a database
        // change that came without any API load.
        Thread load = new Thread(() -> db.runInTransaction(() -> {
            db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM servers");
            insert(3, "C", "Z");
        }));
        load.start();
        // Joined before polling, so the transaction has committed before the list is read.
        load.join();
        waitFor(5_000, () -> sideNames(activity).equals(List.of("C")));
    }

    private void choose(MainActivity activity, int position) throws InterruptedException {
        // Opens the servers screen through the navigation handler, just as a drawer tap would.
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_servers));
        waitFor(5_000, () -> {
            RecyclerView list = activity.findViewById(R.id.servers_list);
            // Precondition: exactly two servers are stored, as both callers insert. Any other
            // count makes waitFor fail.
            return list != null && list.getChildCount() == 2;
        });
        ((RecyclerView) activity.findViewById(R.id.servers_list)).getChildAt(position).performClick();
        // Lets the work posted by the click run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chosenServerIsStoredAndShownOnHomeAcrossRecreationAndRestart() throws Exception {
        insert(1, "A", "X");
        // Empty city, used to check that the subtitle hides.
        insert(2, "B", "");
        MainActivity activity = start();
        choose(activity, 0);
        // The choice is stored under KEY_SERVER_ID. The default -1 means nothing was stored.
        assertEquals(1, AppPreferences.INSTANCE.getPreferences().getInt(AppPreferences.KEY_SERVER_ID, -1));
        assertEquals("A", text(activity, R.id.locationTitle));
        assertEquals("X", text(activity, R.id.locationSubtitle));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.locationSubtitle).getVisibility());
        assertNotNull(((ImageView) activity.findViewById(R.id.locationFlag)).getDrawable());

        choose(activity, 1);
        assertEquals(2, AppPreferences.INSTANCE.getPreferences().getInt(AppPreferences.KEY_SERVER_ID, -1));
        // B's empty city hides the subtitle entirely (GONE), not just blanks it.
        assertEquals(View.GONE, activity.findViewById(R.id.locationSubtitle).getVisibility());

        // recreate() swaps in a new instance, so the old reference must not be used afterwards.
        controller.recreate();
        MainActivity recreated = controller.get();
        waitFor(5_000, () -> text(recreated, R.id.locationTitle).equals("B"));
        assertEquals(View.GONE, recreated.findViewById(R.id.locationSubtitle).getVisibility());
        // On both the settings screen and the servers screen, the activity is recreated three
        // times before going back. The home location must still read B after repeated recreation.
        for (int screen : new int[] {R.id.nav_settings, R.id.nav_servers}) {
            // Fetched through controller.get() each time, because every recreate replaces the
            // instance.
            controller.get().onNavigationItemSelected(((NavigationView) controller.get().findViewById(R.id.nav_view)).getMenu().findItem(screen));
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < 3; i++) controller.recreate();
            controller.get().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            waitFor(5_000, () -> text(controller.get(), R.id.locationTitle).equals("B"));
        }

        controller.destroy();
        // A fresh controller and activity, so B can only come from the stored choice.
        MainActivity restarted = start();
        waitFor(5_000, () -> text(restarted, R.id.locationTitle).equals("B"));
    }

    private Intent shortcutTapped(Intent shortcut) {
        Robolectric.buildActivity(ShortcutToServiceActivity.class, shortcut).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        // Drains the started services, skipping those with action start_service, and returns the
        // first other one or null. For example, started [start_service, start_vpn] returns
        // start_vpn.
        do intent = shadowOf(app).getNextStartedService(); while (intent != null && "start_service".equals(intent.getAction()));
        return intent;
    }

    @Test
    public void shortcutStartsItsServerOrSaysAlreadyConnected() throws Exception {
        // id 2 with an empty city, matching the inserted row.
        Server server = new Server(2, "B", "", "127.0.0.1", 1194);
        insert(2, "B", "");
        // Called with the one-server list. The next line then reads the first dynamic shortcut's
        // intent.
        cf.e_2.t(app, List.of(server));
        Intent shortcut = ShortcutManagerCompat.getDynamicShortcuts(app).get(0).getIntent();

        Intent start = shortcutTapped(shortcut);
        assertEquals("start_vpn", start.getAction());
        assertEquals(2, start.getIntExtra("selected_server_id", -1));
        assertEquals(app.getString(R.string.connecting), ShadowToast.getTextOfLatestToast());

        // Robolectric only records started services, so the recorded intent is handed to the
        // service here to actually connect.
        service.onStartCommand(start, 0, 1);
        waitFor(5_000, () -> service.getCurrentServer() != null);
        // Once connected, a second tap must start nothing besides start_service and must show the
        // already-connected toast.
        assertNull(shortcutTapped(shortcut));
        assertEquals(app.getString(R.string.already_connected), ShadowToast.getTextOfLatestToast());
    }
}
