/*
 * A base activity that bundles helpers for the app's screens: reading and writing form widgets,
 * filling spinners and auto-complete fields from string arrays or family members, resizing and
 * rotating photos, copying the SQLite database to and from an external folder, and small device
 * tasks such as hiding the keyboard, vibrating and pinging. Folder choice goes through
 * getFileFolder, which both export and import use, so both sides agree on one layout of
 * "Esmsp/<name>/<name>.db". The photo helpers chain together: scalePhoto computes ratios and hands
 * them to getScaledBitmap, which picks the width or height path. setImageOrientation reads the
 * EXIF tag, rotates the bitmap, then calls writeFile. Spinner fillers put "No Data" at index 0,
 * and getSpinnerValue turns that entry back into an empty string.
 */
package np.com.softwel.esmsp.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Matrix
import android.location.Location
import android.media.ExifInterface
import android.os.Build
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.MessageFormat
import java.util.ArrayList
import java.util.Arrays

import kotlin.math.min

import np.com.softwel.esmsp.MultiSpinner
import np.com.softwel.esmsp.PreferenceDelegate
import np.com.softwel.esmsp.R
import np.com.softwel.esmsp.models.FamilyCompositionModel

open class CommonActivity : AppCompatActivity() {

    /**
     * Subfolder name used under the app-specific external files directory on Android versions
     * after Q.
     */
    private val export_folder = "Esmsp";
    /**
     * Root under the shared external storage, used by getFileFolder only on Q and earlier.
     */
    private val export_path: String = Environment.getExternalStorageDirectory().toString() + "/Esmsp/"

    /**
     * Relative to Environment.getDataDirectory(); joined with ex_db_name, it gives the source file
     * that exportDB copies.
     */
    private val db_path = "/data/np.com.softwel.esmsp/databases/"
    /**
     * Destination that importDBFromSdCard overwrites; it is public and mutable, so a subclass can
     * point the import at another database file.
     */
    var CURRENT_DB_PATH = "${Environment.getDataDirectory()}/np.com.softwel.esmsp/databases/esmsp_ex.db"
    private val ex_db_name = "esmsp_ex.db"


    /**
     * Height path for portrait and square images: the new height is the smaller of maxHeight and
     * 55% of the original, and the width follows the ratio. Example: 800x2000 with max 1024 gives
     * min(1024, 1100) = 1024 high and 1024 * 0.4 = 409 wide.
     */
    private fun scaleDimensFromHeight(bm: Bitmap, maxHeight: Int, bmOriginalHeight: Int, originalWidthToHeightRatio: Double): Bitmap {
        val newHeight = min(maxHeight.toDouble(), bmOriginalHeight * 0.55).toInt()
        val bm = Bitmap.createScaledBitmap(bm, (newHeight * originalWidthToHeightRatio).toInt(), newHeight, true)
        return bm
    }

    /**
     * Width path for landscape images: the new width is the smaller of maxWidth and 75% of the
     * original. Example: 3000x2000 gives min(1024, 2250) = 1024 wide and 1024 * 0.667 = 682 high;
     * a 1200-wide image gives 900, not 1024.
     */
    private fun scaleDimensFromWidth(bm: Bitmap, maxWidth: Int, bmOriginalWidth: Int, originalHeightToWidthRatio: Double): Bitmap {
        val newWidth = min(maxWidth.toDouble(), bmOriginalWidth * 0.75).toInt()
        val bm = Bitmap.createScaledBitmap(bm, newWidth, (newWidth * originalHeightToWidthRatio).toInt(), true)
        return bm
    }

    /**
     * The dialog can't be dismissed by back or outside touch. OK runs the caller's listener, and
     * Cancel only cancels, so a caller acts solely inside its listener.
     */
    open fun alertDialog(context: Context?, message: String?, dialogInterface: DialogInterface.OnClickListener) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Alert!!")
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(
            "OK",
            dialogInterface
        ).setNegativeButton(
            "Cancel"
        ) { di, _ -> di.cancel() }.show()

    }

    /**
     * An information-only variant with a single OK button that dismisses the dialog. It is also
     * non-cancelable, so the user must press OK.
     */
    open fun alertMessage(context: Context?, message: String?) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Alert!!")
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(
            "OK"
        ) { di, _ -> di.dismiss() }.show()

    }

    /**
     * The result comes straight from Location.isFromMockProvider; the context plays no part in it.
     */
    open fun checkMockLocation(context: Context, location: Location): Boolean {
        return location.isFromMockProvider
    }

    /**
     * Selects the first item that equals value exactly and reports whether one was found. On no
     * match, the current selection is left as it was.
     */
    fun checkSpinnerIfContainsValue(spinner: Spinner, value: String): Boolean {
        for (i in 0 until spinner.getCount()) {
            if (spinner.getItemAtPosition(i).equals(value)) {
                spinner.setSelection(i)
                return true
            }
        }
        return false
    }

    /**
     * Copies the working database to "<export folder>/<db_name>/<db_name>.db" in one channel
     * transfer. It returns false when opening or copying throws IOException, and a partly written
     * backup may then be left behind.
     */
    open fun exportDB(db_name: String): Boolean {
        val sd: File = Environment.getExternalStorageDirectory()
        val data = Environment.getDataDirectory()
        var success = false
        // The folder is created before the copy, because FileOutputStream won't create missing
        // parent directories.
        val file_folder = getFileFolder(db_name)
        if (!file_folder.exists()) {
            file_folder.mkdirs()
        }

        val currentDBPath = "${db_path}$ex_db_name"
        val backupDBPath = "$db_name.db"
        val currentFile = File(data, currentDBPath)
        val backupFile = getFile("$db_name/", backupDBPath)
        try {
            FileInputStream(currentFile).channel.use { src ->
                FileOutputStream(backupFile).channel.use { dst ->
                    dst.transferFrom(src, 0, src.size())
                }
            }
            success = true
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return success
    }

    /**
     * Returns the trimmed text, so "  12 " becomes "12" and a whitespace-only field becomes "".
     */
    fun getEditTextValue(editText: EditText): String {

        val text = editText.text.toString().trim()

        if (text.length == 0 || text.isBlank()) {
            return ""
        } else return text
    }

    open fun getFile(folder_name: String, file_name: String): File {
        return File(getFileFolder(folder_name), file_name)
    }

    /**
     * On Android versions after Q, the folder sits under the app-specific external files
     * directory; older versions use the shared "Esmsp" path. An empty folder_name returns the
     * root. A null from getExternalFilesDir, such as when storage is unavailable, throws at the !!
     * assertion.
     */
    open fun getFileFolder(folder_name: String): File {
        val file_folder: File

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (folder_name == "") file_folder = getExternalFilesDir("$export_folder/")!!
            else file_folder = getExternalFilesDir("$export_folder/$folder_name/")!!
        } else {
            if (folder_name == "") file_folder = File("$export_path/")
            else file_folder = File("$export_path/$folder_name/")

            if (!file_folder.exists()) file_folder.mkdirs()
        }
        // Both branches reach this line, so the folder exists on return whenever mkdirs succeeds.
        if (!file_folder.exists()) file_folder.mkdirs()

        return file_folder
    }

    /**
     * Leaves the bitmap untouched when both sides are within the limits. Otherwise the longer side
     * decides the path; equal sides use the height path. The ratios must match the passed
     * dimensions, which scalePhoto ensures.
     */
    open fun getScaledBitmap(
        bm: Bitmap,
        bmOriginalWidth: Int, bmOriginalHeight: Int,
        originalWidthToHeightRatio: Double, originalHeightToWidthRatio: Double,
        maxHeight: Int, maxWidth: Int
    ): Bitmap {
        var bm = bm
        if (bmOriginalWidth > maxWidth || bmOriginalHeight > maxHeight) {
            Log.v(
                "CheckUserResponse",
                MessageFormat.format("RESIZING bitmap FROM {0}x{1} ", bmOriginalWidth, bmOriginalHeight)
            )
            bm =
                if (bmOriginalWidth > bmOriginalHeight) scaleDimensFromWidth(
                    bm,
                    maxWidth,
                    bmOriginalWidth,
                    originalHeightToWidthRatio
                )
            else scaleDimensFromHeight(
                bm, maxHeight, bmOriginalHeight, originalWidthToHeightRatio
            )
            Log.v(
                "CheckUserResponse",
                MessageFormat.format("RESIZED bitmap TO {0}x{1} ", bm.width, bm.height)
            )
        }
        return bm
    }

    /**
     * Maps the "No Data" placeholder that loadMembers puts at index 0 to "", so an unchosen member
     * reads like an empty field.
     */
    fun getSpinnerValue(spinner: Spinner): String {
        var text = spinner.selectedItem.toString().trim()
        if (text == null || text.isEmpty() || text == "No Data") {
            text = ""
        }
        return text
    }

    @JvmName("spinnerValue")
    fun Spinner.getSpinnerValue(): String = getSpinnerValue(this)

    @JvmName("putSpinnerValue")
    fun Spinner.setSpinnerValue(value: String) = setSpinnerValue(this, value)

    @JvmName("putSpinnerValueIfContains")
    fun Spinner.setSpinnerValueIfContains(value: String) = setSpinnerValueIfContains(this, value)

    @JvmName("editTextValue")
    fun EditText.getEditTextValue(): String = getEditTextValue(this)

    @JvmName("putEditTextValue")
    fun EditText.setEditTextValue(value: String) = setEditTextValue(this, value)

    @JvmName("clearEditTextError")
    fun EditText.setEditTextErrorNull() = setEditTextErrorNull(this)

    @JvmName("putMultiSpinnerValue")
    fun MultiSpinner.setMultiSpinnerValue(value: String) = setMultiSpinnerValue(this, value)

    fun getTextViewValue(textView: TextView): String {
        val text = textView.text.toString().trim()
        if (text.length == 0 || text.isBlank()) {
            return ""
        } else return text
    }

    /**
     * Does nothing when there is no activity or no focused view, since the window token is taken
     * from the focused view.
     */
    open fun hideSoftKeyboard(activity: Activity?) {
        if (activity == null) return
        if (activity.getCurrentFocus() == null) return
        val inputMethodManager = activity.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()!!.windowToken, 0)
    }

    /**
     * A report name starting with "_" first looks for "<report>.db" in folder <report>, then falls
     * back to the name without the underscore. Example: "_abc" reads "_abc/abc.db" when
     * "_abc/_abc.db" is absent. Other names read "<report>/<report>.db". The copy overwrites
     * CURRENT_DB_PATH. An empty report makes substring throw, and that exception, like any other,
     * returns false.
     */
    open fun importDBFromSdCard(report: String): Boolean {
        try {
            val file = getFileFolder("")
            val data = Environment.getDataDirectory()
            // When the export root can't be written, the method skips the copy and returns false.
            if (file.canWrite()) {
                val fileName1 = report.substring(0, 1)
                if (fileName1 == "_") {
                    val check_file = File(getFileFolder(report), "$report.db")
                    val fileName: String
                    if (check_file.exists()) {
                        fileName = "$report.db"
                    } else {
                        val start_index = report.substring(1)
                        fileName = "${start_index}.db"
                    }
                    val currentDBPath = CURRENT_DB_PATH
                    val currentFile = File(data, currentDBPath)
                    val backupFile = File("$file/$report", fileName)
                    FileInputStream(backupFile).channel.use { src ->
                        FileOutputStream(currentFile).channel.use { dst ->
                            dst.transferFrom(src, 0, src.size())
                        }
                    }
                } else {
                    val fileName = "$report.db"
                    val currentDBPath = CURRENT_DB_PATH
                    val currentFile = File(data, currentDBPath)
                    val backupFile = File("$file/$report/", fileName)
                    FileInputStream(backupFile).channel.use { src ->
                        FileOutputStream(currentFile).channel.use { dst ->
                            dst.transferFrom(src, 0, src.size())
                        }
                    }
                }
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }


    /**
     * Runs a single ping to a public DNS address, or to the host set as "ping_host" in the
     * "settings" preferences, and blocks the calling thread until it exits.
     * Exit code 0 means a reply arrived. A failure to start ping or an interrupt gives false.
     */
    fun isOnline(): Boolean {
        val runtime = Runtime.getRuntime()
        val host = getSharedPreferences("settings", MODE_PRIVATE).getString("ping_host", "8.8.8.8")
        try {
            val ipProcess = runtime.exec("/system/bin/ping -c 1 $host")
            val exitValue = ipProcess.waitFor()
            return exitValue == 0
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Lists the entries that ActivityFileFilter accepts in the export root, newest first. They are
     * sorted oldest-first by lastModified, then each is inserted at index 0. Example: A(t=1) and
     * B(t=3) sort to [A, B] and come out as [B, A].
     */
    open fun listOfFolders(): ArrayList<String> {
        val aNewFile_list: ArrayList<String> = ArrayList()
        val filesDIr = getFileFolder("")

        val arrFiles = filesDIr.listFiles(ActivityFileFilter())
        if (arrFiles != null && arrFiles.size > 0) {
            Arrays.sort(arrFiles, compareBy<File> { it.lastModified() })
            for (aFile in arrFiles) {
                aNewFile_list.add(0, aFile.name)
            }
        }
        return aNewFile_list
    }

    /**
     * Leads with "All members" and adds "name surname" trimmed, skipping members whose joined name
     * is blank. The list is never empty, so the adapter is always replaced.
     */
    fun loadAllMembersAutoTextCompleteView(multiAutoCompleteTextView: AutoCompleteTextView, members: ArrayList<FamilyCompositionModel>): ArrayList<String> {
        PreferenceDelegate.init(applicationContext)
        val members_list: ArrayList<String> = ArrayList<String>()
        members_list.add("All members")

        for (i in members) {
            val name = (i.mem_name + " " + i.surname).trim()
            if (!name.isBlank()) {
                members_list.add(name)
            }
        }
        if (!members_list.isEmpty()) {
            val adapter = ArrayAdapter(
                this@CommonActivity,
                R.layout.custom_spinner_dropdown, members_list
            )
            multiAutoCompleteTextView.setAdapter(adapter)
        }
        return members_list
    }

    /**
     * Puts "No Data" at index 0 so a spinner always has a selectable blank entry. Names are joined
     * untrimmed, so an empty surname leaves a trailing space that getSpinnerValue later trims.
     */
    fun loadMembers(spinner: Spinner, members: ArrayList<FamilyCompositionModel>): ArrayList<String> {
        PreferenceDelegate.init(applicationContext)
        val members_list: ArrayList<String> = ArrayList<String>()
        members_list.add("No Data")

        if (members.size > 0) {
            for (i in 0 until members.size) members_list.add(members[i].mem_name + " " + members[i].surname)
        }

        if (!members_list.isEmpty()) {
            val adapter = ArrayAdapter(this@CommonActivity, R.layout.custom_spinner, members_list)
            adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown)
            spinner.setAdapter(adapter)
        }

        return members_list
    }

    /**
     * Adds no placeholder entry. With no members the adapter isn't set, so the view keeps any
     * adapter it already had.
     */
    fun loadMembersInAutoTextCompleteView(autoCompleteTextView: AutoCompleteTextView, members: ArrayList<FamilyCompositionModel>): ArrayList<String> {
        PreferenceDelegate.init(applicationContext)
        val members_list: ArrayList<String> = ArrayList<String>()

        if (members.size > 0) {
            for (i in 0 until members.size) members_list.add(members[i].mem_name + " " + members[i].surname)
        }

        if (!members_list.isEmpty()) {
            val adapter = ArrayAdapter(
                this@CommonActivity,
                R.layout.custom_spinner_dropdown, members_list
            )
            autoCompleteTextView.setAdapter(adapter)


        }

        return members_list
    }

    open fun populateAutoCompleteTextView(arrayList: ArrayList<String>, autoCompleteTextView: AutoCompleteTextView) {
        val adapter = ArrayAdapter(
            this@CommonActivity,
            R.layout.custom_spinner_dropdown, arrayList
        )
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown)
        autoCompleteTextView.setAdapter(adapter)
    }

    open fun populateSpinner(arrayInt: Int, spinner: Spinner) {
        val adapter = ArrayAdapter(this@CommonActivity, R.layout.custom_spinner, resources.getStringArray(arrayInt))
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown)
        spinner.setAdapter(adapter)
    }

    /**
     * Caps photos at 1024 on the longer side, using the same 1024 limit for height and width. Both
     * ratios are computed here because getScaledBitmap's two paths each need one of them.
     */
    open fun scalePhoto(bm: Bitmap): Bitmap {
        val bmOriginalWidth = bm.width
        val bmOriginalHeight = bm.height
        val originalWidthToHeightRatio = 1.0 * bmOriginalWidth / bmOriginalHeight
        val originalHeightToWidthRatio = 1.0 * bmOriginalHeight / bmOriginalWidth
        val maxHeight = 1024
        val maxWidth = 1024
        return getScaledBitmap(
            bm,
            bmOriginalWidth,
            bmOriginalHeight,
            originalWidthToHeightRatio,
            originalHeightToWidthRatio,
            maxHeight,
            maxWidth
        )
    }

    /**
     * Blank input, spaces included, clears the view instead of showing whitespace.
     */
    fun setAutoCompleteTextValue(autoCompleteTextView: AutoCompleteTextView, value: String) {
        if (value.isBlank() || value == null || value.isEmpty()) autoCompleteTextView.setText("") else autoCompleteTextView.setText(
            value
        )
    }

    /**
     * Clears both the text and any error marker, so a field reset after validation shows no stale
     * error.
     */
    fun setEditTextErrorNull(editText: EditText) {
        editText.setText("")
        editText.error = null
    }

    fun setEditTextValue(editText: EditText, value: String) {
        if (value.isBlank() || value == null || value.isEmpty()) editText.setText("") else editText.setText(value)
    }


    /**
     * Only the rotate-90, 180 and 270 tags cause a rotation; normal, flip and transpose tags leave
     * the pixels unrotated. A 90-degree turn swaps the sides, so 4000x3000 becomes 3000x4000. When
     * the EXIF data can't be read, the input bitmap comes back unchanged, and writeFile is
     * skipped.
     */
    open fun setImageOrientation(file_path: File, bitmap_file: Bitmap): Bitmap {

        var orientation = ExifInterface.ORIENTATION_NORMAL
        var rotatedBitmap: Bitmap
        try {
            val exif = ExifInterface(file_path.canonicalPath)
            orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
        } catch (e: IOException) {
            e.printStackTrace()
            return bitmap_file
        }

        rotatedBitmap = bitmap_file

        var rotationAngle = 0
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotationAngle = 90
        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180
        if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270

        if (rotationAngle != 0) {
            val w = bitmap_file.width
            val h = bitmap_file.height
            val mtx = Matrix()
            mtx.preRotate(rotationAngle.toFloat())
            rotatedBitmap = Bitmap.createBitmap(bitmap_file, 0, 0, w, h, mtx, false)
            try {
                // Makes a mutable ARGB_8888 copy, so callers can draw on the returned bitmap.
                rotatedBitmap = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, true)
            } catch (e: IOException) {
                e.printStackTrace()
                return rotatedBitmap
            }
        }
        try {
            // Writes the orientation value read above back into the file's EXIF data.
            writeFile(file_path, orientation)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return rotatedBitmap
    }

    /**
     * Splits on bare commas without trimming, so "a, b" yields "a" and " b"; the stored string
     * must use the same spacing as the item labels.
     */
    open fun setMultiSpinnerValue(spinner: MultiSpinner, value: String) {
        val list_selected_item = value.split(",").toList()
        spinner.setSelection(list_selected_item)
    }

    /**
     * Selects the first exact match; with no match, the selection is unchanged. The value "0"
     * always ends at position 0, even when a "0" item sits elsewhere.
     */
    fun setSpinnerValue(spinner: Spinner, value: String) {
        for (i in 0 until spinner.getCount()) {
            if (spinner.getItemAtPosition(i).equals(value)) {
                spinner.setSelection(i)
                break
            }
        }
        if (!(value == null || value.isEmpty()) && !value.isBlank() && value == "0") spinner.setSelection(0)
    }

    /**
     * Matches on substring of each item's text. An empty value is contained in every string, so it
     * selects position 0 when the spinner has items. "0" also forces position 0.
     */
    fun setSpinnerValueIfContains(spinner: Spinner, value: String) {
        for (i in 0 until spinner.getCount()) {
            if (spinner.getItemAtPosition(i).toString().contains(value)) {
                spinner.setSelection(i)
                break
            }
        }
        if (!(value == null || value.isEmpty()) && !value.isBlank() && value == "0") spinner.setSelection(0)
    }

    fun setTextViewValue(textView: TextView, value: String) {
        if (value.isBlank() || value == null || value.isEmpty()) textView.setText("") else textView.setText(value)
    }

    /**
     * Walks the view tree recursively. Every view except an EditText gets a touch listener that
     * hides the keyboard; returning false lets the touch continue to its normal handling. Each
     * EditText loses focus instead. The context must be an Activity or null, or the cast throws on
     * the first touch.
     */
    open fun setupUI(view: View, context: Context?) {

        if (view !is EditText) {
            view.setOnTouchListener { v, event ->
                hideSoftKeyboard(context as Activity?)
                false
            }
        } else view.clearFocus()

        if (view is ViewGroup) {
            for (i in 0..(view as ViewGroup).childCount - 1) {
                val innerView = (view as ViewGroup).getChildAt(i)
                setupUI(innerView, context)
            }
        }
    }

    /**
     * Plays a 50 ms pulse: via the default vibrator of VibratorManager on API 31 and up, via
     * VIBRATOR_SERVICE with a VibrationEffect on API 26 to 30, and via the duration-only call
     * before that.
     */
    open fun vibrate(context: Context) {
        val vibrator: Vibrator?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrationEffect1: VibrationEffect =
                VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager: VibratorManager =
                    context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibrator = vibratorManager.getDefaultVibrator()
                vibrator.vibrate(vibrationEffect1)
            } else {
                vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(vibrationEffect1)
            }
        } else {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(50)

        }
    }

    /**
     * Stores the orientation as its decimal string, such as 6 becoming "6". saveAttributes
     * rewrites the file in place, and an IOException there is only logged.
     */
    open fun writeFile(photo: File, orientation: Int) {
        try {
            val ei = ExifInterface(photo.getCanonicalPath())
            // Now we are going to save the updated orientation information
            val value = "" + orientation
            ei.setAttribute(ExifInterface.TAG_ORIENTATION, value)
            ei.saveAttributes()
            // our "ei" now has the original data, plus the orientation tag set
            // so let's read it back to be sure it gives us the correct result
            Log.v("Orientation:", "" + ei.getAttribute(ExifInterface.TAG_ORIENTATION))
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * A variant for numeric fields: with isInteger == 1, an empty or blank field returns "0"
     * instead of "", so a numeric column gets a parseable value.
     */
    fun getEditTextValue(editText: EditText, isInteger: Int): String {

        val text = editText.text.toString().trim()
        try {
            if (text.length == 0 || text.isBlank()) {
                return if (isInteger == 1) "0" else ""
            } else return text
        } catch (e: Exception) {
            return if (isInteger == 1) "0" else ""
        }
    }


    /**
     * Static entry points for the listener classes.
     */
    companion object {
        @JvmStatic
        fun isDirectory(file: File): Boolean = file.isDirectory

        /**
         * Returns the comparison's result unchanged, which lets Java callers invoke a Kotlin
         * function value as a comparator.
         */
        @JvmStatic
        fun compareWith(comparison: Function2<Any?, Any?, Int>, left: Any?, right: Any?): Int = comparison(left, right)

        @JvmStatic
        fun dismissDialog(dialog: DialogInterface, which: Int) = dialog.dismiss()

        @JvmStatic
        fun cancelDialog(dialog: DialogInterface, which: Int) = dialog.cancel()
    }

    /**
     * Takes a string-array resource id, unlike the overload that takes a ready list, and uses the
     * dropdown layout both for the field's suggestions and for their popup rows.
     */
    open fun populateAutoCompleteTextView(arrayInt: Int, autoCompleteTextView: AutoCompleteTextView) {
        val adapter = ArrayAdapter(this@CommonActivity, R.layout.custom_spinner_dropdown, resources.getStringArray(arrayInt))
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown)
        autoCompleteTextView.setAdapter(adapter)
    }
}
