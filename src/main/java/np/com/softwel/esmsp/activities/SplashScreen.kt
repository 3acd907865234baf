package np.com.softwel.esmsp.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import np.com.softwel.esmsp.R

class SplashScreen : AppCompatActivity() {

    private val SPLASH_DISPLAY_LENGTH: Long = 2000 // 2 seconds splash screen
    private val CRS_PREF = "cr_pref"
    var editor: SharedPreferences.Editor? = null
    var pref: SharedPreferences? = null
    private val splashHandler = Handler(Looper.getMainLooper())

    // define all necessary permissions here using lazy initialization
    private val PERMISSIONS_ARRAY: Array<String> by lazy {
        val baseList = mutableListOf(
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.INTERNET,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA
        )

        // add storage permissions based on API level for compatibility
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 (API 33) and above
            baseList.add(Manifest.permission.READ_MEDIA_IMAGES)
            baseList.add(Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            // Android 12 (API 32) and below
            baseList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            baseList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        baseList.toTypedArray()
    }

    companion object {
        // define a unique request code
        private const val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124
    }

    /**
     * Permissions are checked once per create. When all are already granted, the splash still
     * waits its full delay before moving on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        val tvAppName = findViewById<TextView>(R.id.tv_title)
        val tvAppFullNep = findViewById<TextView>(R.id.tvttl)
        val tvVersion = findViewById<TextView>(R.id.tv_version)

        val fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        val scaleUpAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_up)

        tvAppName.startAnimation(scaleUpAnimation)
        tvAppFullNep.startAnimation(fadeInAnimation)
        tvVersion.startAnimation(fadeInAnimation)

        if (hasPermissions()) {
            // if permissions are already granted, navigate immediately
            navigateToNextActivity()
        } else {
            // request all necessary permissions
            requestPermissions()
        }
    }

    // check if all required permissions are granted
    private fun hasPermissions(): Boolean {
        for (permission in PERMISSIONS_ARRAY) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    // request all necessary permissions
    private fun requestPermissions() {
        ActivityCompat.requestPermissions(this, PERMISSIONS_ARRAY, REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS)
    }

    // extracted navigation logic
    private fun navigateFromSplash(splash: SplashScreen) {
        pref = splash.getSharedPreferences(CRS_PREF, MODE_PRIVATE)
        // No edits are made before apply(), so nothing is written to the preferences here.
        editor = pref!!.edit()
        editor!!.apply()
        // Finishing after starting MainActivity drops the splash from the back stack, so Back
        // never returns to it.
        splash.startActivity(Intent(splash, MainActivity::class.java))
        splash.finish()
    }

    // handle result of permission request
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS) {
            // check if all requested permissions are granted
            val perms = HashMap<String, Int>()
            // initialize hashmap with denied status for all permissions
            for (permission in PERMISSIONS_ARRAY) {
                perms[permission] = PackageManager.PERMISSION_DENIED
            }
            // fill hashmap with actual permission results
            for (i in permissions.indices) {
                perms[permissions[i]] = grantResults[i]
            }
            // check if all permissions are granted
            var allGranted = true
            for (permission in PERMISSIONS_ARRAY) {
                if (perms[permission] != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false
                    break
                }
            }
            if (allGranted) {
                // all permissions granted, navigate to the next activity
                Toast.makeText(this, "All permissions accepted.", Toast.LENGTH_SHORT).show()
                navigateToNextActivity()
            } else {
                // some permissions denied: inform the user and close the activity
                Toast.makeText(this, "Some permissions were denied. The app may not function correctly.", Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    @SuppressLint("CommitPrefEdits")
    fun navigateToNextActivity() {
        splashHandler.postDelayed({
           // Runs on the main looper after 2000 ms, so any navigation always lands at least two
           // seconds after the trigger.
           navigateFromSplash(this)
        }, SPLASH_DISPLAY_LENGTH)
    }

    override fun onDestroy() {
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
