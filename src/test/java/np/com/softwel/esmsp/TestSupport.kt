package np.com.softwel.esmsp

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Environment
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import np.com.softwel.esmsp.databases.ExternalDatabase
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import survey.SurveyServer
import java.io.File
import java.nio.file.Files

/**
 * Shared set-up for the tests: the app's preferences, the survey server stand-in, a Wi-Fi network,
 * the device path at which the code copies the working database, and running background tasks.
 */
object TestSupport {

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** What SplashScreen asks for. */
    val permissions = arrayOf(
        Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET,
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
    )

    /** Preferences a household screen reads, as MetaDataActivity leaves them after a save. */
    fun household(uuid: String = "UUID-1", dbName: String = "DM-4_2026-01-01--10-00-00") {
        PreferenceDelegate.init(app)
        PreferenceDelegate.uuid = uuid
        PreferenceDelegate.db_name = dbName
        PreferenceDelegate.substringed_db_name = dbName
        PreferenceDelegate.hh_code = ""
    }

    /** A logged-in enumerator who has downloaded the reference data once. */
    fun loggedIn(shortName: String = "DM") {
        PreferenceDelegate.init(app)
        PreferenceDelegate.username = "enumerator"
        PreferenceDelegate.password = "secret"
        PreferenceDelegate.short_name = shortName
        PreferenceDelegate.synced_from_server_flag = 1
        PreferenceDelegate.lastServerNewCode = 3
    }

    fun loggedOut() {
        PreferenceDelegate.init(app)
        PreferenceDelegate.username = ""
        PreferenceDelegate.short_name = ""
        PreferenceDelegate.synced_from_server_flag = 0
    }

    /** Starts the stand-in server and points the app's settings at it. */
    fun server(): SurveyServer {
        val uploads = Files.createTempDirectory("uploads")
        val server = SurveyServer(0, File("stubs/survey/survey-data.txt").toPath(), uploads)
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
            .putString("server_url", server.url())
            .putString("probe_url", server.url() + "/")
            .apply()
        onWifi()
        return server
    }

    /** CheckConnectivity probes only networks typed WIFI or MOBILE. */
    fun onWifi() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val ni = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
        ReflectionHelpers.setField(ni, "mTypeName", "WIFI")
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ni)
    }

    /**
     * exportDB copies <data>/data/<package>/databases/esmsp_ex.db, the database's place on a device,
     * and importDBFromSdCard writes File(<data>, "<data>/<package>/databases/esmsp_ex.db"), the same
     * place on a device where <data> is "/data"; here both paths are linked to the test's database folder.
     */
    fun linkDatabaseFolder() {
        val dbFolder = app.getDatabasePath(ExternalDatabase.DATABASE_NAME).parentFile!!
        dbFolder.mkdirs()
        val data = Environment.getDataDirectory()
        for (path in listOf("data/${app.packageName}/databases", "${data.path}/${app.packageName}/databases")) {
            val link = File(data, path).toPath()
            Files.createDirectories(link.parent)
            Files.deleteIfExists(link)
            Files.createSymbolicLink(link, dbFolder.toPath())
        }
    }

    /** Runs AsyncTasks on the calling thread; idle() then delivers their results. */
    fun runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
    }

    fun idle() {
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * A new SnackbarManager, so that the next Snackbar shows at once: the old one may still hold one
     * shown earlier, whose timeout a test's looper never reaches, and queue the next behind it, which
     * it holds only weakly, so a garbage collection meanwhile drops it unseen.
     */
    fun freshSnackbars() = ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null)

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}
