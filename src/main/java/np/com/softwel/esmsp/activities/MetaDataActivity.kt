/*
 * Captures one household's metadata record: zone checkboxes choose which household-code list is
 * loaded from the internal database, picking a code fills annex fields from that list's existing
 * rows, a GPS fix fills location and time, and the camera fills up to three photo slots whose JPEG
 * bytes go straight into the record. Saving validates the form, then inserts a new tbl_meta_data
 * row in the external database or updates the row keyed by uuid. It then stores uuid and db_name
 * in preferences, exports the database and moves to MenuActivity. The intent extra edited decides
 * the mode: in new mode onCreate empties the survey tables and starts GPS, while in edit mode
 * setItemValues loads the row named by substringed_db_name and locks its key fields. The companion
 * functions hold the listener work, each running against the activity passed in and sharing its
 * fields such as uuid, newHh_code, fileName and asm.
 */
package np.com.softwel.esmsp.activities

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.regex.Pattern

import np.com.softwel.esmsp.GPS
import np.com.softwel.esmsp.IGPSActivity
import np.com.softwel.esmsp.LocaleHelper
import np.com.softwel.esmsp.PreferenceDelegate
import np.com.softwel.esmsp.R
import np.com.softwel.esmsp.SwitchDialogClickListener
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databases.InternalDatabase
import np.com.softwel.esmsp.databinding.ActivityMetaDataBinding
import np.com.softwel.esmsp.models.ExistingDataModel
import np.com.softwel.esmsp.models.ExistingDataModel2
import np.com.softwel.esmsp.models.ExistingDataModel3
import np.com.softwel.esmsp.models.MetaDataModel

/**
 * locationChanged is the IGPSActivity callback; the binding is inflated in onCreate and must exist
 * before any other member touches a view.
 */
class MetaDataActivity : CommonActivity(), IGPSActivity {
    lateinit var binding: ActivityMetaDataBinding

    /**
     * The zone chosen by the three buffer-zone checkboxes; each zone handler in the companion sets
     * its own value when checked and falls back to NONE only when no zone box is left checked.
     */
    enum class ZoneType { TITLE_LAND, NON_TITLE_LAND, NON_TITLE_LAND_FSL, NONE }

    /**
     * Folder names filled by getLatestSerialNo during onCreate; onSaveClick searches this same
     * list for a duplicate HH code, so the duplicate check sees only folders present when the
     * screen opened.
     */
    private var listoffolders = ArrayList<String>()
    var imagesFolder: File? = null
    /**
     * Set to 1 after a photo is stored in onActivityResult and back to 0 when the camera returns
     * without a picture.
     */
    var cameraDone: Int = 0
    var sm: MetaDataModel? = null
    /**
     * 0 for a new record, 1 when editing one, read from the intent; it switches table clearing,
     * GPS start, list checks, location edits and insert versus update.
     */
    private var edited: Int = 0
    private var gps: GPS? = null
    /**
     * FileProvider URI handed to the camera in open and read back in onActivityResult to get the
     * captured bitmap.
     */
    var uriSavedImage: Uri? = null
    /**
     * Rows from the external database: the record loaded by setItemValues, then the result of
     * getImages after each capture; showImage reads photo bytes from its first element, not from
     * the views.
     */
    var asm: ArrayList<MetaDataModel>? = null
    /**
     * Codes of the list loaded for the checked zone, holding the single entry "No Data" when the
     * query returns nothing; saveDetails marks a household as existing when newHh_code is found
     * here.
     */
    private var hhcode_data = ArrayList<String>()
    private val pref = PreferenceDelegate
    /**
     * Last HH serial known to the server, read from preferences; getLatestSerialNo never proposes
     * a serial at or below it.
     */
    private var lastServerNewCode: Int = 0
    lateinit var dateTime: String
    /**
     * 1 while a location requested by onGpsLocateClick is pending; the next accepted fix writes
     * the fields and puts it back to 0.
     */
    private var locationFlag: Int = 0
    private var existing_data: ArrayList<ExistingDataModel> = ArrayList<ExistingDataModel>()
    private var existing_data2: ArrayList<ExistingDataModel2> = ArrayList<ExistingDataModel2>()
    private var existing_data3: ArrayList<ExistingDataModel3> = ArrayList<ExistingDataModel3>()

    /**
     * Key of the tbl_meta_data row: generated on a new save or read from the loaded record in edit
     * mode, and used as the WHERE key for record and photo updates.
     */
    private var uuid: String = ""
    /**
     * Either passed in by the intent or built on a new save as the new HH code, an underscore and
     * the GPS time; it names the exported database.
     */
    private var db_name: String = ""
    private var substringed_db_name: String = ""
    private var hh_code: String = ""
    /**
     * The HH code entered in actHhCodeNew; it is the lookup key for the loadOldMetaData queries
     * and the base of db_name.
     */
    var newHh_code: String = ""
    private var username: String = ""
    private var short_name: String = ""

    /**
     * Both databases are created on first use, with the application context.
     */
    private val sqlt: ExternalDatabase by lazy { ExternalDatabase(applicationContext) }
    private val sqlt_in: InternalDatabase by lazy { InternalDatabase(applicationContext) }
    /**
     * Time of the latest GPS fix, set on every fix; a new save reads it to build db_name, so a fix
     * must have arrived before saving in new mode.
     */
    lateinit var gpsTime: Date

    var selectedZoneType: ZoneType = ZoneType.NONE

    /**
     * Fills a drop-down from a string-array resource; checkValidation later insists that the
     * ethnicity and caste texts are entries of these same arrays.
     */
    private fun loadAutoTextComplete(autoCompleteTextView: AutoCompleteTextView, arrayItems: Int) {
        val items = resources.getStringArray(arrayItems)
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, items)

        adapter.setNotifyOnChange(true)
        autoCompleteTextView.setAdapter(adapter)
    }

    /**
     * Loads the title-land codes from the lbz_hh_code column into the new-code drop-down. An empty
     * result becomes the single item "No Data" so the drop-down still shows something; that entry
     * then also sits in hhcode_data.
     */
    private fun loadHHCode() {
        hhcode_data = sqlt_in.getDataWhereA1("lbz_hh_code", "", null)

        if (hhcode_data.count() == 0) {
            hhcode_data.add("No Data")
        }
        val autoTextViewAdapter2 = ArrayAdapter(this, android.R.layout.simple_list_item_1, hhcode_data)

        binding.actHhCodeNew.setAdapter(autoTextViewAdapter2)
    }
    /**
     * Same as loadHHCode for the non-title-land zone, but the codes come from the ntl_hh_code
     * column through getDataWhereA2.
     */
    private fun loadHHCode2() {
        hhcode_data = sqlt_in.getDataWhereA2("ntl_hh_code", "", null)

        if (hhcode_data.count() == 0) {
            hhcode_data.add("No Data")
        }
        val autoTextViewAdapter2 = ArrayAdapter(this, android.R.layout.simple_list_item_1, hhcode_data)

        binding.actHhCodeNew.setAdapter(autoTextViewAdapter2)
    }
    /**
     * Same again for the FSL zone, reading ntl_hh_code through getDataWhereA3.
     */
    private fun loadHHCode3() {
        hhcode_data = sqlt_in.getDataWhereA3("ntl_hh_code", "", null)

        if (hhcode_data.count() == 0) {
            hhcode_data.add("No Data")
        }
        val autoTextViewAdapter2 = ArrayAdapter(this, android.R.layout.simple_list_item_1, hhcode_data)

        binding.actHhCodeNew.setAdapter(autoTextViewAdapter2)
    }
    /**
     * Finds the title-land row whose lbz_hh_code equals newHh_code and copies its HH code and
     * landowner name into the form. Only the first match is used; no match clears the annex fields
     * through resetMetaData but leaves actHhCode as it was.
     */
    internal fun loadOldMetaData() {
        existing_data = sqlt_in.getExistingData("WHERE lbz_hh_code=?", arrayOf(newHh_code))

        if (existing_data.size != 0) {

            setEditTextValue(binding.actHhCode,existing_data[0].hhCode)


            val landOwner = existing_data[0].nameLandOwnerHh
            if (landOwner != null) {
                setTextViewValue( binding.tblHeadName, landOwner)
            }

        } else {
            resetMetaData()
        }


    }

    /**
     * Non-title-land version of loadOldMetaData: besides the HH code and landowner name it fills
     * the repeated title-land code, skipping each null value so a null column leaves its field
     * unchanged.
     */
    internal fun loadOldMetaData2() {
        existing_data2 = sqlt_in.getExistingData2("WHERE ntl_hh_code=?", arrayOf(newHh_code))

        if (existing_data2.size != 0) {

            val hhCode = existing_data2[0].hh_code
            if(hhCode != null) {
                setEditTextValue(binding.actHhCode,hhCode)
            }


            val repeated_tl_hh_code = existing_data2[0].repeated_tl_hh_code
            if (repeated_tl_hh_code != null) {
                setEditTextValue( binding.actHhCodeBzTl, repeated_tl_hh_code)
            }

            val nameLandOwnerHh = existing_data2[0].nameLandOwnerHh
            if (nameLandOwnerHh != null) {
                setTextViewValue( binding.tblHeadName, nameLandOwnerHh)
            }

        } else {
            resetMetaData()
        }


    }

    /**
     * FSL version, which also fills the repeated non-title-land code; it matches on ntl_hh_code
     * like loadOldMetaData2 but through getExistingData3.
     */
    internal fun loadOldMetaData3() {
        existing_data3 = sqlt_in.getExistingData3("WHERE ntl_hh_code=?", arrayOf(newHh_code))

        if (existing_data3.size != 0) {

            val hhCode = existing_data3[0].hh_code
            if(hhCode != null) {
                setEditTextValue(binding.actHhCode,hhCode)
            }


            val repeated_bztl_hh_code = existing_data3[0].repeated_bztl_hh_code
            if (repeated_bztl_hh_code != null) {
                setEditTextValue( binding.actHhCodeBzTl, repeated_bztl_hh_code)
            }

            val repeated_bzntl_hh_code = existing_data3[0].repeated_bzntl_hh_code
            if (repeated_bzntl_hh_code != null) {
                setEditTextValue( binding.actHhCodeBzNtl, repeated_bzntl_hh_code)
            }

            val nameLandOwnerHh = existing_data3[0].nameLandOwnerHh
            if (nameLandOwnerHh != null) {
                setTextViewValue( binding.tblHeadName, nameLandOwnerHh)
            }

        } else {
            resetMetaData()
        }


    }

   /**
    * Clears the two repeated-code fields and the landowner label; actHhCode and the code drop-down
    * are left alone.
    */
   internal fun resetMetaData(){


        setEditTextValue( binding.actHhCodeBzTl,"")
        setEditTextValue( binding.actHhCodeBzNtl, "")

       setTextViewValue( binding.tblHeadName, "")

    }
    /**
     * Builds one ContentValues with every form field and writes it. editMode 0 inserts and adds
     * the columns fixed at creation (uuid, codes, username, location, date); any other value
     * updates the row with the current uuid and leaves those columns untouched. On success the
     * keys go to preferences, the database is exported under db_name and MenuActivity replaces
     * this screen; on failure only a toast is shown.
     */
    private fun saveDetails(editMode: Int) {

        val values = ContentValues()

        hh_code = binding.actHhCode.text.toString()

        if (editMode == 0) {
            uuid = generateUuid()
            values.put("uuid", uuid)
            // The timestamp uses a fixed GMT+5:45 zone, so db_name reads the same whatever the
            // device zone; code "ABC-12" gives "ABC-12_" followed by
            // year-month-day--hour-minute-second of gpsTime.
            val jdf = SimpleDateFormat("yyyy-MM-dd--HH-mm-ss")
            jdf.timeZone = TimeZone.getTimeZone("GMT+5:45")
             db_name = newHh_code + "_" + jdf.format(gpsTime)
            substringed_db_name = db_name
            values.put("newHh_code", newHh_code)
            values.put("db_name", db_name)
            values.put("username", username)
            values.put("latitude", getEditTextValue(binding.etLatitude).toDouble())
            values.put("longitude", getEditTextValue(binding.etLongitude).toDouble())
            values.put("elevation", getEditTextValue(binding.etElevation).toDouble())
            values.put("date", getEditTextValue(binding.etDate))
        }

        // Shared columns written in both modes; spinner and text values are stored exactly as
        // shown.
        values.put("hh_code", getEditTextValue(binding.actHhCode))
        values.put("hh_codebz_tl", getEditTextValue(binding.actHhCodeBzTl))
        values.put("hh_codebz_ntl", getEditTextValue(binding.actHhCodeBzNtl))

        values.put("hh_head_name", getEditTextValue(binding.etHhHeadName))
        values.put("nominee_name", getEditTextValue(binding.etNomineeName))
        values.put("contact_no", getEditTextValue(binding.etContactNo))

        values.put("ethnicity", binding.actEthnicityFam.text.toString())
        values.put("ethnicity_remarks", getEditTextValue(binding.etEthnicityRemarks))
        values.put("religion", getSpinnerValue(binding.spReligion))
        values.put("religion_remarks", getEditTextValue(binding.etReligionRemarks))
        values.put("caste", binding.actCaste.text.toString())
        values.put("caste_remarks", getEditTextValue(binding.etCasteRemarks))
        values.put("disability", getSpinnerValue(binding.spDisability))
        values.put("disability_name", getEditTextValue(binding.etDisabilityName))
        values.put("disability_remarks", getEditTextValue(binding.etDisabilityRemarks))
        values.put("poverty_line", getSpinnerValue(binding.spPovertyLine))
        values.put("poverty_remarks", getEditTextValue(binding.etPovertyRemarks))
        values.put("fhh", getSpinnerValue(binding.spFhh))
        values.put("fhh_WomenPosition", getSpinnerValue(binding.spWomenPosition))
        values.put("fhh_remarks", getEditTextValue(binding.etFhhRemarks))
        // A code found in the loaded zone list is an existing household ("0"); anything else, such
        // as a proposed "ABC-13" not in the list, counts as new ("1").
        if (hhcode_data.contains(newHh_code)) {

            values.put("new_hh_status", "0")
        }
        else {
            values.put("new_hh_status", "1")
        }
        // Each zone box is stored as "1" or "0"; setItemValues compares against "1" when restoring
        // them.
        values.put("tl_bza_status", if(binding.cbTlBufferZoneAreaStatus.isChecked)  "1" else "0")
        values.put("ntl_bza_status", if(binding.cbNtlBufferZoneAreaStatus.isChecked)  "1" else "0")
        values.put("ntl_fsl_status", if(binding.cbNtlFsl.isChecked)  "1" else "0")

        values.put("hh_category", getSpinnerValue(binding.spHhCategory))
        values.put("other_ethnicity", getEditTextValue(binding.etOtherEthnicity))
        values.put("other_caste", getEditTextValue(binding.etOtherCaste))

        // Empty slots are saved as zero-length byte arrays from imageViewToByte; filled ones are
        // recompressed from the shown bitmap.
        values.put("Photo1", imageViewToByte(binding.ivPhoto1))
        values.put("Caption1", getEditTextValue(binding.etCaption1))
        values.put("Photo2", imageViewToByte(binding.ivPhoto2))
        values.put("Caption2", getEditTextValue(binding.etCaption2))
        values.put("Photo3", imageViewToByte(binding.ivPhoto3))
        values.put("Caption3", getEditTextValue(binding.etCaption3))

        // In edit mode the WHERE clause is built from the uuid loaded by setItemValues, so the
        // update targets only that record.
        val check: Boolean = if (editMode == 0) {
            sqlt.insertDataInTable(values, "tbl_meta_data")
        } else {
            sqlt.updateDataTable(values, "uuid='$uuid'", "tbl_meta_data")
        }
        if (check) {

            pref.uuid = uuid
            pref.db_name = db_name
            pref.substringed_db_name = substringed_db_name
            exportDB(db_name)

            Toast.makeText(applicationContext, "Saved successfully", Toast.LENGTH_SHORT).show()
            // finish runs before startActivity, but finish only schedules teardown, so
            // MenuActivity still starts and this activity then leaves the back stack.
            val intent = Intent(this, MenuActivity::class.java)
            finish()
            startActivity(intent)
        } else {
            Toast.makeText(applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows stored JPEG bytes in the slot named by PHOTO, which must be "Photo1.jpg", "Photo2.jpg"
     * or "Photo3.jpg"; any other name, null bytes or undecodable data changes nothing.
     */
    private fun setImages(PHOTO: String, IMAGE: ByteArray?) {
        if (PHOTO != "" && IMAGE != null) {
            val bmp = BitmapFactory.decodeByteArray(IMAGE, 0, IMAGE.size)
            if (bmp != null) {
                val stream = ByteArrayOutputStream()
                bmp.compress(Bitmap.CompressFormat.JPEG, 0, stream)
                val bitmapDrawable = BitmapDrawable(resources, bmp)
                when (PHOTO) {
                    "Photo1.jpg" -> {
                        binding.ivPhoto1.setImageDrawable(bitmapDrawable)
                        // A non-empty contentDescription marks the slot as filled: checkValidation
                        // counts it, imageViewToByte saves it and a tap shows the photo instead of
                        // opening the camera.
                        binding.ivPhoto1.contentDescription = PHOTO
                        // Asks the parent to bring the new photo into view.
                        binding.ivPhoto1.parent.requestChildFocus(binding.ivPhoto1, binding.ivPhoto1)
                    }
                    "Photo2.jpg" -> {
                        binding.ivPhoto2.setImageDrawable(bitmapDrawable)
                        binding.ivPhoto2.contentDescription = PHOTO
                        binding.ivPhoto2.parent.requestChildFocus(binding.ivPhoto2, binding.ivPhoto2)
                    }
                    "Photo3.jpg" -> {
                        binding.ivPhoto3.setImageDrawable(bitmapDrawable)
                        binding.ivPhoto3.contentDescription = PHOTO
                        binding.ivPhoto3.parent.requestChildFocus(binding.ivPhoto3, binding.ivPhoto3)
                    }
                }
            }
        }
    }

    /**
     * Edit mode only: loads the record whose db_name matches and writes every column back into the
     * form, disabling the key fields. Nothing happens if no row matches.
     */
    private fun setItemValues(db_name: String) {
        asm = sqlt.getMetaData("db_name='$db_name'" )
        if (asm!!.size > 0) {
            uuid = asm!![0].uuid
            hh_code = asm!![0].hh_code
            loadOldMetaData()
            loadOldMetaData2()
            loadOldMetaData3()
            newHh_code = asm!![0].newHh_code

            // Setting a checkbox runs its onCreate listener, which can reset the annex fields or
            // load a code list, so the code and annex fields are filled only after all four boxes
            // are set.
            val new_hh_status = asm!![0].new_hh_status
            binding.cbNewHhStatus.isChecked = new_hh_status == "1"
            binding.cbNewHhStatus.isEnabled = false
            val tl_bza_status = asm!![0].tl_bza_status
            binding.cbTlBufferZoneAreaStatus.isChecked = tl_bza_status == "1"
            binding.cbTlBufferZoneAreaStatus.isEnabled = false
            val ntl_bza_status = asm!![0].ntl_bza_status
            binding.cbNtlBufferZoneAreaStatus.isChecked = ntl_bza_status == "1"
            binding.cbNtlBufferZoneAreaStatus.isEnabled = false
            val ntl_fsl_status = asm!![0].ntl_fsl_status
            binding.cbNtlFsl.isChecked = ntl_fsl_status == "1"
            binding.cbNtlFsl.isEnabled = false
            // setText here also runs the actHhCodeNew text watchers added in onCreate.
            binding.actHhCodeNew.setText(newHh_code)
            binding.actHhCodeNew.isEnabled = false

            binding.actHhCode.setText(hh_code)
            binding.actHhCode.isEnabled = false
            setAutoCompleteTextValue(binding.actHhCodeBzTl,asm!![0].hh_codebz_tl)
            binding.actHhCodeBzTl.isEnabled = false
            setEditTextValue(binding.actHhCodeBzNtl,asm!![0].hh_codebz_ntl)
            binding.actHhCodeBzNtl.isEnabled = false

            setEditTextValue(binding.etHhHeadName,asm!![0].hh_head_name)
            setEditTextValue(binding.etNomineeName,asm!![0].nominee_name)
            setEditTextValue(binding.etContactNo,asm!![0].contact_no)

            setEditTextValue(binding.etLatitude,asm!![0].latitude.toString())
            setEditTextValue(binding.etLongitude,asm!![0].longitude.toString())
            setEditTextValue(binding.etElevation,asm!![0].elevation.toString())
            setEditTextValue(binding.etDate,asm!![0].date)

            binding.actEthnicityFam.setText(asm!![0].ethnicity)
            setSpinnerValue(binding.spDisability,asm!![0].disability)
            setSpinnerValue(binding.spPovertyLine,asm!![0].poverty_line)
            setSpinnerValue(binding.spFhh,asm!![0].fhh)
            setSpinnerValue(binding.spWomenPosition,asm!![0].fhh_WomenPosition)


            setEditTextValue(binding.etEthnicityRemarks,asm!![0].ethnicity_remarks)
            setSpinnerValue(binding.spReligion,asm!![0].religion)
            setEditTextValue(binding.etReligionRemarks,asm!![0].religion_remarks)
            binding.actCaste.setText(asm!![0].caste)
            setEditTextValue(binding.etCasteRemarks,asm!![0].caste_remarks)
            setEditTextValue(binding.etFhhRemarks,asm!![0].fhh_remarks)
            setEditTextValue(binding.etDisabilityRemarks,asm!![0].disability_remarks)
            setEditTextValue(binding.etDisabilityName,asm!![0].disability_name)
            setEditTextValue(binding.etPovertyRemarks,asm!![0].poverty_remarks)
            setSpinnerValue(binding.spHhCategory,asm!![0].hh_category)
            setEditTextValue(binding.etOtherEthnicity,asm!![0].other_ethnicity)
            setEditTextValue(binding.etOtherCaste,asm!![0].other_caste)
            // The free-text Other fields are shown only when the stored choice is exactly "Other",
            // matching the item-selected handlers.
            binding.tilOtherEthnicity.visibility = if (asm!![0].ethnicity == "Other") View.VISIBLE else View.GONE
            binding.tilOtherCaste.visibility = if (asm!![0].caste == "Other") View.VISIBLE else View.GONE

            // setImages sets each filled slot's contentDescription, so checkValidation counts
            // photos that are already stored.
            setImages("Photo1.jpg", asm!![0].photo1)
            setImages("Photo2.jpg", asm!![0].photo2)
            setImages("Photo3.jpg", asm!![0].photo3)

            setEditTextValue(binding.etCaption1,asm!![0].caption1)
            setEditTextValue(binding.etCaption2,asm!![0].caption2)
            setEditTextValue(binding.etCaption3,asm!![0].caption3)

        }

    }

    /**
     * Shows a stored photo full size with Cancel and Delete buttons. The bytes come from the first
     * row of asm, so a slot whose photo is not in asm only gets the toast "Image not saved in
     * database".
     */
    private fun showImage(photo: String) {

        val li = LayoutInflater.from(this)
        val promptsView = li.inflate(R.layout.view_full_image, null)

        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setView(promptsView)
        val ivImage: ImageView = promptsView.findViewById(R.id.iv_view_image)

        var bArray: ByteArray? = null

        // photo is "Photo1", "Photo2" or "Photo3" without the extension; any other value leaves
        // bArray null.
        when (photo) {
            "Photo1" -> {
                bArray = asm?.firstOrNull()?.photo1
            }
            "Photo2" -> {
                bArray = asm?.firstOrNull()?.photo2
            }
            "Photo3" -> {
                bArray = asm?.firstOrNull()?.photo3
            }
        }

        if (bArray != null) {
            val bmp = BitmapFactory.decodeByteArray(bArray, 0, bArray.size)
            if (bmp != null) {
                val bitmap = BitmapDrawable(resources, bmp)
                ivImage.setImageDrawable(bitmap)
            } else {
                Toast.makeText(this, "Could not decode image.", Toast.LENGTH_SHORT).show()
            }

            alertDialogBuilder.setCancelable(true)
            // Cancel sits on the positive button and Delete on the negative one; Delete goes
            // through SwitchDialogClickListener with the photo name.
            alertDialogBuilder.setPositiveButton("Cancel", CommonDialogClickListener(8))
            alertDialogBuilder
                .setNegativeButton("Delete", SwitchDialogClickListener(this, photo, 2))
            alertDialogBuilder.show()
        } else {
            Toast.makeText(this, "Image not saved in database", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sets the chosen photo column to NULL in the row with the current uuid and, only when that
     * update reports success, puts the placeholder icon back in the slot.
     */
    private fun deleteImage(immg: String) {

        val values = ContentValues()

        when (immg) {
            "Photo1" -> values.putNull("Photo1")
            "Photo2" -> values.putNull("Photo2")
            "Photo3" -> values.putNull("Photo3")
        }

        if (sqlt.updateDataTablePhoto(values, uuid)) {

            when (immg) {
                "Photo1" -> {
                    binding.ivPhoto1.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            android.R.drawable.ic_menu_report_image,
                            null
                        )
                    )
                    // The empty description makes the slot count as empty, so the next tap opens
                    // the camera again.
                    binding.ivPhoto1.contentDescription = ""
                }
                "Photo2" -> {
                    binding.ivPhoto2.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            android.R.drawable.ic_menu_report_image,
                            null
                        )
                    )
                    binding.ivPhoto2.contentDescription = ""
                }
                "Photo3" -> {
                    binding.ivPhoto3.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            android.R.drawable.ic_menu_report_image,
                            null
                        )
                    )
                    binding.ivPhoto3.contentDescription = ""
                }
            }
        }

    }

    /**
     * Applies the language stored under "My_Lang" in the "settings" preferences, "en" when unset,
     * before any resources load; both !! assume the base context is present.
     */
    override fun attachBaseContext(newBase: Context?) {
        val newLoc: String? = newBase?.getSharedPreferences("settings", MODE_PRIVATE)?.getString("My_Lang", "en")
            super.attachBaseContext(LocaleHelper.setLocale(newBase!!, newLoc!!))
    }

    /**
     * Checks the form in order and stops at the first failure, showing its message and returning
     * false.
     */
    fun checkValidation(): Boolean {
        val hhcode: String = binding.actHhCodeNew.text.toString()
        if (hhcode == "") {
            alertMessage(this, "Please select the HH code")
            return false
        }
        // validateHHcode rejects any lowercase ASCII letter or listed special character; "ABC-12"
        // passes, while "abc-12" and "ABC_12" fail.
        if (!validateHHcode(hhcode)) {
            alertMessage(this, "Letters of HH code must be All CAPS and characters like !~@#\$%^&*()_+=:;'|\\ >.,<\"'\\/ are not valid")
            return false
        }

        // Only new records check these lists. Values must be exact entries of the resource arrays,
        // so a typed near-match with different case fails.
        if (edited == 0) {
            val ethnicity_list = resources.getStringArray(R.array.array_ethnicity_fam)
            if (!ethnicity_list.contains(binding.actEthnicityFam.text.toString())) {
                alertMessage(this, "Ethnicity does not belong to the ethnicity list")
                return false
            }

            val caste_list = resources.getStringArray(R.array.array_caste)
            if (!caste_list.contains(binding.actCaste.text.toString())) {
                alertMessage(this, "Caste does not belong to the caste list")
                return false
            }

            val religion_list = resources.getStringArray(R.array.array_religion)
            if (!religion_list.contains(getSpinnerValue(binding.spReligion))) {
                alertMessage(this, "Religion does not belong to the religion list")
                return false
            }
        }
        // Only latitude is checked; longitude and elevation are filled by the same GPS fix.
        if (getEditTextValue(binding.etLatitude) == "") {
            alertMessage(this, "Latitude and longitude cannot be empty")
            return false
        }
        // A slot counts as a photo when its contentDescription is non-empty; Photo1 and Photo3
        // taken with Photo2 empty gives 2, which passes, while a single photo fails.
        val c1 = binding.ivPhoto1.contentDescription.toString()
        val c2 = binding.ivPhoto2.contentDescription.toString()
        val c3 = binding.ivPhoto3.contentDescription.toString()
        var countt = 0
        val limg = listOf(c1, c2, c3)
        for (img in limg) {
            if (img.isNotEmpty()) {
                countt++
            }
        }
        if (countt < 2) {
            alertMessage(this, "Please capture at least 2 photos")
            return false
        }
        return true
    }

    /**
     * Reads the serial out of a folder name, and short_name is used as a regular expression. With
     * short_name "ABC", the uploaded "_ABC-12_x" drops its leading '_', keeps "ABC-12" and returns
     * 12. "ABC-5_x" does not start with '_' and returns 5. An empty remainder gives 0, and any other
     * non-digit text makes toInt throw.
     */
    fun extractInt(s: String): Int {
        var a = s
        if(a.startsWith("_")) {
            a = s.substring(1)
        }
        var shortName = short_name + "-"
       val num = a.split("_")[0].replace("$shortName".toRegex(), "")
        return if(num.isNotEmpty()) num.toInt() else 0
    }


    // Next HH serial number from the local folders and the last code known to the server
    private fun getLatestSerialNo() : String {
        // listOfFolders is read once here; every folder whose name contains short_name becomes a
        // candidate, uploaded (leading '_') or not.
        listoffolders = listOfFolders()
        val filteredList: MutableList<String> = mutableListOf()

        listoffolders.forEach {

            if ((it.contains("${short_name}") || it.contains("_${short_name}"))) {

                filteredList.add(it)


            }
        }

        // sortedList[0] is treated as the folder with the highest serial.
        val sortedList = filteredList.sortedWith(DelegatingComparator(1, this))
        // With no candidates the next serial follows the server's: lastServerNewCode 5 gives "6",
        // and 0 or less gives "1".
        if(filteredList.size == 0) return if (lastServerNewCode >= 1) (lastServerNewCode + 1).toString() else "1"
        if (sortedList[0].isEmpty()) return if (lastServerNewCode >= 1) (lastServerNewCode + 1).toString() else "1"
        val db_name = sortedList[0]
        var serialNo = 0
        serialNo = lastServerNewCode
        // This parses the same way as extractInt. An uploaded name (leading '_') loses its first
        // character, then "short_name-" is stripped from the part before the first '_'. toInt
        // throws if anything but digits remains.
        val serialNoFromDbName = if(db_name.startsWith("_")) db_name.substring(1).split("_")[0].replace("${short_name}-".toRegex(), "") else db_name.split("_")[0].replace("${short_name}-".toRegex(), "")
        val shrt_nmevalue = serialNoFromDbName.toInt()
        // check serial no
        if (serialNo <= shrt_nmevalue) {
            serialNo = shrt_nmevalue
        }
        return (serialNo + 1).toString()
    }

    /**
     * Random UUID in upper case, 36 characters with hyphens; it becomes the row key on a new save.
     */
    fun generateUuid(): String {
        val uid = UUID.randomUUID().toString()
        return uid.uppercase(Locale.getDefault())
    }

    /**
     * Turns the shown photo back into JPEG bytes for saving; any drawable that is not a
     * BitmapDrawable also gives an empty array.
     */
    fun imageViewToByte(imageView: ImageView): ByteArray {
        val drawable: Drawable? = imageView.drawable
        // A view with an empty contentDescription holds only the placeholder and gives no bytes.
        if (drawable != null && drawable is BitmapDrawable && !imageView.contentDescription.isNullOrEmpty()) {
            val bitmap = drawable.bitmap
            val stream = ByteArrayOutputStream()
            // Quality 80 re-encodes the shown bitmap on every save, replacing the bytes
            // updateImage stored at quality 70.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
            return stream.toByteArray()
        }
        return ByteArray(0)
    }

    /**
     * Receives every GPS fix. gpsTime is updated on each one, but the form fields change only for
     * the first accepted fix after onGpsLocateClick set locationFlag.
     */
    override fun locationChanged(location: Location) {
        val locale: Locale = Locale.ENGLISH
        val sDate = SimpleDateFormat("yyyy/MM/dd HH:mm", locale)
        sDate.timeZone = TimeZone.getTimeZone("GMT+5:45")
        gpsTime = Date(location.time)

        if (locationFlag == 1) {

            // A mock fix is refused without clearing locationFlag, so the next real fix still
            // fills the fields.
            if (checkMockLocation(this, location)){
                Toast.makeText(this, "Mock location is not allowed.", Toast.LENGTH_SHORT).show()
                return
            }

            // At most six decimals for coordinates and three for elevation and accuracy, with
            // trailing zeros dropped; 27.71724531 becomes "27.717245" and 1337.5 stays "1337.5".
            val sixDecimals: DecimalFormat = DecimalFormat("##.######")
            sixDecimals.decimalFormatSymbols = DecimalFormatSymbols(locale)
            val latitude: String = sixDecimals.format(location.latitude)
            val longitude: String = sixDecimals.format(location.longitude)
            val threeDecimals: DecimalFormat = DecimalFormat("##.###")
            threeDecimals.decimalFormatSymbols = DecimalFormatSymbols(locale)
            val elevation: String = threeDecimals.format(location.altitude)
            val accuracy: String = threeDecimals.format(location.accuracy)
            binding.etLatitude.setText(latitude)
            binding.etLongitude.setText(longitude)
            binding.etElevation.setText(elevation)
            binding.etAccuracy.setText(accuracy)
            dateTime = sDate.format(gpsTime)
            binding.etDate.setText(dateTime)
            // Clearing the flag stops later fixes from overwriting the fields; the progress bar
            // shown by onGpsLocateClick is hidden again.
            locationFlag = 0
            binding.gpsProgressBar.visibility = View.GONE
        }
    }

    /**
     * Name of the photo being captured, such as "Photo2.jpg", set by open and matched by
     * onActivityResult, updateImage and setImages; cleared when capture fails or is cancelled.
     */
    var fileName: String = ""
    /**
     * Request code that ties the camera result back to open.
     */
    var CAMERA_RESULT = 1

    /**
     * On success the full image at uriSavedImage is scaled, oriented and compressed to JPEG
     * quality 70, written into the record's photo column and shown in its slot, and the temporary
     * file is deleted so only the database copy remains. A cancelled capture, or any other request
     * code, deletes the temporary file and resets the capture state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == CAMERA_RESULT) {
            try {
                val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, uriSavedImage)
                if (bitmap != null) {
                    val scaledBitmap = scalePhoto(bitmap)
                    val bos = ByteArrayOutputStream()
                    val file = getFile("", fileName)
                    // The file is still on disk when it is passed to setImageOrientation and is
                    // deleted only afterwards.
                    setImageOrientation(file, scaledBitmap)
                        .compress(Bitmap.CompressFormat.JPEG, 70, bos)
                    file.createNewFile()
                    updateImage(fileName, bos)

                    // to delete the file
                    if (file.exists()) {
                        file.delete()
                    }

                    setImages(fileName, bos.toByteArray())
                    // Replaces asm with getImages for the current uuid, so showImage reads from
                    // the refreshed rows.
                    asm = sqlt.getImages(uuid)
                    cameraDone = 1
                    Toast.makeText(applicationContext, "Image saved", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(applicationContext, "Some thing went wrong", Toast.LENGTH_SHORT).show()
                }
            } catch (e: FileNotFoundException) {
                fileName = ""
                e.printStackTrace()
            } catch (e: IOException) {
                // An IOException removes the temporary file, and fileName is cleared only if that
                // delete succeeds.
                val file = getFile("", fileName)
                //to delete the file
                if (file.exists() && file.delete()) {
                    fileName = ""
                }
                e.printStackTrace()
            }
        } else {

            val file = getFile("", fileName)
            //to delete the file
            if (file.exists()) {
                file.delete()
            }


            cameraDone = 0
            fileName = ""
        }
    }

    /**
     * 0 until the first back press; the next press sends the task to the background instead of
     * finishing the activity, and the flag starts over.
     */
    private var back_flag: Int = 0
    override fun onBackPressed() {
        if (back_flag == 0) {
            Toast.makeText(this, "Press Again to exit", Toast.LENGTH_LONG).show()
            back_flag = 1
        } else if (back_flag == 1) {
            moveTaskToBack(true)
            back_flag = 0
        }
    }


    /**
     * Sets up the screen in a fixed order: preferences, intent extras, the next serial, the
     * new-record reset, the listeners, and last the edit-mode load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMetaDataBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // init must run before the username, short_name and lastServerNewCode reads below.
        pref.init(applicationContext)

        username = pref.username
        short_name = pref.short_name
        lastServerNewCode = pref.lastServerNewCode

        val bundle = intent

        if (bundle != null) {
            edited = bundle.getIntExtra("edited", 0)
            db_name = bundle.getStringExtra("db_name") ?: ""
            substringed_db_name = bundle.getStringExtra("substringed_db_name") ?: ""

        }
        // Computed once, so the code proposed when the new-HH box is checked stays the same for
        // this screen; the call also fills listoffolders.
        val newCode = getLatestSerialNo()
        setupUI(binding.llMetaData, this)

        // A new record starts GPS and empties every listed survey table in the external database,
        // so no rows of an earlier household remain in them.
        if (edited == 0) {
            gps = GPS(this, this)
            sqlt.emptyTable("tbl_meta_data")
            sqlt.emptyTable("tbl_residency")
            sqlt.emptyTable("tbl_physical_capital")
            sqlt.emptyTable("tbl_pc_facility")
            sqlt.emptyTable("tbl_pc_asset")
            sqlt.emptyTable("tbl_crop")
            sqlt.emptyTable("tbl_human_capital")
            sqlt.emptyTable("tbl_family_composition")
            sqlt.emptyTable("tbl_vocational_training")
            sqlt.emptyTable("tbl_financial_capital")
            sqlt.emptyTable("tbl_compensation_use")
            sqlt.emptyTable("tbl_fc_compensation_list")
            sqlt.emptyTable("tbl_agriculture")
            sqlt.emptyTable("tbl_cattle")
            sqlt.emptyTable("tbl_fishing")
            sqlt.emptyTable("tbl_apiculture")
            sqlt.emptyTable("tbl_timber_forest")
            sqlt.emptyTable("tbl_processed_forest_products")
            sqlt.emptyTable("tbl_hunting")
            sqlt.emptyTable("tbl_non_land_based")
            sqlt.emptyTable("tbl_expenditure")
            sqlt.emptyTable("tbl_saving")
            sqlt.emptyTable("tbl_debts")
            sqlt.emptyTable("tbl_credits")
            sqlt.emptyTable("tbl_resources")
            sqlt.emptyTable("tbl_services")
            sqlt.emptyTable("tbl_social_capital")
            sqlt.emptyTable("tbl_member_community_associations")
            sqlt.emptyTable("tbl_member_professional_associations")
            sqlt.emptyTable("tbl_safety_net_program")
            sqlt.emptyTable("tbl_land_based")

            sqlt.emptyTable("tbl_land_based_other")
            sqlt.emptyTable("tbl_domestic_animal_product")
            sqlt.emptyTable("tbl_grm")

        }


        loadAutoTextComplete(binding.actEthnicityFam, R.array.array_ethnicity_fam)
        loadAutoTextComplete(binding.actCaste, R.array.array_caste)

        binding.actEthnicityFam.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        binding.actCaste.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE


        // The new-HH box excludes the three zone boxes. In new mode checking it proposes
        // short_name, a hyphen and the next serial, so "ABC" and "13" give "ABC-13"; unchecking
        // clears the code.
        binding.cbNewHhStatus.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.cbTlBufferZoneAreaStatus.isChecked = false
                binding.cbNtlBufferZoneAreaStatus.isChecked = false
                binding.cbNtlFsl.isChecked = false
                resetMetaData()

                if (edited == 0) {
                    val hhCode = "$short_name-${newCode}"
                    binding.actHhCodeNew.setText(hhCode)
                    binding.actHhCodeNew.isEnabled = true
                }
            } else {
                binding.actHhCodeNew.setText("")
                binding.actHhCodeNew.isEnabled = true
            }
        }

        binding.cbTlBufferZoneAreaStatus.setOnCheckedChangeListener(MetaDataCheckedListener(this, 0))

    binding.cbNtlBufferZoneAreaStatus.setOnCheckedChangeListener(MetaDataCheckedListener(this, 1))

        binding.cbNtlFsl.setOnCheckedChangeListener(MetaDataCheckedListener(this, 2))



    binding.actHhCode.onFocusChangeListener =
        MetaDataFocusListener(this, 2)

    binding.actEthnicityFam.onFocusChangeListener =
        MetaDataFocusListener(this, 0)

    binding.actCaste.onFocusChangeListener =
        MetaDataFocusListener(this, 1)

    // Keeps newHh_code in step with the field and fills the annex fields for the picked code.
    binding.actHhCodeNew.addTextChangedListener(MetaDataActivityHhCodeWatcher(this))

    binding.actHhCodeNew.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS

    // Normalises the code as it is typed: upper case, with the characters validateHHcode rejects
    // removed, so "abc_1" becomes "ABC1".
    binding.actHhCodeNew.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int
        ) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int

        ) {
            s?.let {
                // strip lowercase letters and the characters rejected by validateHHcode
                val wd: String = s.toString().uppercase(Locale.getDefault())
                    .replace("[~!@#\$%\\^&*()_=+\\|\\[{\\]};:'\",<.>/?]".toRegex(), "")
                // setText re-enters this watcher, but the cleaned text then equals itself, so the
                // second pass changes nothing; the cursor is moved to the end.
                if (!wd.equals(s.toString()) ){
                    binding.actHhCodeNew.setText(wd)
                    binding.actHhCodeNew.setSelection(binding.actHhCodeNew.text!!.length)
                    alertMessage(this@MetaDataActivity, "Special Characters and lowercases are not allowed in HH code")
                }
            }

        }
    })

    binding.actCaste.setOnItemClickListener(CommonItemClickListener(this, 0))


    // Name and remarks are shown only for "Yes"; values other than "Yes" and "No" leave the
    // visibility as it was.
    binding.spDisability.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
            val item = binding.spDisability.selectedItem.toString()
            if (item == "Yes") {
                binding.etDisabilityName.visibility = View.VISIBLE
                binding.etDisabilityRemarks.visibility = View.VISIBLE
            } else if (item == "No") {
                binding.etDisabilityName.visibility = View.GONE
                binding.etDisabilityRemarks.visibility = View.GONE
            }
        }

        override fun onNothingSelected(p0: AdapterView<*>?) {
            binding.etDisabilityName.visibility = View.GONE
            binding.etDisabilityRemarks.visibility = View.GONE
        }

    }

    binding.actEthnicityFam.setOnItemClickListener(CommonItemClickListener(this, 1))

    binding.fabLocation.setOnClickListener(MetaDataClickListener(this, 0))

    binding.btnMetaDataSave.setOnClickListener(MetaDataClickListener(this, 1))

    binding.tblHeadName.setOnClickListener(MetaDataClickListener(this, 2))
    // Same pattern for the women-position row, shown only when spFhh reads "Yes".
    binding.spFhh.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(p0: AdapterView<*>?) {
            binding.rlWomenPosition.visibility = View.GONE
        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val item = binding.spFhh.selectedItem.toString()
            if (item == "Yes") {
                binding.rlWomenPosition.visibility = View.VISIBLE
            } else if (item == "No") {
                binding.rlWomenPosition.visibility = View.GONE
            }

        }
    }

    binding.ivPhoto1.setOnClickListener(MetaDataClickListener(this, 3))

    binding.ivPhoto2.setOnClickListener(MetaDataClickListener(this, 4))

    binding.ivPhoto3.setOnClickListener(MetaDataClickListener(this, 5))

    // Loaded last, after every listener is attached, so the values set by setItemValues pass
    // through those listeners.
    if (edited == 1) {
        setItemValues(substringed_db_name)
    }
}
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.meta_data_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }
    /**
     * The home item clears uuid and db_name in preferences before going to MainActivity; every
     * item, handled or not, returns true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_home -> {


                pref.uuid = ""
                pref.db_name = ""
                val intent = Intent(this, MainActivity::class.java)
                finish()
                startActivity(intent)

            }
        }

        return true
    }
    /**
     * gps exists only after onCreate in new mode or after a locate tap, so in edit mode there is
     * nothing to resume.
     */
    override fun onResume() {
        super.onResume()
        if (gps != null) {
            if (!gps!!.isRunning) {
                gps?.resumeGPS()
            }
        }
    }
    /**
     * GPS is stopped whenever the activity stops, including while the camera is open; onResume
     * resumes it when isRunning is false.
     */
    override fun onStop() {
        super.onStop()
        gps?.stopGPS()
    }


    /**
     * Starts the camera writing to "<file_name>.jpg" in the images folder, creating the folder
     * first; the URI is shared through the FileProvider authority packageName + ".provider" with
     * read and write grants.
     */
    fun open(file_name:String) {
        val cameraIntent =
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        imagesFolder = getFileFolder("")

        if (!imagesFolder!!.exists()) {
            imagesFolder!!.mkdirs()
        }
        fileName = "$file_name.jpg"
        val file = getFile("", fileName)


        uriSavedImage = FileProvider.getUriForFile(
            applicationContext,
            applicationContext.packageName + ".provider",
            file)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriSavedImage)
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(cameraIntent, CAMERA_RESULT)
    }

    /**
     * Stores the JPEG bytes in the column that matches fileName, for the row with the current
     * uuid. A name other than the three photo files leaves values empty, so no update is sent.
     */
    fun updateImage(fileName: String?, bos: ByteArrayOutputStream) {
        sm = MetaDataModel()
        val values = ContentValues()


        if (fileName != null) {
            when (fileName) {
                "Photo1.jpg" -> {
                    sm!!.photo1 = bos.toByteArray()
                    values.put("Photo1", sm!!.photo1)
                }
                "Photo2.jpg" -> {
                    sm!!.photo2 = bos.toByteArray()
                    values.put("Photo2", sm!!.photo2)
                }
                "Photo3.jpg" -> {
                    sm!!.photo3 = bos.toByteArray()
                    values.put("Photo3", sm!!.photo3)
                }
            }
            if (values.size() > 0) {
                sqlt.updateDataTablePhoto(values, uuid)
            }
        }
    }

    fun validateHHcode(data: String): Boolean {
        val str: String = data
        val pattlc = Pattern.compile(".*[a-z].*") //lower case characters
        val pattcc = Pattern.compile(".*[~!@#\$%\\^&*()_=+\\|\\[{\\]};:'\",<.>/?].*") // not allowed characters
        // Both patterns must match the whole string, so the leading and trailing .* let them find
        // one bad character anywhere; only ASCII a to z count as lowercase, and hyphens, digits
        // and spaces pass.
        return if(pattcc.matcher(str).matches()) false else !(pattlc.matcher(str).matches())
    }

    /**
     * Listener bodies kept as static functions; each receives the activity and runs in its scope
     * through with, reading and writing its fields directly.
     */
    companion object {
        /**
         * Subtracts a's serial from b's, so a sort using it puts higher serials first: a "ABC-3_x"
         * and b "ABC-12_x" give 12 - 3 = 9, placing b ahead.
         */
        @JvmStatic
        fun compareSerialNo(activity: MetaDataActivity, a: String, b: String): Int {
            with(activity) {
                 val a1Int = extractInt(b)
                 val a2Int = extractInt(a)

                return a1Int - a2Int
            }
        }

        /**
         * Title-land box. Checking it clears the new-HH and other zone boxes first, then sets the
         * zone and loads its code list, so the side effects of unchecking happen before the new
         * list arrives.
         */
        @JvmStatic
        fun onTlBufferZoneChecked(activity: MetaDataActivity, buttonView: CompoundButton?, isChecked: Boolean) {
            with(activity) {
                if (isChecked) {
                    binding.cbNewHhStatus.isChecked = false
                    binding.cbNtlBufferZoneAreaStatus.isChecked = false
                    binding.cbNtlFsl.isChecked = false
                    selectedZoneType = ZoneType.TITLE_LAND
                    loadHHCode()
                } else {
                    // When this box goes off because another zone box was just checked, that box
                    // already reads as checked here, so NONE is not set and the other handler's
                    // zone stands.
                    if(!binding.cbNtlBufferZoneAreaStatus.isChecked) {
                        if (!binding.cbNtlFsl.isChecked) {
                            selectedZoneType = ZoneType.NONE
                        }
                    }
                    binding.actHhCode.setText("")
                    binding.actHhCodeNew.setText("")
                    binding.actHhCode.isEnabled = true
                    binding.actHhCodeNew.isEnabled = true
                }
            }
        }

        /**
         * Non-title-land box: works like the title-land handler, and also shows the repeated
         * title-land code row while checked.
         */
        @JvmStatic
        fun onNtlBufferZoneChecked(activity: MetaDataActivity, buttonView: CompoundButton?, isChecked: Boolean) {
            with(activity) {
                if (isChecked) {
                    binding.cbNewHhStatus.isChecked = false
                    binding.cbTlBufferZoneAreaStatus.isChecked = false
                    binding.cbNtlFsl.isChecked = false
                    selectedZoneType = ZoneType.NON_TITLE_LAND
                    binding.llHhCodeBzTt.visibility = View.VISIBLE
                    loadHHCode2()
                } else {
                    if(!binding.cbTlBufferZoneAreaStatus.isChecked) {
                        if (!binding.cbNtlFsl.isChecked) {
                            selectedZoneType = ZoneType.NONE
                        }
                    }
                    binding.llHhCodeBzTt.visibility = View.GONE
                    binding.actHhCode.setText("")
                    binding.actHhCodeNew.setText("")
                    binding.actHhCode.isEnabled = true
                    binding.actHhCodeNew.isEnabled = true
                }
            }
        }

        /**
         * FSL box: shows both repeated-code rows while checked and hides them when cleared.
         */
        @JvmStatic
        fun onNtlFslChecked(activity: MetaDataActivity, buttonView: CompoundButton?, isChecked: Boolean) {
            with(activity) {
                if (isChecked) {
                    binding.cbNewHhStatus.isChecked = false
                    binding.cbTlBufferZoneAreaStatus.isChecked = false
                    binding.cbNtlBufferZoneAreaStatus.isChecked = false
                    selectedZoneType = ZoneType.NON_TITLE_LAND_FSL
                    binding.llHhCodeBzTt.visibility = View.VISIBLE
                    binding.llHhCodeBzNtl.visibility = View.VISIBLE
                    loadHHCode3()
                } else {
                    if(!binding.cbTlBufferZoneAreaStatus.isChecked) {
                        if (!binding.cbNtlBufferZoneAreaStatus.isChecked) {
                            selectedZoneType = ZoneType.NONE
                        }
                    }
                    binding.llHhCodeBzTt.visibility = View.GONE
                    binding.llHhCodeBzNtl.visibility = View.GONE
                    binding.actHhCode.setText("")
                    binding.actHhCodeNew.setText("")
                    binding.actHhCode.isEnabled = true
                    binding.actHhCodeNew.isEnabled = true
                }
            }
        }

        /**
         * Opens the existing-code list on focus, but not when the household is marked new.
         */
        @JvmStatic
        fun onHhCodeFocusChanged(activity: MetaDataActivity, v: View?, hasFocus: Boolean) {
            with(activity) { if (hasFocus) { if(!binding.cbNewHhStatus.isChecked) {binding.actHhCode.showDropDown()}} }
        }

        @JvmStatic
        fun onEthnicityFocusChanged(activity: MetaDataActivity, v: View?, hasFocus: Boolean) {
            with(activity) { if (hasFocus) { binding.actEthnicityFam.showDropDown() } }
        }

        @JvmStatic
        fun onCasteFocusChanged(activity: MetaDataActivity, v: View?, hasFocus: Boolean) {
            with(activity) { if (hasFocus) { binding.actCaste.showDropDown() } }
        }

        /**
         * Shows the Other caste field only when the chosen text is exactly "Other";
         * onEthnicityItemSelected does the same for ethnicity.
         */
        @JvmStatic
        fun onItemSelected(activity: MetaDataActivity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            with(activity) {
                if (binding.actCaste.text.toString() == "Other") {
                    binding.tilOtherCaste.visibility = View.VISIBLE
                } else {
                    binding.tilOtherCaste.visibility = View.GONE
                }
            }
        }

        @JvmStatic
        fun onEthnicityItemSelected(activity: MetaDataActivity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            with(activity) {
                if (binding.actEthnicityFam.text.toString() == "Other") {
                    binding.tilOtherEthnicity.visibility = View.VISIBLE
                } else {
                    binding.tilOtherEthnicity.visibility = View.GONE
                }
            }
        }

        /**
         * Edit mode keeps the stored location and date. Otherwise any running GPS is stopped and a
         * fresh one started, and locationFlag lets its next accepted fix fill the fields.
         */
        @JvmStatic
        fun onGpsLocateClick(activity: MetaDataActivity, view: View?) {
            with(activity) {
                if (edited == 1) {
                    Toast.makeText(applicationContext, "Cannot edit the location and date", Toast.LENGTH_SHORT).show()
                    return
                }
                binding.gpsProgressBar.visibility = View.VISIBLE
                gps?.stopGPS()
                gps = GPS(this, this)
                locationFlag = 1
            }
        }

        @JvmStatic
        fun onSaveClick(activity: MetaDataActivity, view: View?) {
            with(activity) {
                vibrate(this)
                // Matches folder names whose code part, before the first '_', equals the new HH
                // code. An empty actHhCodeNew is left to checkValidation, which asks for the code.
                val existingFolders = listoffolders.filter { folder ->
                    folder.removePrefix("_").split("_")[0] == binding.actHhCodeNew.text.toString()
                }
                // The duplicate rule applies only to new records; a folder "_ABC-12_x" blocks a
                // new save of "ABC-12".
                if (existingFolders.isNotEmpty() && edited == 0 && binding.actHhCodeNew.text.isNotEmpty()) {
                    alertMessage(this, "HH code already exists, Please select another HH code.")
                    binding.actHhCodeNew.error = "Already Exists"
                    return
                }
                if (checkValidation()) {
                    saveDetails(edited)
                    // Runs whenever validation passes, whatever saveDetails reported; the finish
                    // inside saveDetails does not stop this line.
                    pref.hh_code = newHh_code
                }
            }
        }

        /**
         * New mode only: copies the landowner name shown in tblHeadName into the head-name field.
         */
        @JvmStatic
        fun onHeadNameClick(activity: MetaDataActivity, view: View?) {
            with(activity) {
                if (edited == 0) {
                    setEditTextValue(binding.etHhHeadName, getTextViewValue(binding.tblHeadName))
                }
            }
        }

        /**
         * An empty contentDescription means no photo yet, so the tap opens the camera for
         * "Photo1"; otherwise the stored photo is shown. onPhoto2Click and onPhoto3Click do the
         * same for their slots.
         */
        @JvmStatic
        fun onPhoto1Click(activity: MetaDataActivity, view: View?) {
            with(activity) {
                if (binding.ivPhoto1.contentDescription.toString() == "") {
                    open("Photo1")
                } else {
                    showImage("Photo1")
                }
            }
        }

        @JvmStatic
        fun onPhoto2Click(activity: MetaDataActivity, view: View?) {
            with(activity) {
                if (binding.ivPhoto2.contentDescription.toString() == "") {
                    open("Photo2")
                } else {
                    showImage("Photo2")
                }
            }
        }

        @JvmStatic
        fun onPhoto3Click(activity: MetaDataActivity, view: View?) {
            with(activity) {
                if (binding.ivPhoto3.contentDescription.toString() == "") {
                    open("Photo3")
                } else {
                    showImage("Photo3")
                }
            }
        }

        @JvmStatic
        fun onDialogDismiss(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
        }

        /**
         * Removes the photo and shows the toast even when the database update reports failure.
         */
        @JvmStatic
        fun onDeleteImageConfirmed(activity: MetaDataActivity, photo: String, dialog: DialogInterface, which: Int) {
            with(activity) {
                deleteImage(photo)
                Toast.makeText(this, "Record Deleted...", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
