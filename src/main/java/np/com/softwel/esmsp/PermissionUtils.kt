/*
 * Checks a set of runtime permissions against a caller-supplied Activity context, then either
 * requests the missing ones at once or first shows a non-cancelable alert that names some of them.
 * hasSelfPermission sorts each permission through addPermission, then chooses between alertDialog
 * with a SwitchDialogClickListener and a direct ActivityCompat.requestPermissions call.
 * onPermissionDialogClick offers a dismiss-then-request step for a dialog click. State is shared
 * through the static all_permission_allowed flag, and every request uses the same request code.
 */
package np.com.softwel.esmsp

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionUtils : AppCompatActivity(), ActivityCompat.OnRequestPermissionsResultCallback {

    var dialog: android.app.AlertDialog? = null

    companion object {
        /**
         * Set true only when every checked permission is already granted, and false when the alert
         * is shown; a direct request leaves it unchanged.
         */
        var all_permission_allowed: Boolean = false

        /**
         * Passed with every request made here, so the Activity's result callback can match the
         * results to these calls.
         */
        const val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124

        var PERMISSIONS_ARRAY = arrayOf(
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA
        )

        @JvmStatic
        fun onPermissionDialogClick(context: Context, list: ArrayList<String>, di: DialogInterface, i: Int) {

            dismissAndRequestPermissions(context, list, di, i)
        }

        private fun dismissAndRequestPermissions(
            context: Context,
            permissionsList: List<String>,
            di: DialogInterface,
            i: Int
        ) {
            di.dismiss()
            // The context must be an Activity, because a non-Activity context makes this cast
            // throw.
            ActivityCompat.requestPermissions(
                (context as Activity?)!!,
                permissionsList.toTypedArray(),
                REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS
            )
        }

    }

    /**
     * Adds a permission that is not granted to permissionsList, and returns false only when no
     * rationale should be shown (before the first request, or after the user chose not to be asked
     * again); a granted permission returns true and is not added.
     */
    private fun addPermission(permissionsList: MutableList<String>, permission: String, context: Context): Boolean {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            return if (!ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, permission)) {
                false
            } else {
                true
            }
        }
        return true
    }

    /**
     * Because the alert is non-cancelable, it closes only through the OK button and its listener.
     */
    fun alertDialog(title: String?, message: String?, context: Context?, dialogInterface: DialogInterface.OnClickListener?) {
        val builder = android.app.AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setIcon(android.R.drawable.ic_dialog_alert)
        builder.setCancelable(false)
        builder.setMessage(message)
        builder.setPositiveButton("OK", dialogInterface)
        builder.show()
    }

    fun hasSelfPermission(context: Context, permissions: Array<String>) {
        val permissionsList = ArrayList<String>()
        val permissionStatusList = ArrayList<String>()

        // Example: CAMERA denied with a rationale and READ_PHONE_STATE never requested give
        // permissionStatusList [CAMERA, READ_PHONE_STATE] and permissionsList [READ_PHONE_STATE],
        // so the alert path runs.
        for (permission in permissions) {
            if (!addPermission(permissionStatusList, permission, context)) {
                permissionsList.add(permission)
            }
        }

        if (permissionStatusList.size > 0) {
            if (permissionsList.size > 0) {
                var message = "You need to grant access to " + permissionsList[0]
                for (i in 1 until permissionsList.size) message = "$message, " + permissionsList[i]
                // The listener receives every ungranted permission, not only the ones named in the
                // message.
                alertDialog("Permission Request!", message, context, SwitchDialogClickListener(context, permissionStatusList, 0))
                all_permission_allowed = false
            } else {
                // Every missing permission has a rationale pending here, so they are all requested
                // at once without the alert.
                ActivityCompat.requestPermissions((context as Activity), permissionStatusList.toTypedArray(), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS)
            }
        } else {
            all_permission_allowed = true
        }
    }



}
