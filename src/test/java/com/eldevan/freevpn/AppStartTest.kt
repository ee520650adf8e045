/*
 * Runs one start-up check against ApiServer on port 8089, which the finally block stops whether
 * the test passes or fails. VPNService's binder is registered before the activity is built. The
 * test then polls the AppDB server DAO for up to 20 seconds of wall time while idling the main
 * looper, because loading needs both real time and main-looper turns. Once three rows exist, it
 * draws the decor view into a bitmap, writes it as a PNG and walks the visible views for their
 * texts.
 */
package com.eldevan.freevpn

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apiserver.ApiServer
import com.eldevan.freevpn.activities.MainActivity
import com.eldevan.freevpn.data.db.AppDB
import com.eldevan.freevpn.services.VPNService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.nio.file.Paths

/**
 * The README's start: the API stand-in serves stubs/apiserver/servers.json, MainActivity starts as from the
 * launcher, the server list loads, and the screen is saved to target/home.png and its texts printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {
    @Test
    fun startShowsHomeAndLoadsServers() {
        val api = ApiServer.start(8089, Paths.get("stubs/apiserver/servers.json"))
        try {
            // The host part Robolectric leaves out: binding hands MainFragment the service's binder.
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, VPNService::class.java), Robolectric.setupService(VPNService::class.java).onBind(Intent())
            )
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val activity = controller.get()
            val dao = AppDB.getInstance(activity).serverDao()
            val deadline = System.currentTimeMillis() + 20_000
            // getServers is a suspend call, so runBlocking waits for it; each round runs due
            // main-thread work and sleeps 100 ms so loading can progress.
            while (runBlocking { dao.getServers() }.size < 3 && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(100)
            }
            // Fails here if the deadline passed with fewer than three rows.
            assertEquals(3, runBlocking { dao.getServers() }.size)
            // Lets UI work posted after the last poll run before the screen is drawn.
            ShadowLooper.idleMainLooper()
            val root = activity.window.decorView
            // The qualifiers give a 360 by 640 dp screen, which is 720 by 1280 px at xhdpi's
            // factor of 2. NATIVE graphics mode makes drawing produce real pixels.
            val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(picture))
            // The target directory must already exist, because the output stream does not create
            // missing directories.
            File("target/home.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val texts = mutableListOf<String>()
            fun collect(view: View) {
                // Returning before the recursion skips a whole hidden subtree, including any
                // children inside it that are themselves visible.
                if (view.visibility != View.VISIBLE) return
                if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
                if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
            }
            collect(root)
            println("Screen saved to target/home.png; it shows: " + texts.joinToString(" | "))
            assertTrue(texts.containsAll(listOf(activity.getString(R.string.app_name), activity.getString(R.string.not_connected))))
            // Destroyed inside the try, so the activity is gone before ApiServer stops.
            controller.destroy()
        } finally {
            api.stop(0)
        }
    }
}
