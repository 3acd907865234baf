/*
 * Collects a household's physical capital record: house type and materials, land areas and status,
 * fertilizer, pest and food answers, and two photos, plus child lists of crops, assets and
 * facilities that are each edited in their own dialog. onCreate reads uuid, db_name and hh_code
 * from PreferenceDelegate, uses the NTL flags to switch between the Title and Non-Title layouts,
 * and wires the lists and listener objects. In edit mode it fills the fields from
 * tbl_physical_capital. The listener objects call back into the companion functions, which run
 * with the activity as receiver to open dialogs, insert, update or delete rows, and call
 * exportDB(db_name) after each successful write. Photos go from open() through the camera to
 * onActivityResult, which stores the bytes at once. An ImageView's contentDescription marks
 * whether it holds a real photo, and that decides whether a tap captures or shows one and whether
 * imageViewToByte stores bytes.
 */
package np.com.softwel.esmsp.activities

import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import np.com.softwel.esmsp.LocaleHelper
import np.com.softwel.esmsp.PreferenceDelegate
import np.com.softwel.esmsp.R
import np.com.softwel.esmsp.SimpleListAdapter
import np.com.softwel.esmsp.SwitchDialogClickListener
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databases.InternalDatabase
import np.com.softwel.esmsp.databinding.ActivityPhysicalCapitalBinding
import np.com.softwel.esmsp.models.CropModel
import np.com.softwel.esmsp.models.ExistingDataModel
import np.com.softwel.esmsp.models.PcAssetModel
import np.com.softwel.esmsp.models.PcFacilityModel
import np.com.softwel.esmsp.models.PhysicalCapitalModel

/**
 * The companion functions below need access to private members such as binding, sqlt, uuid and the
 * dialog builders, so they run inside with(activity) rather than as outside helpers.
 */
class PhysicalCapitalActivity: CommonActivity() {
    private lateinit var binding: ActivityPhysicalCapitalBinding
    /**
     * Loaded from tbl_crop by fetchUpdateCrop. Row positions from the list adapter index straight
     * into this list, so it must be reloaded after every insert or delete to keep positions and
     * crp_id values aligned.
     */
    lateinit var crops_added: ArrayList<CropModel>
    /**
     * Loaded from tbl_pc_asset by fetchUpdateAssets. It is indexed by row position for editing,
     * deleting and the duplicate check in onAssetSaveClick.
     */
    lateinit var assets_added: ArrayList<PcAssetModel>
    /**
     * Indexed by row position in addFacilityDialog and onFacilityDeleteConfirmed to reach the
     * pf_id and sub_uuid of a facility.
     */
    lateinit var facilities_added: ArrayList<PcFacilityModel>
    /**
     * Kept as a field instead of a local because onAssetSaveClick reads it directly and it is not
     * passed through CapitalSaveClickListener. Each call to addAssetDialog rebinds it to the view
     * of the dialog being opened.
     */
    lateinit var et_other_item_type: EditText
    lateinit var ll_other_item_type: LinearLayout

    /**
     * 0 means saveDetails inserts a new tbl_physical_capital row; 1 means it updates the row keyed
     * by uuid and onCreate prefills the form. It comes from the "edited" intent extra and defaults
     * to 0.
     */
    private var edited: Int = 0
    /**
     * These three are copied from PreferenceDelegate in onCreate. uuid is written into every crop,
     * asset, facility and physical capital row, and it keys every lookup.
     */
    private var hh_code = ""
    private var uuid = ""
    private var db_name = ""
    private var movedStatus: String = ""
    private var houseCategory:String =""
    /**
     * Filled by loadMetaData from the first matching existing-data row. They stay "" when the
     * household code has no row, and the land-acquired, parcel and sheet fields then show blank.
     */
    private var amountAcquiredByThl: String = ""
    private var amountOtherAgriculturalLand: String = ""
    private var parcelNumber: String = ""
    private var sheetNumber: String = ""

    /**
     * Lazy, so each database object is built on first use. That first use happens in onCreate,
     * after applicationContext is available.
     */
    private val sqlt: ExternalDatabase by lazy { ExternalDatabase(applicationContext) }
    private val sqlt_in: InternalDatabase by lazy { InternalDatabase(applicationContext) }
    private val pref = PreferenceDelegate

    /**
     * Set in onCreate from getNtlStatus before any dialog can open. The value "1" turns a flag on.
     * BZA is always tested before FSL, both here and in the crop land-type choice.
     */
    private lateinit var ntlBzaStatus: String
    private lateinit var ntlFslStatus: String

    /**
     * Used for the numeric prefix of a new asset's sub_uuid. addAssetDialog sets it to the prefix
     * of the sub_uuid of the row with the highest pa_id, or 0 when there are none.
     * onAssetSaveClick then writes lastId + 1, so "2_<uuid>" leads to "3_<uuid>".
     */
    var lastId: Int = 0
    /**
     * The ImageView of the crop dialog that is currently open. onCropPhotoClick sets it, and
     * setImages and deleteImage write Photo3 results into it.
     */
    private var cropImageView: ImageView? = null
    /**
     * Crop photo bytes used by showImage("Photo3"). They are set when an existing crop with a
     * photo is opened for editing, and again when the camera returns Photo3.jpg.
     */
    private var photo3ByteArray: ByteArray? = null
    /**
     * Two-state toggle for onBackPressed. 0 shows the warning and 1 sends the task to the
     * background.
     */
    private var back_flag = 0

    /**
     * Rows from the internal database whose lbz_hh_code equals hh_code. Only the first row is
     * read.
     */
    private var hhcode_data: ArrayList<ExistingDataModel> = ArrayList()
    var mspFurnitureTouched: Boolean = false
    var mspThlTouched: Boolean = false
    var mspAgriTouched: Boolean = false
    var prev_item: String = ""

    /**
     * Physical capital rows for uuid. setItemValues sets them, and onActivityResult refreshes them
     * from getImagesPc after each capture. showImage reads Photo1 and Photo2 from the first row,
     * so while this is null or empty a tap on those photos only gives the "not saved" toast.
     */
    var asm: ArrayList<PhysicalCapitalModel>? = null
    /**
     * Scratch model that updateImage rebuilds on each call to carry the captured bytes.
     */
    var sm: PhysicalCapitalModel? = null
    /**
     * Folder from getFileFolder(""). open() creates it when it is missing, before the capture file
     * is placed inside it.
     */
    var imagesFolder: File? = null
    /**
     * Name of the capture in progress, such as "Photo1.jpg". open() sets it, and onActivityResult
     * reads it to find the file and to decide which photo slot gets the result. It is reset to ""
     * on cancel and on some failures.
     */
    var fileName = ""
    /**
     * 1 after a capture has been stored and 0 after a cancelled or failed capture.
     */
    var cameraDone = 0
    /**
     * FileProvider URI for the capture file. It is passed to the camera as EXTRA_OUTPUT and read
     * back in onActivityResult.
     */
    var uriSavedImage: Uri? = null
    /**
     * Request code that onActivityResult matches to recognise the camera result.
     */
    var CAMERA_RESULT = 1

    /**
     * Wraps the base context with the language stored under "My_Lang" in the "settings"
     * preferences, so resources load in that language before onCreate inflates the layout. A
     * missing preference or missing prefs object falls back to "en".
     */
    override fun attachBaseContext(newBase: Context?) {
        val sharedPreferences = newBase?.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val language = sharedPreferences?.getString("My_Lang", "en") ?: "en"
        // newBase!! throws if the framework passes a null context.
        super.attachBaseContext(LocaleHelper.setLocale(newBase!!, language))
    }

    /**
     * Order matters here. The preferences must be read before the NTL query and the lists, each
     * list's adapter must be set before its fetch call casts it, and the spinners must be
     * populated before setItemValues selects stored values in them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhysicalCapitalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // PreferenceDelegate must be initialised before uuid, db_name and hh_code are read from
        // it.
        pref.init(applicationContext)
        uuid = pref.uuid
        db_name = pref.db_name
        hh_code = pref.hh_code

        // Fetch NTL, BZA and FSL status
        val ntl_status = sqlt.getNtlStatus()
        // Only the second and third values of the returned triple are used here: the BZA flag and
        // the FSL flag.
        ntlBzaStatus = ntl_status.second
        ntlFslStatus = ntl_status.third

        // Adjust the UI based on the NTL status
        when {
            // Non-Title case. BZA is checked first, so when both flags are "1" the BZA heading is
            // shown. Both Non-Title branches hide the land-acquired, parcel and sheet rows and
            // show llNtnRapd.
            ntlBzaStatus == "1" -> {
                binding.tvPcMain.visibility = View.GONE
                binding.tvPcNtlMain.visibility = View.VISIBLE
                binding.llLandAcquired.visibility = View.GONE
                binding.llPartialNumber.visibility = View.GONE
                binding.llSheetNumber.visibility = View.GONE
                binding.llNtnRapd.visibility = View.VISIBLE
                // Setting Title for the Household
                binding.etLandTenure.setText("Non-Title")
                binding.etLandTenure.isEnabled = false
            }
            // Same layout as the BZA branch except for the heading view that is made visible.
            ntlFslStatus == "1" -> {
                binding.tvPcMain.visibility = View.GONE
                binding.tvPcNtlFslMain.visibility = View.VISIBLE
                binding.llLandAcquired.visibility = View.GONE
                binding.llPartialNumber.visibility = View.GONE
                binding.llSheetNumber.visibility = View.GONE
                binding.llNtnRapd.visibility = View.VISIBLE
                // Setting Title for the Household
                binding.etLandTenure.setText("Non-Title")
                binding.etLandTenure.isEnabled = false
            }
            else ->{
                // Title case when neither flag is "1". The parcel and sheet rows are shown and
                // llNtnRapd is hidden.
                binding.tvPcMain.visibility = View.VISIBLE
                binding.llPartialNumber.visibility = View.VISIBLE
                binding.llSheetNumber.visibility = View.VISIBLE
                binding.llNtnRapd.visibility = View.GONE
                // Setting Title for the Household
                binding.etLandTenure.setText("Title")
                // Land tenure is fixed and disabled in every branch. saveDetails therefore stores
                // "Title" or "Non-Title", unless setItemValues later overwrites the field with a
                // stored value.
                binding.etLandTenure.isEnabled = false
            }
        }

        // Fetch existing data
        loadMetaData()

        // Fetch hh_category
        houseCategory = sqlt.getValueWhereCondn("tbl_meta_data", " WHERE uuid=?",
            arrayOf(uuid), "hh_category")
        setupUI(binding.llPc, this@PhysicalCapitalActivity)
        // Without the extra, edited stays 0 and the screen behaves as a new entry.
        if (intent != null) edited = intent.getIntExtra("edited", 0)

        // Setup Recycler View for Crops
        binding.rvCrops.adapter = PhysicalCapitalCropAdapter(this, R.layout.custom_list_item_layout)
        // The crop list shares custom_list_item_layout with the asset list. Each row is filled by
        // bindDataToRow.
        binding.rvCrops.addItemDecoration(
            DividerItemDecoration(this@PhysicalCapitalActivity, DividerItemDecoration.VERTICAL)
        )
        binding.rvCrops.layoutManager =
            LinearLayoutManager(this@PhysicalCapitalActivity)

        // Runs after the adapter assignment because fetchUpdateCrop casts rvCrops.adapter to
        // SimpleListAdapter.
        fetchUpdateCrop()

        // Click Listener for Add Crop Button
        binding.fabAddCrops.setOnClickListener(PhysicalCapitalViewListener(this, 0))

        // Setup Recycler View for Assets
        binding.rvAssets.adapter = PhysicalCapitalAssetAdapter(this, R.layout.custom_list_item_layout)
        binding.rvAssets.addItemDecoration(
            DividerItemDecoration(this@PhysicalCapitalActivity, DividerItemDecoration.VERTICAL)
        )
        binding.rvAssets.layoutManager =
            LinearLayoutManager(this@PhysicalCapitalActivity)

        // Runs after rvAssets gets its adapter, for the same cast reason as the crop list.
        fetchUpdateAssets()

        // Click Listener for Add Assets Button
        binding.fabAddAssets.setOnClickListener(PhysicalCapitalViewListener(this, 1))

        // Click Listener for Save Physical Capital Button
        binding.btnPhysicalSave.setOnClickListener(PhysicalCapitalViewListener(this, 2))

        // Setup Spinner
        populateSpinner(R.array.array_type_of_building, binding.spPresentHouseType)
        populateSpinner(R.array.array_type_of_building, binding.spPresentHouseType)

        // Setup Click Listener for Photos
        binding.ivPhoto1.setOnClickListener(PhysicalCapitalViewListener(this, 3))
        binding.ivPhoto2.setOnClickListener(PhysicalCapitalViewListener(this, 4))

        // Prefill comes last so that every spinner already has entries for setSpinnerValue to
        // match against.
        if (edited == 1) {
           setItemValues(db_name)
        }
    }

    /**
     * Checks five spinners in a fixed order, passing each the placeholder "No Data" and a message.
     * The first failing check ends the when, so at most one problem is reported per tap and
     * saveDetails runs only when all five pass.
     */
    private fun checkValidation(): Boolean {

        return when {
            !Validation.checkValidSelectedItem(
                binding.spPresentHouseType,
                "No Data",
                "Please select type of house"
            ) -> false
            !Validation.checkValidSelectedItem(
                binding.spPresentUseOfBuilding,
                "No Data",
                "Please select use of house"
            ) -> false
            !Validation.checkValidSelectedItem(
                binding.spPresentRoofMaterial,
                "No Data",
                "Please select material use in roof"
            ) -> false
            !Validation.checkValidSelectedItem(
                binding.spPresentWallMaterial,
                "No Data",
                "Please select material use in wall"
            ) -> false
            !Validation.checkValidSelectedItem(
                binding.spPresentFloorMaterial,
                "No Data",
                "Please select material use in floor"
            ) -> false
            else -> true
        }

    }

    /**
     * Reloads every crop row for uuid and hands the same list to the adapter with a full refresh.
     * An empty result shows the tvFcHint text.
     */
    private fun fetchUpdateCrop() {
        // The !! throws if getCrops returns null. An empty list is handled normally.
        crops_added = sqlt.getCrops(uuid)!!
        if (crops_added.size > 0) binding.tvFcHint.visibility = View.GONE
        else binding.tvFcHint.visibility = View.VISIBLE
        (binding.rvCrops.adapter as SimpleListAdapter).items = crops_added
        (binding.rvCrops.adapter as SimpleListAdapter).notifyDataSetChanged()
    }

    /**
     * Builds the crop dialog. With edit 0 a new crop is added and pos is ignored. With edit 1 the
     * dialog edits crops_added[pos]. The save button is wired only after show(), because its
     * listener needs the shown AlertDialog in order to dismiss it on success.
     */
    private fun addCropsDialog(edit: Int, pos: Int) {
        val dialogLayout = LayoutInflater.from(this)
            .inflate(R.layout.custom_crop_layout, null)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogLayout)

        val btn_save_crop: FloatingActionButton = dialogLayout.findViewById(R.id.fab_save_crop)
        val act_crop_type: AutoCompleteTextView = dialogLayout.findViewById(R.id.act_crop_type)
        val et_crop_price: EditText = dialogLayout.findViewById(R.id.et_crop_price)
        val sp_irrigated: Spinner = dialogLayout.findViewById(R.id.sp_irrigated)
        val et_no_of_harvest_in_a_year: EditText =
            dialogLayout.findViewById(R.id.et_no_of_harvest_in_a_year)
        val et_harvest_amount: EditText = dialogLayout.findViewById(R.id.et_harvest_amount)
        val et_consumption_per_harvest: EditText =
            dialogLayout.findViewById(R.id.et_consumption_per_harvest)
        val et_income_per_harvest: EditText = dialogLayout.findViewById(R.id.et_income_per_harvest)
        val et_fertilizers_per_harvest: EditText =
            dialogLayout.findViewById(R.id.et_fertilizers_per_harvest)
        val et_tools: EditText = dialogLayout.findViewById(R.id.et_tools)
        val sp_land_type: Spinner = dialogLayout.findViewById(R.id.sp_land_type)
        val sp_status: Spinner = dialogLayout.findViewById(R.id.sp_status)
        val iv_photo3: ImageView = dialogLayout.findViewById(R.id.ivPhoto3)
        val et_caption3: EditText = dialogLayout.findViewById(R.id.etCaption3)

        // The land-type choices follow the NTL flags: the BZA list when BZA is "1", else the FSL
        // list when FSL is "1", else the default list.
        var array_to_load = R.array.array_crop_land_type
        if (ntlBzaStatus == "1") array_to_load = R.array.array_crop_land_type_ntl_bza
        else if (ntlFslStatus == "1") array_to_load = R.array.array_crop_land_type_ntl_fsl
        val adapter = ArrayAdapter.createFromResource(
            dialogLayout.context, array_to_load, android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sp_land_type.adapter = adapter
        // The crop type is free text with suggestions from array_crops. onCropSaveClick only
        // checks that it is not blank, so values outside the list are accepted.
        act_crop_type.setAdapter(
            ArrayAdapter(
                this, R.layout.custom_spinner_dropdown,
                resources.getStringArray(R.array.array_crops)
            )
        )
        iv_photo3.setOnClickListener(ViewClickListener(iv_photo3, this, 1))
        act_crop_type.setOnTouchListener(CapitalTouchListener(act_crop_type, 0))
        // Only the fields that onCropSaveClick writes are prefilled: crop type, land type, status,
        // photo and caption.
        if (edit == 1) {
            val ca = crops_added[pos]
            act_crop_type.setText(ca.crop_type)
            setSpinnerValue(sp_land_type, ca.land_type ?: "")
            setSpinnerValue(sp_status, ca.status ?: "")
            // A stored photo sets contentDescription to "Photo3". The next tap then shows the
            // photo instead of opening the camera, and imageViewToByte keeps it when the crop is
            // saved again.
            ca.photo3?.let { cPhoto3 ->
                val bitmap = BitmapFactory.decodeByteArray(cPhoto3, 0, cPhoto3.size)
                iv_photo3.setImageDrawable(BitmapDrawable(resources, bitmap))
                iv_photo3.contentDescription = "Photo3"
                photo3ByteArray = cPhoto3
            }
            setEditTextValue(et_caption3, ca.caption3)
        }
        // dialog.show() returns the AlertDialog instance that the save listener dismisses.
        val dialog1 = dialog.show()
        btn_save_crop.setOnClickListener(PhysicalCapitalClickListener(
            this, act_crop_type, sp_land_type, sp_status, iv_photo3, et_caption3, edit, pos, dialog1
        ))
    }

    /**
     * Builds the facility dialog the same way as the crop dialog: edit 1 prefills from
     * facilities_added[pos], while edit 0 sets lastId from the existing facilities.
     */
    private fun addFacilityDialog(edit: Int, pos: Int) {
        val facility_dialog_view = LayoutInflater.from(this)
            .inflate(R.layout.custom_pc_facility_layout, null)
        val dialog = AlertDialog.Builder(this)
            .setView(facility_dialog_view)
            .setTitle("Add Facility")

        val fab_save_crop: FloatingActionButton =
            facility_dialog_view.findViewById(R.id.fab_save_crop)
        val sp_facility_type: Spinner = facility_dialog_view.findViewById(R.id.sp_facility_type)
        val sp_facility_description: Spinner =
            facility_dialog_view.findViewById(R.id.sp_facility_description)
        val et_other_facility_description: EditText =
            facility_dialog_view.findViewById(R.id.et_other_facility_description)
        val et_distance: EditText = facility_dialog_view.findViewById(R.id.et_distance)
        val sp_previous_or_present: Spinner =
            facility_dialog_view.findViewById(R.id.sp_previous_or_present)

        // Holds the stored facility type in edit mode and "" for a new facility. The selection
        // listener compares against it.
        var current_facility_type_value = ""
        // The description list is loaded for the stored type before the stored description is
        // selected in it. Otherwise setSpinnerValue would have no matching entry to select.
        if (edit == 1) {
            val fa = facilities_added[pos]
            current_facility_type_value = fa.facility_type
            setSpinnerValue(sp_facility_type, current_facility_type_value)
            loadFacilityDescription(current_facility_type_value, sp_facility_description)
            setSpinnerValue(sp_facility_description, fa.description)
            setEditTextValue(et_other_facility_description, fa.other_description)
            setEditTextValue(et_distance, fa.distance)
            setSpinnerValue(sp_previous_or_present, fa.previous_or_present)
        } else {
            // The prefix is read from the sub_uuid of the row with the highest pf_id. For example,
            // "5_<uuid>" gives lastId 5.
            lastId = 0
            if (facilities_added.size > 0) {
                // maxOf would throw on an empty list, which the size check guards against. A row
                // whose sub_uuid is null gives "" and leaves lastId at 0.
                val sub_uuid = facilities_added.find {
                    it.pf_id == facilities_added.maxOf { fa -> fa.pf_id }
                }?.sub_uuid
                    ?: ""
                // The text before the first "_" must be a whole number, or toInt throws.
                if (sub_uuid != "") lastId = sub_uuid.split("_")[0].toInt()
            }
        }
        // The spinner also fires once when it first lays out. Comparing against the stored type
        // keeps the prefilled description in edit mode: for a stored "Toilet", the first callback
        // sees "Toilet" and skips the reload, while picking "Lighting" reloads array_lighting. For
        // a new facility the stored value is "", so every selection reloads the list.
        sp_facility_type.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                val selected_facility_type_value = getSpinnerValue(sp_facility_type)
                if (selected_facility_type_value != current_facility_type_value) {
                    loadFacilityDescription(selected_facility_type_value, sp_facility_description)
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }
        val dialog1 = dialog.show()
        fab_save_crop.setOnClickListener(PhysicalCapitalClickListener(
            this, sp_facility_type, sp_facility_description, et_other_facility_description,
            et_distance, sp_previous_or_present, edit, pos, dialog1
        ))
    }

    /**
     * Same reload-and-refresh as fetchUpdateCrop, for tbl_pc_asset rows, with tvPaHint shown when
     * the list is empty.
     */
    private fun fetchUpdateAssets() {
        assets_added = sqlt.getAssets(uuid)!!
        if (assets_added.size > 0) binding.tvPaHint.visibility = View.GONE
        else binding.tvPaHint.visibility = View.VISIBLE
        (binding.rvAssets.adapter as SimpleListAdapter).items = assets_added
        (binding.rvAssets.adapter as SimpleListAdapter).notifyDataSetChanged()
    }

    /**
     * Maps a facility type to its description array. "Stable" and "Outdoor Kitchen" load
     * array_no_data and disable the spinner, while the other four named types load their own list
     * and enable it. Any other type loads array_no_data and leaves the enabled state unchanged.
     */
    private fun loadFacilityDescription(facility_type: String, spinner: Spinner) {
        val array_to_load: Int
        when (facility_type) {
            "Stable" -> {
                spinner.isEnabled = false
                array_to_load = R.array.array_no_data
            }
            "Toilet" -> {
                spinner.isEnabled = true
                array_to_load = R.array.array_toilet
            }
            "Water Supply" -> {
                spinner.isEnabled = true
                array_to_load = R.array.array_water_supply
            }
            "Outdoor Kitchen" -> {
                spinner.isEnabled = false
                array_to_load = R.array.array_no_data
            }
            "Fuel for cooking" -> {
                spinner.isEnabled = true
                array_to_load = R.array.array_fuel_for_cooking
            }
            "Lighting" -> {
                spinner.isEnabled = true
                array_to_load = R.array.array_lighting
            }
            else -> array_to_load = R.array.array_no_data
        }
        // Built with applicationContext and the app's custom_spinner layouts, unlike the crop
        // dialog, which uses the platform simple_spinner layouts.
        val adapter = ArrayAdapter.createFromResource(
            applicationContext, array_to_load, R.layout.custom_spinner
        )
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown)
        spinner.adapter = adapter
    }

    /**
     * Builds the asset dialog. Edit 1 prefills from assets_added[pos], and edit 0 computes lastId
     * for the next sub_uuid. The women-owner name field is enabled only while the ownership
     * spinner reads "Yes".
     */
    private fun addAssetDialog(edit: Int, pos: Int) {
        val asset_dialog_view = LayoutInflater.from(this)
            .inflate(R.layout.custom_pc_asset_layout, null)
        val dialog = AlertDialog.Builder(this)
            .setView(asset_dialog_view)

        val fab_save_asset: FloatingActionButton = asset_dialog_view.findViewById(R.id.fab_save_asset)
        val sp_asset_name: Spinner =asset_dialog_view.findViewById(R.id.sp_asset_name)
        val et_item_type: AutoCompleteTextView =asset_dialog_view.findViewById(R.id.et_item_type)
        // Rebinding the field here points onAssetSaveClick at this dialog's "other item type"
        // view.
        et_other_item_type = asset_dialog_view.findViewById(R.id.et_other_item_type)
        val et_quantity: EditText = asset_dialog_view.findViewById(R.id.et_quantity)
        val sp_additional: Spinner = asset_dialog_view.findViewById(R.id.sp_additional)
        val sp_women_own_asset: Spinner =asset_dialog_view.findViewById(R.id.sp_women_own_asset)
        val et_name_of_women_owner: EditText =
            asset_dialog_view.findViewById(R.id.et_name_of_women_owner)

        populateAutoCompleteTextView(R.array.array_assets, et_item_type)

        // The touch listener opens the suggestion list on any touch, without waiting for typed
        // text.
        et_item_type.setOnTouchListener(CapitalTouchListener(et_item_type, 1))
        if (edit == 1) {
            val aa = assets_added[pos]
            setSpinnerValue(sp_asset_name, aa.asset_name)
            setAutoCompleteTextValue(et_item_type, aa.item_type)
            setEditTextValue(et_other_item_type, aa.other_item_type)
            setEditTextValue(et_quantity, aa.quantity)
            setSpinnerValue(sp_additional, aa.additional)
            setSpinnerValue(sp_women_own_asset, aa.women_own_asset)
            setEditTextValue(et_name_of_women_owner, aa.name_of_women_owner)
        } else {
            // Same prefix rule as for facilities, using pa_id. For example, "2_<uuid>" gives
            // lastId 2, and the next asset is saved as "3_<uuid>".
            lastId = 0
            if (assets_added.size > 0) {
                val sub_uuid =
                    assets_added.find { it.pa_id == assets_added.maxOf { aa -> aa.pa_id } }?.sub_uuid
                        ?: ""
                if (sub_uuid != "") lastId = sub_uuid.split("_")[0].toInt()
            }
        }

        // Also fires for the initial selection after the dialog lays out. In edit mode a stored
        // answer other than "Yes" therefore disables the name field straight away.
        sp_women_own_asset.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
            override fun onItemSelected(p0: AdapterView<*>?, view: View?, p2: Int, p3: Long) {
                // Any value other than "Yes", "No Data" included, disables the name field and
                // clears its error.
                if (getSpinnerValue(sp_women_own_asset) == "Yes") {
                    et_name_of_women_owner.isEnabled = true
                }
                else {
                    et_name_of_women_owner.isEnabled = false
                    setEditTextErrorNull(et_name_of_women_owner)
                }
            }
        }
        // Shown before the save listener is attached so that the listener can dismiss this
        // AlertDialog instance.
        val dialog1 = dialog.show()
        fab_save_asset.setOnClickListener(CapitalSaveClickListener(
            this, edit, sp_asset_name, et_item_type, et_quantity, sp_additional,
            sp_women_own_asset, et_name_of_women_owner, pos, dialog1
        ))
    }

    /**
     * Loads the stored physical capital rows for uuid and copies the first row into the form. With
     * no rows, nothing changes and asm holds an empty list.
     */
    private fun setItemValues(db_name: String) {
        // The where clause is built by putting uuid inside quotes.
        val physicalCapital = sqlt.getPhysicalCapital("uuid='$uuid'")
        asm = physicalCapital
        if (physicalCapital.size > 0) {
            // Reassigns uuid from the row that was just matched on it.
            uuid = physicalCapital[0].uuid
            setSpinnerValue(binding.spPresentHouseType, physicalCapital[0].present_house_type)
            setSpinnerValue(
                binding.spPresentUseOfBuilding,
                physicalCapital[0].present_house_use
            )
            setSpinnerValue(binding.spPresentRoofMaterial, physicalCapital[0].roof_type)
            setSpinnerValue(binding.spPresentWallMaterial, physicalCapital[0].wall_type)
            setSpinnerValue(binding.spPresentFloorMaterial, physicalCapital[0].floor_type)
            setEditTextValue(binding.etNtRopani, physicalCapital[0].ntl_ropani)
            setEditTextValue(binding.etNtAana, physicalCapital[0].ntl_aana)
            setEditTextValue(binding.etNtPaisa, physicalCapital[0].ntl_paisa)
            setEditTextValue(binding.etNtDaam, physicalCapital[0].ntl_daam)
            setSpinnerValue(binding.spTypeOfLand,physicalCapital[0].type_of_land)
            setSpinnerValue(binding.spStatusOfLand,physicalCapital[0].land_status)
            setEditTextValue(binding.etLandTenure,physicalCapital[0].land_tenure)
            setSpinnerValue(binding.spPcResidentialLand,physicalCapital[0].residential_land)
            setSpinnerValue(binding.spPcPhysicalStructureAffectedLand,physicalCapital[0].physical_structure_land)
            setEditTextValue(binding.etOther, physicalCapital[0].other)
            setEditTextValue(binding.etAgriRopani, physicalCapital[0].thl_ropani)
            setEditTextValue(binding.etAgriAana, physicalCapital[0].thl_aana)
            setEditTextValue(binding.etAgriPaisa, physicalCapital[0].thl_paisa)
            setEditTextValue(binding.etAgriDaam, physicalCapital[0].thl_daam)
            setSpinnerValue(binding.etOtherLandType,physicalCapital[0].other_type_of_land)
            setSpinnerValue(binding.etOtherLandStatus,physicalCapital[0].other_land_status)
            setSpinnerValue(binding.spOtherLandTenure,physicalCapital[0].other_land_tenure)
            setSpinnerValue(binding.spOtherResidentialLand,physicalCapital[0].other_residential_land)
            setSpinnerValue(binding.spTypeOfFertilizerUsed,physicalCapital[0].type_of_fertilizer_used)
            setSpinnerValue(binding.spPestControl,physicalCapital[0].pest_control)
            setEditTextValue(binding.etChemicalPesticidesName, physicalCapital[0].pest_controlName)
            setSpinnerValue(binding.spOwnFoodSufficient,physicalCapital[0].food_sufficiency)
            setSpinnerValue(binding.spRemainingMonthFoodManagement,physicalCapital[0].manage_remainingFood)
            setEditTextValue(binding.etOtherRemainingMonthFoodManagement, physicalCapital[0].manage_remainingFoodOther)
            // The ".jpg" names send the bytes to the matching ImageView and set a non-empty
            // contentDescription. That makes the photo count as present for both the tap handlers
            // and imageViewToByte.
            setImages("Photo1.jpg", physicalCapital[0].photo1)
            setImages("Photo2.jpg", physicalCapital[0].photo2)

            setEditTextValue(binding.etCaption1, physicalCapital[0].caption1)
            setEditTextValue(binding.etCaption2, physicalCapital[0].caption2)
        }
    }

    /**
     * Writes every form field into one ContentValues and inserts or updates tbl_physical_capital,
     * depending on edited. Several keys differ from the model properties read back in
     * setItemValues: house_type is read as present_house_type and other_ropani as thl_ropani, for
     * example. Renaming either side needs the other checked.
     */
    private fun saveDetails() {
        val cv = ContentValues()
        cv.put("uuid", uuid)
        cv.put("house_type", getSpinnerValue(binding.spPresentHouseType))
        cv.put("use_house", getSpinnerValue(binding.spPresentUseOfBuilding))
        cv.put("roof_type", getSpinnerValue(binding.spPresentRoofMaterial))
        cv.put("wall_type", getSpinnerValue(binding.spPresentWallMaterial))
        cv.put("floor_type", getSpinnerValue(binding.spPresentFloorMaterial))
        cv.put("ntl_ropani", getEditTextValue(binding.etNtRopani))
        cv.put("ntl_aana", getEditTextValue(binding.etNtAana))
        cv.put("ntl_paisa", getEditTextValue(binding.etNtPaisa))
        cv.put("ntl_daam", getEditTextValue(binding.etNtDaam))
        cv.put("land_type", getSpinnerValue(binding.spTypeOfLand))
        cv.put("land_status", getSpinnerValue(binding.spStatusOfLand))
        cv.put("land_tenure", getEditTextValue(binding.etLandTenure))
        cv.put("residential_land", getSpinnerValue(binding.spPcResidentialLand))
        cv.put("physical_structure_land", getSpinnerValue(binding.spPcPhysicalStructureAffectedLand))
        cv.put("other", getEditTextValue(binding.etOther))
        cv.put("other_ropani", getEditTextValue(binding.etAgriRopani))
        cv.put("other_aana", getEditTextValue(binding.etAgriAana))
        cv.put("other_paisa", getEditTextValue(binding.etAgriPaisa))
        cv.put("other_daam", getEditTextValue(binding.etAgriDaam))
        cv.put("other_landType", getSpinnerValue(binding.etOtherLandType))
        cv.put("other_landStatus", getSpinnerValue(binding.etOtherLandStatus))
        cv.put("other_landTenure", getSpinnerValue(binding.spOtherLandTenure))
        cv.put("other_residentialLand", getSpinnerValue(binding.spOtherResidentialLand))
        cv.put("typeOf_fertilizer", getSpinnerValue(binding.spTypeOfFertilizerUsed))
        cv.put("pest_control", getSpinnerValue(binding.spPestControl))
        cv.put("pest_controlName", getEditTextValue(binding.etChemicalPesticidesName))
        cv.put("food_sufficiency", getSpinnerValue(binding.spOwnFoodSufficient))
        cv.put("manage_remainingFood", getSpinnerValue(binding.spRemainingMonthFoodManagement))
        cv.put("manage_remainingFoodOther", getEditTextValue(binding.etOtherRemainingMonthFoodManagement))

        // A view with no photo gives an empty byte array, not null, so the stored column is set to
        // empty bytes.
        cv.put("Photo1", imageViewToByte(binding.ivPhoto1))
        cv.put("Caption1", getEditTextValue(binding.etCaption1))
        cv.put("Photo2", imageViewToByte(binding.ivPhoto2))
        cv.put("Caption2", getEditTextValue(binding.etCaption2))

        // An update is matched by uuid through updateDataTablePhoto, the same call that
        // updateImage and deleteImage use.
        val is_data_saved = if (edited == 0) {
            sqlt.insertDataInTable(cv, "tbl_physical_capital")
        } else {
            sqlt.updateDataTablePhoto(cv, uuid, "tbl_physical_capital")
        }
        // On success the database is exported, and the activity finishes and opens MenuActivity.
        // On failure the form stays open so the user can retry.
        if (is_data_saved) {
            exportDB(db_name)
            Toast.makeText(applicationContext, "Saved successfully", Toast.LENGTH_SHORT)
                .show()

            val intent = Intent(this, MenuActivity::class.java)
            finish()
            startActivity(intent)
        } else {
            Toast.makeText(applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()
        }
    }

    private fun imageViewToByte(imageView: ImageView): ByteArray {
        val drawable = imageView.drawable
        // Stored as JPEG at quality 80. No drawable, a drawable that is not a BitmapDrawable, or a
        // view with an empty contentDescription (no photo, only the placeholder) gives an empty
        // array.
        if (drawable != null && drawable is BitmapDrawable && !imageView.contentDescription.isNullOrEmpty()) {
            val bitmap = drawable.bitmap
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
            return stream.toByteArray()
        }
        return byteArrayOf()
    }

    /**
     * Decodes img1 and puts the bitmap into the ImageView named by photo, setting
     * contentDescription to that name. An empty photo name, null bytes or bytes that do not decode
     * change nothing.
     */
    private fun setImages(photo: String, img1: ByteArray?) {
        if (photo != "") {
            if (img1 != null) {
                val bitmap = BitmapFactory.decodeByteArray(img1, 0, img1.size)
                if (bitmap != null) {
                    val out = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 0, out)

                    // "Photo3.jpg" goes to cropImageView, which is null until a crop photo has
                    // been tapped, so the safe calls then skip it. Any other name matches no
                    // branch.
                    when (photo) {
                        "Photo3.jpg" -> {
                            cropImageView?.setImageDrawable(BitmapDrawable(resources, bitmap))
                            cropImageView?.contentDescription = photo
                        }
                        "Photo2.jpg" -> {
                            binding.ivPhoto2.setImageDrawable(BitmapDrawable(resources, bitmap))
                            binding.ivPhoto2.contentDescription = photo
                            binding.ivPhoto2.parent.requestChildFocus(binding.ivPhoto2, binding.ivPhoto2)
                        }
                        "Photo1.jpg" -> {
                            binding.ivPhoto1.setImageDrawable(BitmapDrawable(resources, bitmap))
                            binding.ivPhoto1.contentDescription = photo
                            binding.ivPhoto1.parent.requestChildFocus(binding.ivPhoto1, binding.ivPhoto1)
                        }
                    }

                }
            }
        }
    }

    /**
     * Row text is "crop - land type - status", and the serial number is position + 1, so position
     * 0 shows "1 .".
     */
    fun bindDataToRow(row: View, data: CropModel, position: Int) {
        val sn = row.findViewById<TextView>(R.id.tv_sn)
        val tv_title = row.findViewById<TextView>(R.id.tv_title)
        val iv_edit = row.findViewById<ImageView>(R.id.iv_edit)
        val iv_delete = row.findViewById<ImageView>(R.id.iv_delete)
        val crop_type = data.crop_type
        val land_type = data.land_type
        val status = data.status
        val row_name = "$crop_type - $land_type - $status"
        sn.text = "${position + 1} ."
        tv_title.text = row_name
        // The last argument tells PhysicalCapitalIndexedClickListener which action this icon
        // triggers: 4 for crop edit and 5 for crop delete. Assets use 0 and 1 and facilities use 2
        // and 3.
        iv_edit.setOnClickListener(PhysicalCapitalIndexedClickListener(this, position, 4))
        iv_delete.setOnClickListener(PhysicalCapitalIndexedClickListener(this, position, 5))
    }

    /**
     * Same row layout as crops, titled "asset name - item type".
     */
    fun bindDataToRowForAsset(row: View, data: PcAssetModel, position: Int) {
        val sn = row.findViewById<TextView>(R.id.tv_sn)
        val tv_title = row.findViewById<TextView>(R.id.tv_title)
        val iv_edit = row.findViewById<ImageView>(R.id.iv_edit)
        val iv_delete = row.findViewById<ImageView>(R.id.iv_delete)
        val crop_type = data.asset_name
        val item_type = data.item_type
        val row_name = "$crop_type - $item_type"
        sn.text = "${position + 1} ."
        tv_title.text = row_name
        iv_edit.setOnClickListener(PhysicalCapitalIndexedClickListener(this, position, 0))
        iv_delete.setOnClickListener(PhysicalCapitalIndexedClickListener(this, position, 1))
    }

    /**
     * Same row layout, titled "facility type - previous or present". Edit uses code 2 and delete
     * uses code 3.
     */
    private fun bindDataToRowForFacility(row: View, data: PcFacilityModel, position: Int) {
        val sn = row.findViewById<TextView>(R.id.tv_sn)
        val tv_title = row.findViewById<TextView>(R.id.tv_title)
        val iv_edit = row.findViewById<ImageView>(R.id.iv_edit)
        val iv_delete = row.findViewById<ImageView>(R.id.iv_delete)
        val facility_type = data.facility_type
        val previous_or_present = data.previous_or_present
        val row_name = "$facility_type - $previous_or_present"
        sn.text = "${position + 1} ."
        tv_title.text = row_name
        iv_edit.setOnClickListener(PhysicalCapitalIndexedClickListener(this, position, 2))
        iv_delete.setOnClickListener(PhysicalCapitalIndexedClickListener(this, position, 3))
    }

    /**
     * Writes a freshly captured Photo1 or Photo2 straight into tbl_physical_capital by uuid,
     * without waiting for Save. Any other file name, Photo3.jpg included, leaves cv empty, so
     * nothing is written. The crop photo reaches tbl_crop only through onCropSaveClick.
     */
    fun updateImage(fileName: String?, bos: ByteArrayOutputStream) {
        // A new model on each call, so bytes from an earlier capture are not carried over.
        sm = PhysicalCapitalModel()
        val cv = ContentValues()
        if (fileName == "Photo1.jpg") {
            sm!!.photo1 = bos.toByteArray()
            cv.put("Photo1", sm!!.photo1)
        } else if (fileName == "Photo2.jpg") {
            sm!!.photo2 = bos.toByteArray()
            cv.put("Photo2", sm!!.photo2)
        }
        if (cv.size() > 0) {
            sqlt.updateDataTablePhoto(cv, uuid, "tbl_physical_capital")
        }
    }

    /**
     * Handles only a successful CAMERA_RESULT. The camera writes the image to the file that open()
     * chose, and this method reads it back, stores and shows it, then deletes the file. Any other
     * result deletes a leftover file and clears fileName and cameraDone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == CAMERA_RESULT) {
            try {
                // Reads the full image from the FileProvider URI that open() gave the camera. A
                // missing file throws FileNotFoundException.
                var currentBitmap = MediaStore.Images.Media.getBitmap(
                    this.contentResolver,
                    uriSavedImage
                )
                if (currentBitmap != null) {
                    // Scaled first, so the orientation step and the JPEG encoding both work on the
                    // smaller bitmap.
                    currentBitmap = scalePhoto(currentBitmap)
                    val bos = ByteArrayOutputStream()
                    val file = getFile("", fileName)
                    // The orientation is read from the capture file, so this must run before the
                    // file is deleted below.
                    currentBitmap = setImageOrientation(file, currentBitmap)
                    currentBitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos)
                    file.createNewFile()
                    // Stored in the database before the view is updated, so the bytes are kept
                    // even if the activity is later recreated.
                    updateImage(fileName, bos)
                    if (file.exists()) file.delete()
                    // fileName still carries ".jpg", which is the form setImages matches on.
                    setImages(fileName, bos.toByteArray())
                    // Keeps the crop photo available for showImage, because Photo3 is not read
                    // back from the database here.
                    if (fileName == "Photo3.jpg") photo3ByteArray = bos.toByteArray()
                    // Refreshed so that showImage sees the new Photo1 or Photo2 bytes.
                    asm = sqlt.getImagesPc(uuid)
                    cameraDone = 1
                    Toast.makeText(applicationContext, "Image saved", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(applicationContext, "Some thing went wrong", Toast.LENGTH_SHORT).show()
                }
            } catch (e: FileNotFoundException) {
                // After a FileNotFoundException, fileName is cleared but cameraDone keeps its
                // earlier value.
                fileName = ""
                Toast.makeText(applicationContext, "Some thing went wrong", Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            } catch (e: IOException) {
                // After other I/O errors the capture file is deleted, and fileName is cleared only
                // when the delete succeeds.
                val file = getFile("", fileName)
                if (file.exists()) {
                    val response = file.delete()
                    if (response) {
                        fileName = ""
                    }
                }
                e.printStackTrace()
            }
        } else {
            // Cancel or other result codes: a file left by the camera app is removed, and the
            // capture state is reset.
            val file = getFile("", fileName)
            if (file.exists()) file.delete()
            cameraDone = 0
            fileName = ""
        }
    }

    /**
     * Starts the system camera, which writes into <file_name>.jpg in the images folder. Results
     * come back through onActivityResult with CAMERA_RESULT.
     */
    fun open(file_name: String) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        imagesFolder = getFileFolder("")
        if (!imagesFolder!!.exists()) imagesFolder!!.mkdirs()
        fileName = file_name + ".jpg"
        val image = getFile("", fileName)
        // The authority is the package name plus ".provider". FileProvider.getUriForFile throws
        // IllegalArgumentException if no provider with that authority covers the folder.
        uriSavedImage = FileProvider.getUriForFile(
            applicationContext,
            applicationContext.packageName + ".provider",
            image
        )
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriSavedImage)
        // The grant flags let the camera app write the full-size image through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(intent, CAMERA_RESULT)
    }

    /**
     * Opens a dialog showing the stored bytes for the given photo key, with Cancel and Delete
     * buttons. Delete passes the key on to SwitchDialogClickListener.
     */
    private fun showImage(photo: String) {
        val builder = android.app.AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.view_full_image, null)
        builder.setView(view)
        val imageView = view.findViewById<ImageView>(R.id.iv_view_image)
        // Photo1 and Photo2 are looked up in asm, the crop dialog's Photo3 in photo3ByteArray.
        // Anything else counts as not saved, so a toast is shown and no dialog opens.
        val image = when (photo) {
            "Photo1" -> asm?.firstOrNull()?.photo1
            "Photo2" -> asm?.firstOrNull()?.photo2
            "Photo3" -> photo3ByteArray
            else -> null
        }
        if (image != null) {
            val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size)
            // Bytes that do not decode only give a toast. The dialog still opens below, with an
            // empty image view.
            if (bitmap != null) {
                imageView.setImageDrawable(BitmapDrawable(resources, bitmap))
            } else {
                Toast.makeText(this, "Could not decode image.", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, "Image not saved in database", Toast.LENGTH_SHORT).show()
            return
        }
        // Stored null bytes return before this point, so no dialog appears for them.
        builder.setCancelable(true)
        builder.setPositiveButton("Cancel", CommonDialogClickListener(9))
        // The negative button carries the photo key, such as "Photo1", and deleteImage matches on
        // that form.
        builder.setNegativeButton("Delete", SwitchDialogClickListener(this, photo, 3))
        builder.show()
    }
    /**
     * Clears one photo and puts the system placeholder back in its ImageView. A blank
     * contentDescription makes the next tap open the camera again and makes imageViewToByte return
     * an empty array.
     */
    private fun deleteImage(immg: String) {
        val cv = ContentValues()
        when (immg) {
            "Photo1" -> cv.putNull("Photo1")
            "Photo2" -> cv.putNull("Photo2")
            "Photo3" -> cv.putNull("Photo3")
        }
        // Photo1 and Photo2 live in tbl_physical_capital. Photo3 is only cleared from the crop
        // dialog's ImageView; the crop's Save writes it to tbl_crop.
        val is_data_saved = immg == "Photo3" || sqlt.updateDataTablePhoto(cv, uuid, "tbl_physical_capital")
        // When the database update for Photo1 or Photo2 fails, the view keeps its photo.
        if (is_data_saved) {
            when (immg) {
                "Photo1" -> {
                    binding.ivPhoto1.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            android.R.drawable.ic_menu_report_image, null
                        )
                    )
                    binding.ivPhoto1.contentDescription = ""
                }
                "Photo2" -> {
                    binding.ivPhoto2.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            android.R.drawable.ic_menu_report_image, null
                        )
                    )
                    binding.ivPhoto2.contentDescription = ""
                }
                "Photo3" -> {
                    cropImageView?.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            android.R.drawable.ic_menu_report_image, null
                        )
                    )
                    cropImageView?.contentDescription = ""
                }
            }
        }
    }

    /**
     * The first press only warns. The flag has no timeout, so any later press moves the task to
     * the background rather than finishing the activity.
     */
    override fun onBackPressed() {
        if (back_flag == 0) {
            Toast.makeText(this, "Press Again to exit", Toast.LENGTH_LONG).show()
            back_flag = 1
        } else if (back_flag == 1) {
            // moveTaskToBack(true) keeps the activity and its unsaved form in memory, and the flag
            // resets to 0.
            moveTaskToBack(true)
            back_flag = 0
        }
    }

    /**
     * Reads the existing-data row for hh_code from the internal database and shows the land
     * acquired, parcel number and sheet number. The text fields are set even when no row is found,
     * using the "" defaults.
     */
    private fun loadMetaData() {

        // The hh_code value is passed as a bound argument for the "?" placeholder.
        hhcode_data = sqlt_in.getExistingData("WHERE lbz_hh_code=?", arrayOf(hh_code))
        if (hhcode_data.size != 0) {
            amountAcquiredByThl = hhcode_data[0].landAmountAcquiredByThl.toString()
            amountOtherAgriculturalLand = hhcode_data[0].landAmountOtherAgriculturalLand.toString()
            parcelNumber = hhcode_data[0].parcel_no.toString()
            sheetNumber = hhcode_data[0].sheet_no.toString()
        }
        // Set for every NTL status, including Non-Title, where onCreate has hidden these rows.
        binding.tblLandAcquiredThl.setText(amountAcquiredByThl)
        binding.tblParcelNumber.setText(parcelNumber)
        binding.tblSheetNumber.setText(sheetNumber)
    }

    /**
     * Same exit path as a successful save: this activity finishes and MenuActivity is started.
     */
    override fun onSupportNavigateUp(): Boolean {
        val intent = Intent(this, MenuActivity::class.java)
        finish()
        startActivity(intent)
        return true
    }

    /**
     * Static entry points for the listener classes (PhysicalCapitalViewListener,
     * PhysicalCapitalIndexedClickListener, PhysicalCapitalDialogListener,
     * PhysicalCapitalClickListener, CapitalSaveClickListener, CapitalTouchListener,
     * ViewClickListener, SwitchDialogClickListener, CommonDialogClickListener).
     */
    companion object {
        /**
         * Opens the crop dialog in add mode. The position argument 0 is ignored when edit is 0.
         */
        @JvmStatic
        fun onAddCropClick(activity: PhysicalCapitalActivity, view: View?) = with(activity) { addCropsDialog(0, 0) }

        @JvmStatic
        fun onAddAssetClick(activity: PhysicalCapitalActivity, view: View?) = with(activity) { addAssetDialog(0, 0) }

        /**
         * Vibrates, then validates. A failed checkValidation leaves the lambda through return@with
         * without saving.
         */
        @JvmStatic
        fun onSaveClick(activity: PhysicalCapitalActivity, view: View?) = with(activity) {
            vibrate(this)
            if (!checkValidation()) return@with
            saveDetails()
        }

        /**
         * An empty contentDescription means no photo, so the camera opens. Otherwise the stored
         * photo is shown.
         */
        @JvmStatic
        fun onPhoto1Click(activity: PhysicalCapitalActivity, view: View?) = with(activity) {
            if (binding.ivPhoto1.contentDescription.toString() == "") open("Photo1")
            else showImage("Photo1")
        }

        @JvmStatic
        fun onPhoto2Click(activity: PhysicalCapitalActivity, view: View?) = with(activity) {
            if (binding.ivPhoto2.contentDescription.toString() == "") open("Photo2")
            else showImage("Photo2")
        }

        @JvmStatic
        fun onCropPhotoClick(iv_photo3: ImageView, activity: PhysicalCapitalActivity, view: View?) = with(activity) {
            // cropImageView has to point at this dialog's ImageView before the camera opens,
            // because setImages routes a "Photo3.jpg" result into it, and deleteImage clears it.
            cropImageView = iv_photo3
            // The same empty-contentDescription test as for Photo1 and Photo2, applied to the
            // dialog's own ImageView.
            if (iv_photo3.contentDescription.toString() == "") {

                fileName = "Photo3.jpg"
                open("Photo3")

            } else showImage("Photo3")

        }

        /**
         * Opens the full suggestion list on every touch event, whatever the typed text.
         */
        @JvmStatic
        fun onCropTypeTouch(act_crop_type: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            act_crop_type.showDropDown()
            act_crop_type.requestFocus()
            // Returning false leaves the touch unconsumed, so the view still handles it normally.
            return false
        }

        @JvmStatic
        fun onAssetTypeTouch(et_item_type: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            et_item_type.showDropDown()
            et_item_type.requestFocus()
            return false
        }

        /**
         * Saves one crop from its dialog. A blank crop type only flags the field with "Required"
         * and keeps the dialog open. Otherwise the row is inserted or updated, the list is
         * reloaded, the database is exported and the dialog closes. A failed write keeps the
         * dialog open.
         */
        @JvmStatic
        fun onCropSaveClick(
            activity: PhysicalCapitalActivity, act_crop_type: AutoCompleteTextView, sp_land_type: Spinner,
            sp_status: Spinner, iv_photo3: ImageView, et_caption3: EditText, edit: Int, pos: Int,
            dialog1: AlertDialog, v: View?
        ) = with(activity) {
            vibrate(this)
            if (!act_crop_type.text.isNullOrBlank()) {
                val cv = ContentValues()
                cv.put("uuid", uuid)
                cv.put("crop_type", act_crop_type.text.toString())
                cv.put("land_type", getSpinnerValue(sp_land_type))
                cv.put("status", getSpinnerValue(sp_status))
                cv.put("Photo3", imageViewToByte(iv_photo3))
                cv.put("Caption3", getEditTextValue(et_caption3))
                var is_data_saved = false
                // New crops get the current time in milliseconds as sub_uuid, unlike assets and
                // facilities, which use the "<n>_<uuid>" form.
                if (edit == 0) {
                    cv.put("sub_uuid", System.currentTimeMillis().toString())
                    is_data_saved = sqlt.insertDataInTable(cv, "tbl_crop")
                } else {
                    // The update is matched on the crp_id of crops_added[pos], so pos must still
                    // index the same crop as when the dialog opened.
                    is_data_saved = sqlt.updateDataTable(
                        cv,
                        "crp_id=${crops_added[pos].crp_id}",
                        "tbl_crop"
                    )
                }
                // The list is reloaded before the export, so the new row appears as soon as the
                // dialog closes.
                if (is_data_saved) {
                    fetchUpdateCrop()
                    exportDB(db_name)
                    dialog1.dismiss()
                    Toast.makeText(applicationContext, "Crop Saved", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    Toast.makeText(applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()
                }
            } else {
                act_crop_type.error = "Required"
                act_crop_type.requestFocus()
            }

        }

        /**
         * Saves one facility from its dialog and closes the dialog on success. A failed write
         * shows "Not Saved" and keeps the dialog open.
         */
        @JvmStatic
        fun onFacilitySaveClick(
            activity: PhysicalCapitalActivity, sp_facility_type: Spinner, sp_facility_description: Spinner,
            et_other_facility_description: EditText, et_distance: EditText, sp_previous_or_present: Spinner,
            edit: Int, pos: Int, dialog1: AlertDialog, v: View?
        ) = with(activity) {
            // This local lastId hides the activity field. It is the highest pf_id for uuid as
            // returned by fetchLastId, plus one, so a result of 4 gives the sub_uuid "5_<uuid>".
            val lastId = sqlt.fetchLastId("tbl_pc_facility", uuid, "pf_id") + 1
            val cv = ContentValues()
            cv.put("uuid", uuid)
            cv.put("facility_type", getSpinnerValue(sp_facility_type))
            cv.put("description", getSpinnerValue(sp_facility_description))
            cv.put("other_description", getEditTextValue(et_other_facility_description))
            cv.put("distance", getEditTextValue(et_distance))
            cv.put("previous_or_present", getSpinnerValue(sp_previous_or_present))

            // The update is matched on the pf_id of facilities_added[pos].
            val is_data_saved = if (edit == 0) {
                cv.put("sub_uuid", "${lastId}_${uuid}")
                sqlt.insertDataInTable(cv, "tbl_pc_facility")
            } else {
                sqlt.updateDataTable(
                    cv,
                    "pf_id=${facilities_added[pos].pf_id}",
                    "tbl_pc_facility"
                )
            }
            if (is_data_saved) {
                exportDB(db_name)
                dialog1.dismiss()
                Toast.makeText(applicationContext, "Facility Saved", Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Saves one asset. In add mode it first refuses a second row with the same item type under
         * the same asset name, then it requires a real asset choice. After that it inserts or
         * updates the row, reloads the list, exports and closes the dialog.
         */
        @JvmStatic
        fun onAssetSaveClick(
            activity: PhysicalCapitalActivity, edit: Int, sp_asset_name: Spinner, et_item_type: AutoCompleteTextView,
            et_quantity: EditText, sp_additional: Spinner, sp_women_own_asset: Spinner,
            et_name_of_women_owner: EditText, pos: Int, dialog1: AlertDialog, v: View?
        ) = with(activity) {
            vibrate(this)
            // The duplicate check runs only when adding, so editing a row into a pair that already
            // exists is not blocked.
            if (edit == 0) {
                val currentAssetModel: MutableList<PcAssetModel> = assets_added
                for (currentValue in currentAssetModel){
                    // Both values must match exactly. The same item type under a different asset
                    // name is allowed.
                    if (currentValue.item_type == getEditTextValue(et_item_type) && currentValue.asset_name == getSpinnerValue(sp_asset_name)){
                        alertMessage(activity,"This 'Item Type' has already been added under 'Asset Name' "+ getSpinnerValue(sp_asset_name))
                        return@with
                    }
                }
            }
            // This runs after the duplicate check, so a duplicate is reported before a missing
            // asset selection.
            if (sp_asset_name.selectedItem.toString() == "No Data") {
                Toast.makeText(activity, "Please select an asset", Toast.LENGTH_SHORT).show()
                sp_asset_name.requestFocus()
                return@with
            }
            val cv = ContentValues()
            cv.put("uuid", uuid)
            cv.put("asset_name", getSpinnerValue(sp_asset_name))
            cv.put("item_type", getEditTextValue(et_item_type))
            cv.put("quantity", getEditTextValue(et_quantity))
            cv.put("additional", getSpinnerValue(sp_additional))
            cv.put("women_own_asset", getSpinnerValue(sp_women_own_asset))
            cv.put("name_of_women_owner", getEditTextValue(et_name_of_women_owner))
            // et_other_item_type is the field that the most recent addAssetDialog call bound.
            cv.put("other_item_type", getEditTextValue(et_other_item_type))

            var is_data_saved: Boolean
            if (edit == 0) {
                // Uses the activity's lastId, which addAssetDialog set when this dialog was opened
                // in add mode.
                cv.put("sub_uuid", "${lastId + 1}_${uuid}")
                is_data_saved = sqlt.insertDataInTable(cv, "tbl_pc_asset")
            } else {
                is_data_saved = sqlt.updateDataTable(
                    cv,
                    "pa_id=${assets_added[pos].pa_id}",
                    "tbl_pc_asset"
                )
            }
            // The asset list is reloaded before the export and before the dialog closes.
            if (is_data_saved) {
                fetchUpdateAssets()
                exportDB(db_name)
                dialog1.dismiss()
                Toast.makeText(applicationContext, "Asset Saved", Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Opens the crop dialog in edit mode for the tapped row.
         */
        @JvmStatic
        fun onCropEditClick(activity: PhysicalCapitalActivity, position: Int, view: View?) = with(activity) { addCropsDialog(1, position) }

        /**
         * Only asks for confirmation. Code 0 makes PhysicalCapitalDialogListener call back for a
         * crop delete.
         */
        @JvmStatic
        fun onCropDeleteClick(activity: PhysicalCapitalActivity, position: Int, view: View?) = with(activity) {
            alertDialog(
                activity,
                "Are you sure you want to delete?",
                PhysicalCapitalDialogListener(activity, position, 0)
            )
        }

        @JvmStatic
        fun onCropDeleteConfirmed(activity: PhysicalCapitalActivity, position: Int, dialog: DialogInterface?, which: Int) = with(activity) {
            // Deletes by the crp_id at position and then reloads the list, so the positions of the
            // remaining rows shift down by one.
            if (sqlt.deleteFromWhereVal("tbl_crop", "crp_id",
                    crops_added[position].crp_id.toString())) {
                fetchUpdateCrop()
                exportDB(db_name)
                Toast.makeText(applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Could not delete", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Opens the asset dialog in edit mode for the tapped row.
         */
        @JvmStatic
        fun onAssetEditClick(activity: PhysicalCapitalActivity, position: Int, view: View?) = with(activity) { addAssetDialog(1, position) }

        @JvmStatic
        fun onAssetDeleteClick(activity: PhysicalCapitalActivity, position: Int, view: View?) = with(activity) {
            alertDialog(
                activity,
                "Are you sure you want to delete?",
                PhysicalCapitalDialogListener(activity, position, 1)
            )
        }

        /**
         * Deletes by the pa_id at position, then reloads the asset list and exports.
         */
        @JvmStatic
        fun onAssetDeleteConfirmed(activity: PhysicalCapitalActivity, position: Int, dialog: DialogInterface?, which: Int) = with(activity) {
            if (sqlt.deleteFromWhereVal("tbl_pc_asset", "pa_id", assets_added[position].pa_id.toString())) {
                fetchUpdateAssets()
                exportDB(db_name)
                Toast.makeText(applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Could not delete", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Opens the facility dialog in edit mode for the tapped row.
         */
        @JvmStatic
        fun onFacilityEditClick(activity: PhysicalCapitalActivity, position: Int, view: View?) = with(activity) { addFacilityDialog(1, position) }

        /**
         * The facility row's delete button (type 3 of PhysicalCapitalIndexedClickListener).
         */
        @JvmStatic
        fun onFacilityEditClickBridge(activity: PhysicalCapitalActivity, position: Int, view: View?) = with(activity) {
            alertDialog(
                activity,
                "Are you sure you want to delete?",
                PhysicalCapitalDialogListener(activity, position, 2)
            )
        }

        /**
         * Deletes by the pf_id at position and exports the database.
         */
        @JvmStatic
        fun onFacilityDeleteConfirmed(activity: PhysicalCapitalActivity, position: Int, dialog: DialogInterface?, which: Int) = with(activity) {
            if (sqlt.deleteFromWhereVal("tbl_pc_facility", "pf_id", facilities_added[position].pf_id.toString())) {
                exportDB(db_name)
                Toast.makeText(applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Could not delete", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * The "Record Deleted..." toast appears whether or not deleteImage's database update
         * succeeded.
         */
        @JvmStatic
        fun onDeleteImageConfirmed(activity: PhysicalCapitalActivity, photo: String, dialog: DialogInterface?, which: Int) = with(activity) {
            deleteImage(photo)
            Toast.makeText(this, "Record Deleted...", Toast.LENGTH_SHORT).show()
        }

        /**
         * Closes the dialog that the button belongs to.
         */
        @JvmStatic
        fun onDismissDialog(dialog: DialogInterface, which: Int) = dialog.dismiss()
    }
}
