/*
 * Shows and edits two kinds of records for the current household uuid: timber and forest items in
 * tbl_timber_forest, and processed forest products in tbl_processed_forest_products. Each kind has
 * a RecyclerView backed by SimpleListAdapter. reloadData or reloadPfData re-query
 * ExternalDatabase, refresh the adapter and toggle an empty-list hint. Rows are added or edited in
 * AlertDialog forms built by addDialog and addProcessedProduct, and the companion functions serve
 * as static entry points for these actions. After a successful write or delete the list reloads
 * and exportDB(db_name) runs, so uuid and db_name must be read in onCreate before any load or
 * save.
 */
package np.com.softwel.esmsp.activities.financial_capital

import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import np.com.softwel.esmsp.LocaleHelper
import np.com.softwel.esmsp.MultiSpinner
import np.com.softwel.esmsp.PreferenceDelegate
import np.com.softwel.esmsp.R
import np.com.softwel.esmsp.SimpleListAdapter
import np.com.softwel.esmsp.activities.CapitalTouchListener
import np.com.softwel.esmsp.activities.CommonActivity
import np.com.softwel.esmsp.activities.MenuActivity
import np.com.softwel.esmsp.activities.Validation
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databinding.ActivityTimberForestBinding
import np.com.softwel.esmsp.models.ProcessedForestProductModel
import np.com.softwel.esmsp.models.TimberForestModel

class TimberForestActivity : CommonActivity() {
    /**
     * Created on first use, once the activity has its application context; every query, insert,
     * update and delete in this class goes through this one instance.
     */
    private val sqlt by lazy { ExternalDatabase(applicationContext) }
    private lateinit var binding: ActivityTimberForestBinding
    /**
     * Double-back-press state for onBackPressed: 0 means the next press only warns, 1 means the
     * next press sends the task to the background.
     */
    private var back_flag = 0
    private var edited = 0
    /**
     * Read from preferences in onCreate; both lists are loaded by it and every saved row is
     * stamped with it, so it must be set before any reload or save.
     */
    private var uuid = ""
    private var db_name = ""
    /**
     * Numeric prefix of the newest existing sub_uuid, recomputed whenever a form opens in add mode
     * and read again when its save button is pressed; both forms share it.
     */
    private var lastId = 0
    private val pref = PreferenceDelegate
    /**
     * Assigned only by reloadData and reloadPfData; adapter positions index straight into these
     * lists, so they must hold exactly what the adapters were last given.
     */
    lateinit var tf_list: ArrayList<TimberForestModel>
    lateinit var pf_list: ArrayList<ProcessedForestProductModel>

    /**
     * Fills one timber row with a 1-based serial (position 0 shows "1 .") and a two-line title of
     * forest item and additional timber. The edit and delete icons get listeners that carry the
     * row position and the codes 0 and 3, which differ from the codes the processed rows use.
     */
    private fun bindDataToRow(row: View, data: TimberForestModel, position: Int) {
        val sn: TextView = row.findViewById<TextView>(R.id.tv_sn)
        val title: TextView = row.findViewById<TextView>(R.id.tv_title)
        val edit: ImageView = row.findViewById<ImageView>(R.id.iv_edit)
        val delete: ImageView = row.findViewById<ImageView>(R.id.iv_delete)
        val titleText = "Forest item: ${data.forest_item}\nAdditinal: ${data.additional_timber}"
        sn.text = "${position + 1} ."
        title.text = titleText
        edit.setOnClickListener(TimberForestClickListener(this, position, 0))
        delete.setOnClickListener(TimberForestClickListener(this, position, 3))
    }

    /**
     * Same row layout as the timber list, but with processed product fields and icon codes 1 and
     * 2. The captured position stays valid because every reload calls notifyDataSetChanged, which
     * rebinds all rows.
     */
    private fun bindProcessedDataToRow(row: View, data: ProcessedForestProductModel, position: Int) {
        val sn: TextView = row.findViewById<TextView>(R.id.tv_sn)
        val title: TextView = row.findViewById<TextView>(R.id.tv_title)
        val edit: ImageView = row.findViewById<ImageView>(R.id.iv_edit)
        val delete: ImageView = row.findViewById<ImageView>(R.id.iv_delete)
        val titleText = "Processed Product: ${data.processed_product}\nAdditional: ${data.additional_product}"
        sn.text = "${position + 1} ."
        title.text = titleText
        edit.setOnClickListener(TimberForestClickListener(this, position, 1))
        delete.setOnClickListener(TimberForestClickListener(this, position, 2))
    }

    /**
     * Builds and shows the timber form. edit is 1 to open tf_list[pos] pre-filled, or 0 to open a
     * blank form for a new row (pos is then ignored). On success the save button writes to
     * tbl_timber_forest, reloads the list, exports the database and closes the dialog. On failure
     * the dialog stays open with a toast.
     */
    private fun addDialog(edit: Int, pos: Int) {
        val vie = LayoutInflater.from(this)
        val view = vie.inflate(R.layout.custom_timber_forest_layout, null)
        val builder = AlertDialog.Builder(this).setView(view)
        val spMemberWhoDoesActivity = view.findViewById<Spinner>(R.id.sp_member_who_does_activity)
        val spForestItem = view.findViewById<Spinner>(R.id.sp_forest_item)
        val spTool = view.findViewById<Spinner>(R.id.et_tool)
        val spAdditionalTimber = view.findViewById<Spinner>(R.id.sp_additional_timber)
        val etCfugsName = view.findViewById<EditText>(R.id.et_cfugs_name)
        val etNoOfProduct = view.findViewById<EditText>(R.id.et_no_of_product)
        val etTimberPlace = view.findViewById<EditText>(R.id.et_timber_place)
        val spTimberPlace = view.findViewById<Spinner>(R.id.sp_timber_place)
        val etPricePerKg = view.findViewById<EditText>(R.id.et_price_per_kg)
        val etQuantity = view.findViewById<EditText>(R.id.et_quantity)
        val spMonths = view.findViewById<Spinner>(R.id.sp_months)
        val mspMonths = view.findViewById<MultiSpinner>(R.id.msp_months)
        val etSellInKg = view.findViewById<EditText>(R.id.et_sell_in_kg)
        val etNaturalShocksAffectingActivity =
                view.findViewById<EditText>(R.id.et_natural_shocks_affecting_activity)
        val etNaturalShocksFrequency = view.findViewById<EditText>(R.id.et_natural_shocks_frequency)
        val btnTfSave = view.findViewById<Button>(R.id.btn_tf_save)
        val mspPurpose = view.findViewById<MultiSpinner>(R.id.msp_purpose)
        val etConsumptionInKg = view.findViewById<EditText>(R.id.et_consumption_in_kg)
        val etOther = view.findViewById<EditText>(R.id.et_other)
        val etMarketPlace = view.findViewById<AutoCompleteTextView>(R.id.et_market_place)
        val etOtherForestItem = view.findViewById<EditText>(R.id.et_other_forest_item)
        val etOtherPurpose = view.findViewById<EditText>(R.id.et_other_purpose)
        val etMarketPlace2 = view.findViewById<AutoCompleteTextView>(R.id.et_market_place2)
        val etPrice2 = view.findViewById<EditText>(R.id.et_price2)
        val etMarketPlace3 = view.findViewById<AutoCompleteTextView>(R.id.et_market_place3)
        val etPrice3 = view.findViewById<EditText>(R.id.et_price3)
        val actUnit = view.findViewById<AutoCompleteTextView>(R.id.act_unit)

        // The option lists are filled before any saved values are restored below, so the restore
        // calls have items to match against.
        mspPurpose.setItems(resources.getStringArray(R.array.msp_array_forest_purpose))
        mspMonths.setItems(resources.getStringArray(R.array.msp_array_months))
        populateAutoCompleteTextView(R.array.array_forestUnit, actUnit)
        populateAutoCompleteTextView(R.array.array_marketPlace, etMarketPlace)
        populateAutoCompleteTextView(R.array.array_marketPlace, etMarketPlace2)
        populateAutoCompleteTextView(R.array.array_marketPlace, etMarketPlace3)
        // show the suggestions as soon as the field is touched
        actUnit.setOnTouchListener(TimberForestTouchListener(actUnit, 0))
        etMarketPlace.setOnTouchListener(CapitalTouchListener(etMarketPlace, 27))
        etMarketPlace2.setOnTouchListener(CapitalTouchListener(etMarketPlace2, 28))
        etMarketPlace3.setOnTouchListener(TimberForestTouchListener(etMarketPlace3, 1))
        // Edit mode copies each stored column of the chosen row back into its widget. Spinners
        // match by value, and multi-selects are rebuilt from their stored joined string.
        if (edit == 1) {
            val tfModel = tf_list[pos]
            setSpinnerValue(spTool, tfModel.tool)
            setSpinnerValue(spAdditionalTimber, tfModel.additional_timber)
            setEditTextValue(etCfugsName, tfModel.cfugs_name)
            setEditTextValue(etNoOfProduct, tfModel.no_of_product)
            setSpinnerValue(spTimberPlace, tfModel.timber_place)
            setEditTextValue(etPricePerKg, tfModel.price_per_kg)
            setEditTextValue(etQuantity, tfModel.quantity)
            setMultiSpinnerValue(mspMonths, tfModel.months)
            setEditTextValue(etSellInKg, tfModel.sell_in_kg)
            setEditTextValue(
                    etNaturalShocksAffectingActivity,
                    tfModel.natural_shocks_affecting_activity
            )
            setEditTextValue(etNaturalShocksFrequency, tfModel.natural_shocks_frequency)
            setSpinnerValue(spForestItem, tfModel.forest_item)
            setMultiSpinnerValue(mspPurpose, tfModel.purpose)
            setEditTextValue(etConsumptionInKg, tfModel.consumption_in_kg)
            setEditTextValue(etOther, tfModel.other)
            setEditTextValue(etMarketPlace, tfModel.market_place)
            setEditTextValue(etOtherForestItem, tfModel.other_forest_item)
            setEditTextValue(etOtherPurpose, tfModel.other_purpose)
            setEditTextValue(etMarketPlace2, tfModel.market_place2)
            setEditTextValue(etPrice2, tfModel.price2)
            setEditTextValue(etMarketPlace3, tfModel.market_place3)
            setEditTextValue(etPrice3, tfModel.price3)
            setAutoCompleteTextValue(actUnit, tfModel.unit)
        } else {
            // generate new id for further reference
            lastId = 0
            // The loop stops at the entry whose tf_id equals the largest tf_id, so pId ends as
            // that maximum. That entry's sub_uuid is split on "_", and the part before the first
            // underscore becomes lastId. Example: tf_ids 3, 7 and 5 with sub_uuids "1_abc",
            // "3_abc" and "2_abc" select tf_id 7, which gives lastId 3 and a new sub_uuid of
            // "4_abc" on save. With an empty list lastId stays 0, so the first row gets "1_" plus
            // uuid.
            if (tf_list.isNotEmpty()) {
                var pId = 0
                for (i in tf_list) {
                    pId = i.tf_id
                    if (pId == tf_list.maxOf { it.tf_id }) {
                        break
                    }
                }
                var subUuid: String? = ""
                subUuid = tf_list.find { it -> it.tf_id == pId }?.sub_uuid
                // The prefix is parsed with toInt, so it relies on the "N_uuid" form that the save
                // handlers in this class write.
                if (subUuid != "") {
                    val split = subUuid?.split("_")
                    if (split != null) {
                        val id = split[0]
                        lastId = id.toInt()
                    }
                }
            }
        }

        // The dialog is shown before the save listener is attached; the listener keeps the
        // returned dialog so it can dismiss it after a successful write.
        val dialog = builder.show()

        btnTfSave.setOnClickListener {
            vibrate(this)
            // validation of forest item and other forest item
            val validateForestItem = Validation.checkValidSelectedItem(
                    spForestItem,
                    "No Data",
                    "Please select the item"
            )
            // Returning from the lambda writes nothing and leaves the dialog open, so the user can
            // fix the selection.
            if (!validateForestItem) return@setOnClickListener
            // Choosing "Other" as the forest item also requires the free-text field to be filled.
            if (getSpinnerValue(spForestItem) == "Other") {
                val validateOtherForestItem =
                        Validation.hasText(etOtherForestItem, "Please enter the other item")
                if (!validateOtherForestItem) return@setOnClickListener
            }
            // Keys are the column names of tbl_timber_forest. member_who_does_activity is written
            // as an empty string, and unit is read straight from the field's text.
            val cv = ContentValues()
            cv.put("uuid", uuid)
            cv.put("member_who_does_activity", "")
            cv.put("forest_item", getSpinnerValue(spForestItem))
            cv.put("other_forest_item", getEditTextValue(etOtherForestItem))
            cv.put("tool", getSpinnerValue(spTool))
            cv.put("additional_timber", getSpinnerValue(spAdditionalTimber))
            cv.put("cfugs_name", getEditTextValue(etCfugsName))
            cv.put("no_of_product", getEditTextValue(etNoOfProduct))
            cv.put("timber_place", getSpinnerValue(spTimberPlace))
            cv.put("quantity", getEditTextValue(etQuantity))
            // A multi-select is stored as the single string from getSelectedItemsAsString, which
            // setMultiSpinnerValue reads back in edit mode.
            cv.put("months", mspMonths.getSelectedItemsAsString())
            cv.put("sell_in_kg", getEditTextValue(etSellInKg))
            cv.put("natural_shocks_affecting_activity", getEditTextValue(etNaturalShocksAffectingActivity))
            cv.put("natural_shocks_frequency", getEditTextValue(etNaturalShocksFrequency))
            cv.put("purpose", mspPurpose.getSelectedItemsAsString())
            cv.put("other_purpose", getEditTextValue(etOtherPurpose))
            cv.put("consumption_in_kg", getEditTextValue(etConsumptionInKg))
            cv.put("other", getEditTextValue(etOther))
            cv.put("market_place", getEditTextValue(etMarketPlace))
            cv.put("price_per_kg", getEditTextValue(etPricePerKg))
            cv.put("market_place2", getEditTextValue(etMarketPlace2))
            cv.put("price2", getEditTextValue(etPrice2))
            cv.put("market_place3", getEditTextValue(etMarketPlace3))
            cv.put("price3", getEditTextValue(etPrice3))
            cv.put("unit", actUnit.text.toString())
            val check: Boolean
            // A new row gets lastId + 1 joined to the household uuid, e.g. lastId 3 and uuid "abc"
            // give "4_abc". An update puts no sub_uuid key, so that column is not among the
            // written values.
            if (edit == 0) {
                cv.put("sub_uuid", "${lastId + 1}_$uuid")
                check = sqlt.insertDataInTable(cv, "tbl_timber_forest")
            } else {
                // get tf_id of the selected timber entry
                val uniqueId = tf_list[pos].tf_id
                // The where clause uses the numeric tf_id read from tf_list at click time.
                check = sqlt.updateDataTable(
                        cv,
                        "tf_id=$uniqueId",
                        "tbl_timber_forest"
                )
            }
            // Reloading before exportDB keeps the list on screen and the exported copy in step
            // with the write just made.
            if (check) {
                // reload adapter after insertion of new data
                reloadData()
                exportDB(db_name)
                dialog.dismiss()
                Toast.makeText(applicationContext, "Saved", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Processed product counterpart of addDialog. It uses the same edit codes and derives lastId
     * the same way, over pf_list and pf_id. The save button gets TimberForestSaveClickListener,
     * whose constructor takes the same views, flags and dialog that saveProcessedProduct expects.
     * This form checks no fields before saving.
     */
    private fun addProcessedProduct(edit: Int, pos: Int) {
        val vie = LayoutInflater.from(this)
        val view = vie.inflate(R.layout.custom_processed_forest_product_layout, null)
        val builder = AlertDialog.Builder(this).setView(view)
        val etProcessedProduct = view.findViewById<EditText>(R.id.et_processed_product)
        val spAdditionalProduct = view.findViewById<Spinner>(R.id.sp_additional_product)
        val mspMonthsOfProduction = view.findViewById<MultiSpinner>(R.id.msp_months_of_production)

        val etQuantityOfProduction = view.findViewById<EditText>(R.id.et_quantity_of_production)
        val etQuantityForSelling = view.findViewById<EditText>(R.id.et_quantity_for_selling)
        val etQuantityForConsumption = view.findViewById<EditText>(R.id.et_quantity_for_consumption)
        val etMarketPlace = view.findViewById<AutoCompleteTextView>(R.id.et_market_place)
        val etUnitPrice = view.findViewById<EditText>(R.id.et_unit_price)
        val etTools = view.findViewById<EditText>(R.id.et_tools)
        val etServices = view.findViewById<AutoCompleteTextView>(R.id.et_services)
        val btnPfpSave = view.findViewById<Button>(R.id.btn_pfp_save)
        mspMonthsOfProduction.setItems(resources.getStringArray(R.array.msp_array_months))
        populateAutoCompleteTextView(R.array.array_marketPlace, etMarketPlace)
        populateAutoCompleteTextView(R.array.array_service, etServices)
        // show the suggestions as soon as the field is touched
        etMarketPlace.setOnTouchListener(CapitalTouchListener(etMarketPlace, 25))
        etServices.setOnTouchListener(CapitalTouchListener(etServices, 26))

        // Edit mode restores each stored field of pf_list[pos] into its widget.
        if (edit == 1) {
            val model = pf_list[pos]
            setEditTextValue(etProcessedProduct, model.processed_product)
            setSpinnerValue(spAdditionalProduct, model.additional_product)
            setMultiSpinnerValue(mspMonthsOfProduction, model.months_of_production)
            setEditTextValue(etQuantityOfProduction, model.quantity_of_production)
            setEditTextValue(etQuantityForSelling, model.quantity_for_selling)
            setEditTextValue(etQuantityForConsumption, model.quantity_for_consumption)
            setEditTextValue(etMarketPlace, model.market_place)
            setEditTextValue(etUnitPrice, model.unit_price)
            setEditTextValue(etTools, model.tools)
            setEditTextValue(etServices, model.services)
        } else {
            // generate new id for further reference
            lastId = 0
            // lastId becomes the numeric prefix of the sub_uuid on the row with the largest pf_id,
            // or stays 0 when pf_list is empty. Example: pf_ids 2 and 4 with "1_abc" and "2_abc"
            // give lastId 2.
            if (pf_list.isNotEmpty()) {
                var pId = 0
                for (i in pf_list) {
                    pId = i.pf_id
                    if (pId == pf_list.maxOf { it.pf_id }) {
                        break
                    }
                }
                var subUuid: String? = ""
                subUuid = pf_list.find { it -> it.pf_id == pId }?.sub_uuid
                if (subUuid != "") {
                    val split = subUuid?.split("_")
                    if (split != null) {
                        val id = split[0]
                        lastId = id.toInt()
                    }
                }
            }
        }

        // The dialog is shown first so the listener below can receive the live instance and
        // dismiss it after saving.
        val dialog = builder.show()

        btnPfpSave.setOnClickListener(
            TimberForestSaveClickListener(
                this, etProcessedProduct, spAdditionalProduct, mspMonthsOfProduction,
                etQuantityOfProduction, etQuantityForSelling, etQuantityForConsumption, etMarketPlace,
                etUnitPrice, etTools, etServices, edit, pos, dialog
            )
        )
    }

    /**
     * Static entry points that take the activity as an argument. with(activity) runs each body
     * against that instance, and since a companion shares its class's private scope, the bodies
     * can reach sqlt, the lists, uuid and the private dialog builders.
     */
    companion object {
        @JvmStatic
        fun onEditTimberClick(activity: TimberForestActivity, position: Int, v: View?) = with(activity) {
            // Opens the timber form pre-filled from the row at position.
            addDialog(1, position)
        }

        @JvmStatic
        fun onDeleteTimberClick(activity: TimberForestActivity, position: Int, v: View?) = with(activity) {
            // A delete first asks for confirmation; TimberForestDialogListener gets the position
            // and code 0, while the processed list uses 1.
            alertDialog(this, "Are you sure you want to delete?", TimberForestDialogListener(this, position, 0))
        }

        /**
         * Deletes by the tf_id stored at position in tf_list. The list reloads and the database is
         * exported only when the delete succeeds; a failed delete leaves both as they were.
         */
        @JvmStatic
        fun deleteTimber(activity: TimberForestActivity, position: Int, dialog: DialogInterface?, which: Int) = with(activity) {
            val deleted = sqlt.deleteFromWhereVal(
                    "tbl_timber_forest",
                    "tf_id",
                    tf_list[position].tf_id.toString()
            )
            if (deleted) {
                reloadData()
                exportDB(db_name)
                Toast.makeText(applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Could not delete", Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun onEditProcessedClick(activity: TimberForestActivity, position: Int, v: View?) = with(activity) {
            addProcessedProduct(1, position)
        }

        /**
         * Asks for confirmation before deleting the processed product at position.
         */
        @JvmStatic
        fun onDeleteProcessedClick(activity: TimberForestActivity, position: Int, v: View?) = with(activity) {
            alertDialog(this, "Are you sure you want to delete?", TimberForestDialogListener(this, position, 1))
        }

        @JvmStatic
        fun deleteProcessedProduct(activity: TimberForestActivity, position: Int, dialog: DialogInterface?, which: Int) = with(activity) {
            // The id is read before the delete, from pf_list as it was last loaded, so position
            // must refer to that same load.
            val pId: Int = pf_list[position].pf_id
            val deleted = sqlt.deleteFromWhereVal(
                    "tbl_processed_forest_products",
                    "pf_id",
                    pId.toString()
            )
            if (deleted) {
                reloadPfData()
                exportDB(db_name)
                Toast.makeText(applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Could not delete", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Each touch handler opens the full suggestion list and focuses its field. Returning false
         * leaves the touch unconsumed, so the field still places the cursor and shows the keyboard
         * as usual.
         */
        @JvmStatic
        fun onUnitTouch(actUnit: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            actUnit.showDropDown()
            actUnit.requestFocus()
            return false
        }

        @JvmStatic
        fun onMarketPlaceTouch(etMarketPlace: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            etMarketPlace.showDropDown()
            etMarketPlace.requestFocus()
            return false
        }

        @JvmStatic
        fun onMarketPlace2Touch(etMarketPlace2: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            etMarketPlace2.showDropDown()
            etMarketPlace2.requestFocus()
            return false
        }

        @JvmStatic
        fun onMarketPlace3Touch(etMarketPlace3: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            etMarketPlace3.showDropDown()
            etMarketPlace3.requestFocus()
            return false
        }

        @JvmStatic
        fun onProcessedMarketPlaceTouch(etMarketPlace: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            etMarketPlace.showDropDown()
            etMarketPlace.requestFocus()
            return false
        }

        @JvmStatic
        fun onProcessedServicesTouch(etServices: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            etServices.showDropDown()
            etServices.requestFocus()
            return false
        }

        /**
         * Add mode passes pos 0, which addDialog ignores when edit is 0.
         */
        @JvmStatic
        fun onAddTimberClick(activity: TimberForestActivity, v: View?) = with(activity) {
            addDialog(0, 0)
        }

        @JvmStatic
        fun onAddProcessedClick(activity: TimberForestActivity, v: View?) = with(activity) {
            // Counts timber rows for this uuid in the database rather than in tf_list. A processed
            // product can only be added after at least one timber row is stored; otherwise only a
            // message is shown.
            val tf = sqlt.getRowCountFromValue("tbl_timber_forest", "uuid", uuid)
            if (tf == 0) {
                alertMessage(
                        this,
                        "Please add the timber products to add processed forest product"
                )
            } else {
                addProcessedProduct(0, 0)
            }
        }

        /**
         * Writes the processed product form to tbl_processed_forest_products. An insert gets
         * lastId + 1 joined to uuid as its sub_uuid, and an update writes back the row's current
         * sub_uuid unchanged. On success it reloads pf_list, exports the database and dismisses
         * the dialog; on failure the dialog stays open.
         */
        @JvmStatic
        fun saveProcessedProduct(
            activity: TimberForestActivity,
            etProcessedProduct: EditText,
            spAdditionalProduct: Spinner,
            mspMonthsOfProduction: MultiSpinner,
            etQuantityOfProduction: EditText,
            etQuantityForSelling: EditText,
            etQuantityForConsumption: EditText,
            etMarketPlace: AutoCompleteTextView,
            etUnitPrice: EditText,
            etTools: EditText,
            etServices: AutoCompleteTextView,
            edit: Int,
            pos: Int,
            dialog: AlertDialog,
            v: View?
        ) = with(activity) {
            vibrate(this)
            val cv = ContentValues()
            cv.put("uuid", uuid)
            // ContentValues.put replaces an earlier value for the same key, and both branches
            // below put sub_uuid, so this empty string never reaches the database.
            cv.put("sub_uuid", "")
            cv.put("processed_product", getEditTextValue(etProcessedProduct))
            cv.put("additional_product", getSpinnerValue(spAdditionalProduct))
            cv.put("months_of_production", mspMonthsOfProduction.getSelectedItemsAsString())
            cv.put("quantity_of_production", getEditTextValue(etQuantityOfProduction))
            cv.put("quantity_for_selling", getEditTextValue(etQuantityForSelling))
            cv.put("quantity_for_consumption", getEditTextValue(etQuantityForConsumption))
            cv.put("market_place", getEditTextValue(etMarketPlace))
            cv.put("unit_price", getEditTextValue(etUnitPrice))
            cv.put("tools", getEditTextValue(etTools))
            cv.put("services", getEditTextValue(etServices))
            val check: Boolean
            if (edit == 0) {
                // lastId is read at click time, so it holds whatever the latest add-mode form
                // computed when it opened.
                cv.put("sub_uuid", "${lastId + 1}_$uuid")
                check = sqlt.insertDataInTable(cv, "tbl_processed_forest_products")
            } else {
                // get pf_id of the selected processed product entry
                val uniqueId = pf_list[pos].pf_id
                // Carrying over the stored sub_uuid keeps the row's sequence number and uuid link
                // through the update.
                cv.put("sub_uuid", pf_list[pos].sub_uuid)
                check = sqlt.updateDataTable(
                        cv,
                        "pf_id=$uniqueId",
                        "tbl_processed_forest_products"
                )
            }
            if (check) {
                reloadPfData()
                exportDB(db_name)
                dialog.dismiss()
                Toast.makeText(applicationContext, "Saved", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Re-queries timber rows for uuid, hands them to the adapter and shows the hint only when
     * there are no rows. The adapter cast needs the adapter that onCreate sets, so this must not
     * run before it.
     */
    private fun reloadData() {
        tf_list = sqlt.getTimberForest(uuid)!!
        if (tf_list.size > 0) {
            binding.tvTimberHint.visibility = View.GONE
        } else {
            binding.tvTimberHint.visibility = View.VISIBLE
        }
        (binding.rvTimber.adapter as SimpleListAdapter).setItems(tf_list)
        (binding.rvTimber.adapter as SimpleListAdapter).notifyDataSetChanged()
    }

    /**
     * Same steps as reloadData, for processed products and their own hint and adapter.
     */
    private fun reloadPfData() {
        pf_list = sqlt.getProcessedForestProduct(uuid)
        if (pf_list.size > 0) {
            binding.tvProcessedProductHint.visibility = View.GONE
        } else {
            binding.tvProcessedProductHint.visibility = View.VISIBLE
        }
        (binding.rvProcessedProduct.adapter as SimpleListAdapter).setItems(pf_list)
        (binding.rvProcessedProduct.adapter as SimpleListAdapter).notifyDataSetChanged()
    }

    /**
     * Runs before onCreate, so the chosen locale applies to every resource loaded afterwards,
     * including the string arrays the forms use.
     */
    override fun attachBaseContext(
        newBase: Context?
    ) { // override the basecontext as it is the starting point of any activity
        // Get share preferences to retrieve the value for app settings
        val pref = newBase?.getSharedPreferences("settings", MODE_PRIVATE)
        // Get language stored in the share preferences in setting section, by default English will be selected at first
        val lang_pref =
            pref?.getString("My_Lang", "en") ?: "en"
        // Set app preference to the base locale
        super.attachBaseContext(LocaleHelper.setLocale(newBase!!, lang_pref))
    }

    /**
     * The order matters here. Preferences are read before any query, and each list's adapter and
     * layout manager are set before its reload, because the reload casts the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimberForestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // enable back navigation to menu list
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // init must run before uuid and db_name are read from the delegate.
        pref.init(applicationContext)
        uuid = pref.uuid
        db_name = pref.db_name

        // The anonymous adapter passes each item to bindDataToRow with a cast, so only
        // TimberForestModel items may be put in it.
        binding.rvTimber.adapter = object : SimpleListAdapter(R.layout.custom_list_item_layout) {
            override fun onBindData(position: Int, viewHolder: RecyclerView.ViewHolder, data: Any) {
                bindDataToRow(viewHolder.itemView, data as TimberForestModel, position)
            }
        }
        binding.rvTimber.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.rvTimber.layoutManager = LinearLayoutManager(this)
        reloadData()


        // Same setup as the timber list; the cast means this adapter may only hold
        // ProcessedForestProductModel items.
        binding.rvProcessedProduct.adapter = object :
            SimpleListAdapter(R.layout.custom_list_item_layout) {
            override fun onBindData(position: Int, viewHolder: RecyclerView.ViewHolder, data: Any) {
                bindProcessedDataToRow(viewHolder.itemView, data as ProcessedForestProductModel, position)
            }
        }
        binding.rvProcessedProduct.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.rvProcessedProduct.layoutManager = LinearLayoutManager(this)
        reloadPfData()

        // Both floating buttons use one listener type, told apart by the codes 0 and 1.
        binding.fabAddTimber.setOnClickListener(TimberForestOptionClickListener(this, 0))
        binding.fabAddProcessedProduct.setOnClickListener(TimberForestOptionClickListener(this, 1))


    }

    /**
     * The first press warns and arms the flag. The second press sends the whole task to the
     * background instead of finishing, then disarms the flag. Once armed, the flag stays set until
     * that second press.
     */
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
     * Up navigation finishes this activity and starts MenuActivity fresh; returning true marks the
     * navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        val intent_menu: Intent = Intent(this, MenuActivity::class.java)
        finish()
        startActivity(intent_menu)
        return true
    }
}
