/*
 * End-to-end Robolectric tests of notifications in MainActivity. A simulated push must raise the
 * toolbar badge and post a system notification, and the list must show the row while clearing the
 * badge. Tapping the row must cancel the notification and mark it read. The notification's intent
 * must open the list, and an empty table must show the empty text. UI checks go through waitFor,
 * which alternates real sleeps with main-looper idling so background database work and posted UI
 * updates both advance.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.eldevan.freevpn.R;
import com.eldevan.freevpn.TestDatabase;
import com.eldevan.freevpn.activities.MainActivity;
import com.eldevan.freevpn.services.VPNService;
import com.google.android.material.navigation.NavigationView;
import com.onesignal.OneSignal;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NotificationsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Its shadow counts the posted system notifications.
     */
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    @Before
    public void bindService() {
        // Binding VPNService returns the binder of a set-up service instance, so MainActivity's
        // bind succeeds.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VPNService.class),
                Robolectric.setupService(VPNService.class).onBind(new Intent()));
    }

    @After
    public void dropDatabase() throws Exception {
        // Closes the test database after each test.
        TestDatabase.close();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of a 10 ms sleep plus 20 ms of looper time, about 2 s real and 4 s
        // simulated, before the final assert fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    private static String badge(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The badge is the count text in the notifications menu item's action view.
        View count = toolbar.getMenu().findItem(R.id.menu_notifications).getActionView();
        return ((TextView) count.findViewById(R.id.notifications_count)).getText().toString();
    }

    private static void openList(MainActivity activity) throws InterruptedException {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Calls the navigation handler directly, as a drawer tap would.
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_notifications));
        waitFor(() -> list(activity) != null);
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.notifications);
    }

    private static View row(Activity activity) {
        RecyclerView list = list(activity);
        // Null until the list exists and position 0 is laid out, so waitFor can poll for it.
        RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView;
    }

    private static String rowText(Activity activity) {
        View row = row(activity);
        return row == null ? null : ((TextView) row.findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void pushRaisesBadgeListShowsItAndTapMarksReadAndCancels() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        OneSignal.receive("Server maintenance tonight");
        waitFor(() -> badge(activity).equals("1"));
        // Exactly one system notification is posted for the push.
        assertEquals(1, shadowOf(manager).size());

        openList(activity);
        waitFor(() -> "Server maintenance tonight".equals(rowText(activity)));
        View unread = row(activity).findViewById(R.id.unread);
        assertEquals(View.VISIBLE, unread.getVisibility());
        // Opening the list clears the badge while the row still shows as unread.
        waitFor(() -> badge(activity).equals("0"));

        row(activity).performClick();
        waitFor(() -> shadowOf(manager).size() == 0);
        // The tap cancels the system notification and hides the unread marker, which becomes
        // INVISIBLE and keeps its layout space.
        waitFor(() -> row(activity).findViewById(R.id.unread).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void notificationIntentOpensListAndCancelsIt() throws Exception {
        OneSignal.receive("Welcome");
        // The saved intent inside the notification's pending intent becomes the activity's launch
        // intent.
        Intent intent = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> "Welcome".equals(rowText(activity)));
        // Opening from the notification cancels it.
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void emptyTableShowsEmptyText() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        openList(activity);
        TextView empty = activity.findViewById(R.id.no_notifications);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.no_notifications), empty.getText().toString());
        // With no rows, the list is GONE while the empty text shows.
        assertEquals(View.GONE, list(activity).getVisibility());
    }
}
