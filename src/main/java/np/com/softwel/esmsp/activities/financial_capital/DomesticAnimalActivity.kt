/*
 * Shows two lists for the household identified by the stored uuid: tbl_cattle rows and
 * tbl_domestic_animal_product rows, each in a RecyclerView whose adapter calls back into
 * bindDataToRow or bindProductDataToRow. Add and edit open a form dialog whose Save handler
 * validates the input, inserts or updates one row through ExternalDatabase, then reloads that list
 * and exports the database named by db_name. Delete first shows a confirmation prompt, and the
 * confirmed handlers remove the row by its numeric id. Rows are addressed by list position, so
 * domesticAnimal_list and product_list must match what the adapters show. Only reloadData and
 * reloadProductData replace those lists.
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
import android.widget.AdapterView
import android.widget.ArrayAdapter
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

import kotlin.jvm.internal.Ref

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
import np.com.softwel.esmsp.databinding.ActivityDomesticAnimalBinding
import np.com.softwel.esmsp.models.DomesticAnimalModel
import np.com.softwel.esmsp.models.DomesticAnimalProductModel
import np.com.softwel.esmsp.models.FamilyCompositionModel
import np.com.softwel.esmsp.models.PcAssetModel

/**
 * Holds the state shared by both dialogs. The companion functions take the activity as an explicit
 * parameter and, being nested in the class, can reach its private dialog, reload and save methods.
 */
class DomesticAnimalActivity : CommonActivity() {
    private lateinit var binding: ActivityDomesticAnimalBinding

    /**
     * Created on first use, after the application context exists. Every query, insert, update and
     * delete on this screen goes through this one instance.
     */
    private val sqlt: ExternalDatabase by lazy { ExternalDatabase(applicationContext) }
    /**
     * Household id read from preferences in onCreate. It is passed to every list query, written to
     * the uuid column of each saved row, and appended to each new sub_uuid.
     */
    private var uuid: String = ""
    /**
     * Passed to exportDB after each successful save or delete.
     */
    private var db_name: String = ""

    private val pref = PreferenceDelegate

    /**
     * Family members of the household. They fill the member spinners and turn a stored member
     * sub_uuid back into "mem_name surname" text.
     */
    private lateinit var mem: ArrayList<FamilyCompositionModel>
    /**
     * Rows of the first list, in the same order the adapter shows them, so a row position indexes
     * this list for edit, update and delete.
     */
    lateinit var domesticAnimal_list: ArrayList<DomesticAnimalModel>
    /**
     * item_type is the text shown and offered in the animal field, and sub_uuid is the value
     * stored in the cattle column. The field is not reassigned after onCreate.
     */
    private lateinit var dm_data: ArrayList<PcAssetModel>
    /**
     * Leading number of the newest existing sub_uuid. It is set when either dialog opens in add
     * mode and read by the save handler, so the two dialogs share it.
     */
    private var lastId: Int = 0
    /**
     * 0 before the first back press and 1 after it. Nothing resets it on a timer, so the second
     * press may come at any later time.
     */
    private var back_flag: Int = 0
    private var edited: Int = 0

    /**
     * Rows of the product list, indexed by adapter position in the same way as
     * domesticAnimal_list.
     */
    lateinit var product_list: ArrayList<DomesticAnimalProductModel>
    /**
     * Entries offered as the animal for a product. Their cattle field is the displayed text and
     * their sub_uuid is stored. The list is reloaded in onCreate and each time the product dialog
     * opens.
     */
    private lateinit var pd_data: ArrayList<DomesticAnimalModel>

    /**
     * Wraps the base context with the saved language before the activity uses it, so resources
     * resolve in that locale. "en" is used when the preference or the preferences object is
     * absent.
     */
    public override fun attachBaseContext(newBase: Context?) {
        val language = newBase?.getSharedPreferences("settings", Context.MODE_PRIVATE)
            ?.getString("My_Lang", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase!!, language))
    }

    /**
     * Needs two presses. The first only shows a toast. The second sends the whole task to the
     * background. super is not called, so the default finish never happens and the activity stays
     * alive.
     */
    override fun onBackPressed() {
        if (back_flag == 0) {
            Toast.makeText(this, "Press Again to exit", Toast.LENGTH_LONG).show()
            back_flag = 1
        } else if (back_flag == 1) {
            // The true argument moves the task back even when this activity is not the task's
            // root.
            moveTaskToBack(true)
            back_flag = 0
        }

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDomesticAnimalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Preferences must be initialised before uuid and db_name are read from them.
        pref.init(applicationContext)
        uuid = pref.uuid
        db_name = pref.db_name
        // These lookup lists are loaded before any adapter is attached, because bindDataToRow and
        // bindProductDataToRow dereference them as lateinit fields.
        mem = sqlt.getMembersForList(uuid)
        //get all the domestic animals from the capital assets.
        dm_data = sqlt.getDomesticAnimalList(uuid)
        //getting data
        pd_data = sqlt.getDomesticAnimalListForProduct(uuid)
        // Set up the RecyclerView for domestic animals
        binding.rvCattle.adapter = CattleAdapter(this, R.layout.custom_list_item_layout)
        binding.rvCattle.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.rvCattle.layoutManager = LinearLayoutManager(this)
        // Runs after the adapter is attached because reloadData casts rvCattle.adapter to
        // SimpleListAdapter. It is also the first assignment of domesticAnimal_list.
        reloadData()
        //Fab button.
        binding.fabAddDomesticAnimal.setOnClickListener(DomesticAnimalClickListener(this, 0))



        //Domestic animal products section below.

        // Product List RecyclerView set up
        binding.rvDaProducts.adapter = ProductAdapter(this, R.layout.custom_list_item_layout)
        binding.rvDaProducts.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.rvDaProducts.layoutManager = LinearLayoutManager(this)
        // Same ordering reason as reloadData above. This call also first assigns product_list.
        reloadProductData()
        //FAB button product
        binding.fabAddDaProducts.setOnClickListener(DomesticAnimalClickListener(this, 1))
    }

    /**
     * Re-reads the cattle rows for uuid and shows the empty hint only when there are none. It
     * hands the new list to the adapter, and the full notifyDataSetChanged rebinds visible rows so
     * their positions and listeners match the new list.
     */
    private fun reloadData() {
        domesticAnimal_list = sqlt.getDomesticAnimals(uuid)
        if (domesticAnimal_list.size > 0) {
            binding.tvDaHint.visibility = View.GONE
        } else {
            binding.tvDaHint.visibility = View.VISIBLE
        }
        (binding.rvCattle.adapter as SimpleListAdapter).setItems(domesticAnimal_list)
        (binding.rvCattle.adapter as SimpleListAdapter).notifyDataSetChanged()
    }

    /**
     * Product-list counterpart of reloadData, using getDomesticAnimalsProduct and the products
     * hint.
     */
    private fun reloadProductData() {
        product_list = sqlt.getDomesticAnimalsProduct(uuid)
        if (product_list.size > 0) {
            binding.tvDaProductsHint.visibility = View.GONE
        } else {
            binding.tvDaProductsHint.visibility = View.VISIBLE
        }
        (binding.rvDaProducts.adapter as SimpleListAdapter).setItems(product_list)
        (binding.rvDaProducts.adapter as SimpleListAdapter).notifyDataSetChanged()
    }

    /**
     * Returns to MenuActivity by finishing this screen and starting a fresh menu. Returning true
     * reports the Up action as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        val intent = Intent(this, MenuActivity::class.java)
        finish()
        startActivity(intent)
        return true
    }

    /**
     * Builds a two-line title from the row's stored references. The member sub_uuid is resolved
     * through mem, and the cattle sub_uuid is resolved through dm_data.
     */
    fun bindDataToRow(itemView: View, data: DomesticAnimalModel, position: Int) {
        val tvSN: TextView = itemView.findViewById(R.id.tv_sn)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val ivEdit: ImageView = itemView.findViewById(R.id.iv_edit)
        val ivDelete: ImageView = itemView.findViewById(R.id.iv_delete)

        // When no member matches, both safe calls yield null and the concatenation prints them,
        // giving "null null".
        val mem_name: FamilyCompositionModel? = mem.find { it.sub_uuid == data.member_who_does_activity }
        val member = mem_name?.mem_name + " " + mem_name?.surname

        // An id missing from dm_data leaves dm_category null, which shows as "Animal: null".
        val cattle = dm_data.find { it.sub_uuid == data.cattle }
        val dm_category = cattle?.item_type

        val title: String = "Animal: $dm_category" + "\nMember: $member"

        // The serial number is 1-based: position 0 shows "1 .".
        tvSN.text = "${(position + 1)} ."
        tvTitle.text = title

        // Both listeners capture this binding's position. They are replaced on every rebind, which
        // reloadData forces after each change.
        ivEdit.setOnClickListener(DomesticAnimalActionClickListener(this, position, 0))
        ivDelete.setOnClickListener(DomesticAnimalActionClickListener(this, position, 1))
    }

    /**
     * Uses the same row layout as the cattle list. The animal label comes from the pd_data entry
     * whose sub_uuid equals the product's domestic_animal value.
     */
    fun bindProductDataToRow(itemView: View, data: DomesticAnimalProductModel, position: Int) {
        val tvSN: TextView = itemView.findViewById(R.id.tv_sn)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val ivEdit: ImageView = itemView.findViewById(R.id.iv_edit)
        val ivDelete: ImageView = itemView.findViewById(R.id.iv_delete)
        // pd_data is refreshed only in onCreate and when the product dialog opens, so this label
        // reflects that snapshot. An id missing from it shows as "Animal: null".
        val cattle = pd_data.find { it.sub_uuid == data.domestic_animal }
        val domestic_animal = cattle?.cattle

        val title: String = "Animal: $domestic_animal" + "\nProduct: ${data.product}"

        tvSN.text = "${(position + 1)} ."
        tvTitle.text = title

        ivEdit.setOnClickListener(DomesticAnimalActionClickListener(this, position, 2))
        ivDelete.setOnClickListener(DomesticAnimalActionClickListener(this, position, 3))
    }

    /**
     * Builds the form for one tbl_cattle row. With edit == 1 it prefills the form from
     * domesticAnimal_list[pos]; otherwise it computes lastId for a new sub_uuid. The dialog is
     * shown before the Save listener is created because show() returns the AlertDialog the save
     * handler dismisses.
     */
    private fun addDialog(edit: Int, pos: Int) {
        // Inflate the custom layout for the dialog
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.custom_domestic_animal_layout, null)

        // Create the AlertDialog and set the custom layout
        val dialogBuilder = AlertDialog.Builder(this).setView(dialogView)

        // Initialize views
        val spMember: Spinner = dialogView.findViewById(R.id.sp_member_who_does_activity)
        val actCattle: AutoCompleteTextView = dialogView.findViewById(R.id.act_cattle)
        val etCattle: EditText = dialogView.findViewById(R.id.et_cattle)
        val spAdditionalCattle: Spinner = dialogView.findViewById(R.id.sp_additional_cattle)
        val etNumberOfCattle: EditText = dialogView.findViewById(R.id.et_no_of_cattle)
        val etGrazingLandPlace: EditText = dialogView.findViewById(R.id.et_grazing_land_place)
        val etSellDairyProduct: EditText = dialogView.findViewById(R.id.et_sell_dairy_product)
        val etCattleHeadSell: EditText = dialogView.findViewById(R.id.et_cattle_head_sell)
        val etOxesRentForPlough: EditText = dialogView.findViewById(R.id.et_oxes_rent_for_plough)
        val etAssets: EditText = dialogView.findViewById(R.id.et_assets)
        val etConsumption: EditText = dialogView.findViewById(R.id.et_consumption)
        val etNaturalShocksAffectingActivity: EditText =
            dialogView.findViewById(R.id.et_natural_shocks_affecting_activity)
        val etNaturalShocksFrequency: EditText =
            dialogView.findViewById(R.id.et_natural_shocks_frequency)
        val btnCattleSave: Button = dialogView.findViewById(R.id.btn_cattle_save)

        val etProducts: EditText = dialogView.findViewById(R.id.et_products)
        val etSelling: EditText = dialogView.findViewById(R.id.et_selling)
        val actMarketPlace1: AutoCompleteTextView = dialogView.findViewById(R.id.et_market_place1)
        val etMarketPrice1: EditText = dialogView.findViewById(R.id.et_market_price1)
        val actMarketPlace2: AutoCompleteTextView = dialogView.findViewById(R.id.et_market_place2)
        val etMarketPrice2: EditText = dialogView.findViewById(R.id.et_market_price2)
        val actMarketPlace3: AutoCompleteTextView = dialogView.findViewById(R.id.et_market_place3)
        val etMarketPrice3: EditText = dialogView.findViewById(R.id.et_market_price3)

        //Load data into views
        loadMembers(spMember, mem)

        //Add auto complete text view for domestic animal
        val dmFinal: ArrayList<String?> = ArrayList()
        // dmFinal keeps dm_data's order and serves twice: as the suggestion list for the animal
        // field and as the set of accepted values checked at save.
        if (dm_data.size > 0) {
            for (dm in dm_data) {
                dmFinal.add(dm.item_type)
            }
        }
        val dmAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, dmFinal)
        actCattle.setAdapter(dmAdapter)

        // The same market place array backs all three market place fields.
        val marketPlace = R.array.array_marketPlace
        populateAutoCompleteTextView(marketPlace, actMarketPlace1)
        populateAutoCompleteTextView(marketPlace, actMarketPlace2)
        populateAutoCompleteTextView(marketPlace, actMarketPlace3)

        // Show the suggestions as soon as a field is touched
        actCattle.setOnTouchListener(CapitalTouchListener(actCattle, 17))
        actMarketPlace1.setOnTouchListener(CapitalTouchListener(actMarketPlace1, 18))
        actMarketPlace2.setOnTouchListener(CapitalTouchListener(actMarketPlace2, 19))
        actMarketPlace3.setOnTouchListener(CapitalTouchListener(actMarketPlace3, 11))

        // These are mutable holders rather than plain values. The spinner callback and the edit
        // branch can replace the ids after the holders have been handed to the Save listener, and
        // the holder reads the value at click time.
        val fmnSid = Ref.ObjectRef<Any?>().apply { element = "" }
        val dmSid = Ref.ObjectRef<Any?>().apply { element = "" }
        spMember.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?, view: View?, i: Int, l: Long
            ) {
                // The spinner holds only display text, so the id is recovered by matching
                // "mem_name surname". find returns the first match, so two members with the same
                // full name resolve to the earlier one.
                val spValue = getSpinnerValue(spMember)
                //Find corresponding family member id.
                val selected = mem.find { "${it.mem_name} ${it.surname}" == spValue }
                // If no member matches, the template stores the text "null".
                fmnSid.element = "${selected?.sub_uuid}"

            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }

        }

        // Edit mode takes the ids from the stored row first. Any later selection event on spMember
        // replaces fmnSid through the listener above.
        if (edit == 1) {
            val theModel = domesticAnimal_list[pos]
            fmnSid.element = theModel.member_who_does_activity
            // This local shadows the mem field for the rest of the branch.
            val mem = mem.find { it.sub_uuid == fmnSid.element }
            val memName = mem?.mem_name
            val surname = mem?.surname
            setSpinnerValue(spMember, "$memName $surname")
            //set data for cattle here.
            dmSid.element = theModel.cattle
            // The field shows the asset's item_type. An id missing from dm_data puts the text
            // "null" in the field.
            val dmModel = dm_data.find { it.sub_uuid == dmSid.element }
            actCattle.setText("${dmModel?.item_type}")
            setSpinnerValue(spAdditionalCattle, theModel.additional_cattle)
            setEditTextValue(etNumberOfCattle, theModel.no_of_cattle)
            setEditTextValue(etGrazingLandPlace, theModel.grazing_land_place)
            setEditTextValue(etSellDairyProduct, theModel.sell_dairy_product)
            setEditTextValue(etCattleHeadSell, theModel.cattle_head_sell)
            setEditTextValue(etOxesRentForPlough, theModel.oxes_rent_for_plough)
            setEditTextValue(etAssets, theModel.assets)
            setEditTextValue(etConsumption, theModel.consumption)
            setEditTextValue(etNaturalShocksAffectingActivity, theModel.natural_shocks_affecting_activity)
            setEditTextValue(etNaturalShocksFrequency, theModel.natural_shocks_frequency)
            setEditTextValue(etSelling, theModel.no_of_cattle_sell)
            setEditTextValue(actMarketPlace1, theModel.market_place)
            setEditTextValue(etMarketPrice1, theModel.market_price_animal)
            setEditTextValue(actMarketPlace2, theModel.market_place2)
            setEditTextValue(etMarketPrice2, theModel.market_price2)
            setEditTextValue(actMarketPlace3, theModel.market_place3)
            setEditTextValue(etMarketPrice3, theModel.market_price3)
        } else {
            // find the last id

            var nextId = 0

            // In add mode, lastId becomes the leading number of the sub_uuid on the row with the
            // largest c_id, or 0 for an empty list. For example, a sub_uuid of "7_<uuid>" splits
            // to "7", so lastId is 7 and the save writes "8_<uuid>".
            lastId = 0
            if (domesticAnimal_list.size > 0) {
                val maxStr = domesticAnimal_list.maxByOrNull { it.c_id }
                val maxSubUuid: String = maxStr?.sub_uuid ?: ""

                // An empty sub_uuid leaves nextId at 0.
                if (maxSubUuid != "") {
                    val splittedModelString = maxSubUuid.split("_").toTypedArray()
                    // toInt throws NumberFormatException if the text before the first underscore
                    // is not a decimal integer.
                    nextId = splittedModelString[0].toInt()
                }
                lastId = nextId
            }
        }

        // Show the AlertDialog
        val dialog = dialogBuilder.show()

        // Set a click listener for the Save button
        btnCattleSave.setOnClickListener(
            // onSaveCattleClick gets the dialog as a parameter
            DomesticAnimalSaveClickListener(
                this,
                spMember,
                actCattle,
                Ref.ObjectRef<Any?>().apply { element = dmFinal },
                fmnSid,
                dmSid,
                spAdditionalCattle,
                etNumberOfCattle,
                etConsumption,
                etSelling,
                actMarketPlace1,
                etMarketPrice1,
                actMarketPlace2,
                etMarketPrice2,
                actMarketPlace3,
                etMarketPrice3,
                edit,
                pos,
                dialog
            )
        )
    }

    //SAVE CATTLE
    private fun onSaveCattleClick(
        activity: DomesticAnimalActivity,
        spMember: Spinner,
        actCattle: AutoCompleteTextView,
        dmFinal: ArrayList<String?>,
        fmnSid: String,
        dmSid: String,
        spAdditionalCattle: Spinner,
        etNumberOfCattle: EditText,
        etConsumption: EditText,
        etSellingCattle: EditText,
        actMarketPlace1: AutoCompleteTextView,
        etMarketPrice1: EditText,
        actMarketPlace2: AutoCompleteTextView,
        etMarketPrice2: EditText,
        actMarketPlace3: AutoCompleteTextView,
        etMarketPrice3: EditText,
        edit: Int,
        pos: Int,
        dialog: AlertDialog,
        view: View,
    ) {
        // Runs on Save. It checks the member, then that the animal field has text, then that the
        // text is one of the accepted values. The first failure returns with the dialog still
        // open. On success it writes one tbl_cattle row and, only if the write succeeds, reloads,
        // exports and closes.
        activity.vibrate(activity)
        if (!Validation.checkValidSelectedItem(
                spMember, "No Data", "Please select member who does the activity"
            )
        ) return

        if (!Validation.hasAutoText(actCattle, "Please enter the domestic animal")) return

        // The typed text must exactly equal one of the asset item_types, so free text that is not
        // one of the suggestions is rejected here.
        if (!dmFinal.contains(actCattle.text.toString())) {
            actCattle.setError("The animal is not added in the Asset of Physical capital.")
            return
        }else{
            // Clears an error left by an earlier failed attempt in the same dialog.
            actCattle.setError(null)
        }
        // Get the form values
        val contentValues = ContentValues()

        contentValues.put("uuid", activity.uuid)
        contentValues.put("member_who_does_activity", fmnSid)
        // The stored cattle id is found again from the typed text, and the first matching
        // item_type wins. dm_data is the list dmFinal was built from, so the check above
        // guarantees a match.
        val dmSid = "${dm_data.find { it.item_type == actCattle.text.toString() }?.sub_uuid}"
        contentValues.put("cattle", dmSid)
        // Spinner and text values are stored as read; no numeric checks are made here.
        contentValues.put("additional_cattle", activity.getSpinnerValue(spAdditionalCattle))
        contentValues.put("no_of_cattle", activity.getEditTextValue(etNumberOfCattle))
        contentValues.put("consumption", activity.getEditTextValue(etConsumption))
        contentValues.put("no_of_cattle_sell", activity.getEditTextValue(etSellingCattle))
        contentValues.put("market_place", activity.getEditTextValue(actMarketPlace1))
        contentValues.put("market_price_animal", activity.getEditTextValue(etMarketPrice1))
        contentValues.put("market_place2", activity.getEditTextValue(actMarketPlace2))
        contentValues.put("market_price2", activity.getEditTextValue(etMarketPrice2))
        contentValues.put("market_place3", activity.getEditTextValue(actMarketPlace3))
        contentValues.put("market_price3", activity.getEditTextValue(etMarketPrice3))


        //Save the values to the database.
        var saved = false
        // edit == 0 inserts a row with a new sub_uuid. Any other value updates the row whose c_id
        // sits at pos in domesticAnimal_list and leaves its sub_uuid unchanged.
        if (edit == 0) {
            //new entry created here.
            val addedString = (activity.lastId + 1).toString() + "_" + activity.uuid
            // With lastId 7 this stores "8_" followed by the household uuid.
            contentValues.put("sub_uuid", addedString)
            saved = activity.sqlt.insertDataInTable(contentValues, "tbl_cattle")

        } else {
            //if edited then update here.
            saved = activity.sqlt.updateDataTable(
                contentValues,
                "c_id=" + activity.domesticAnimal_list[pos].c_id,
                "tbl_cattle"
            )
        }
        // reloadData replaces domesticAnimal_list before the export, so positions captured by rows
        // are refreshed. On failure the dialog stays open with its input.
        if (saved) {
            activity.reloadData()
            activity.exportDB(activity.db_name)
            dialog.dismiss()
            Toast.makeText(applicationContext, "Saved", Toast.LENGTH_SHORT)
                .show()
        } else {
            Toast.makeText(applicationContext, "Not Saved", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Follows the same pattern as addDialog for tbl_domestic_animal_product rows, adding a product
     * multi-select and a unit field. Here fmnSid and pSid are plain captured locals, and the Save
     * lambda reads their current values when it runs.
     */
    private fun addProductDialog(edit: Int, pos: Int) {
        // Inflate the custom layout for the dialog
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.custom_domestic_animal_products_layout, null)

        // Create the AlertDialog and set the custom layout
        val dialogBuilder = AlertDialog.Builder(this).setView(dialogView)

        // Initialize views
        val spResponsibleForProduction: Spinner =
            dialogView.findViewById(R.id.sp_responsible_for_production)
        val actDomesticAnimal: AutoCompleteTextView = dialogView.findViewById(R.id.act_domestic_animal)
        val etProduct: MultiSpinner = dialogView.findViewById(R.id.et_product)
        val spAdditional: Spinner = dialogView.findViewById(R.id.sp_additional)
        val etNoOfMonths: EditText = dialogView.findViewById(R.id.et_no_of_months)
        val etConsumption: EditText = dialogView.findViewById(R.id.et_consumption)
        val etQuantitySold: EditText = dialogView.findViewById(R.id.et_quantity_sold)
        val actUnit: AutoCompleteTextView = dialogView.findViewById(R.id.act_unit)
        val actMarketPlace1: AutoCompleteTextView = dialogView.findViewById(R.id.et_market_place1)
        val etMarketPrice1: EditText = dialogView.findViewById(R.id.et_market_price1)
        val actMarketPlace2: AutoCompleteTextView = dialogView.findViewById(R.id.et_market_place2)
        val etMarketPrice2: EditText = dialogView.findViewById(R.id.et_market_price2)
        val actMarketPlace3: AutoCompleteTextView = dialogView.findViewById(R.id.et_market_place3)
        val etMarketPrice3: EditText = dialogView.findViewById(R.id.et_market_price3)
        val btnDaProductSave: Button = dialogView.findViewById(R.id.btn_da_product_save)

        //Load data into views
        loadMembers(spResponsibleForProduction, mem)

        //Add auto complete text view for domestic animal
        pd_data = sqlt.getDomesticAnimalListForProduct(uuid)
        // pdFinal lists the cattle text of the freshly loaded pd_data, in order. It serves both as
        // the suggestions and as the accepted values at save.
        val pdFinal: ArrayList<String?> = ArrayList()
        if (pd_data.size > 0) {
            for (pr in pd_data) {
                pdFinal.add(pr.cattle)
            }
        }
        val pdAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, pdFinal)
        actDomesticAnimal.setAdapter(pdAdapter)

        // Unit and market place suggestions come from string arrays in resources.
        val unit = R.array.array_unit
        val marketPlace = R.array.array_marketPlace
        populateAutoCompleteTextView(unit, actUnit)
        populateAutoCompleteTextView(marketPlace, actMarketPlace1)
        populateAutoCompleteTextView(marketPlace, actMarketPlace2)
        populateAutoCompleteTextView(marketPlace, actMarketPlace3)

        // Show the suggestions as soon as a field is touched
        actDomesticAnimal.setOnTouchListener(CapitalTouchListener(actDomesticAnimal, 12))
        actUnit.setOnTouchListener(CapitalTouchListener(actUnit, 13))
        actMarketPlace1.setOnTouchListener(CapitalTouchListener(actMarketPlace1, 14))
        actMarketPlace2.setOnTouchListener(CapitalTouchListener(actMarketPlace2, 15))
        actMarketPlace3.setOnTouchListener(CapitalTouchListener(actMarketPlace3, 16))

        // Both the spinner callback and the Save lambda capture this variable. Kotlin closures
        // share a captured var, so the lambda sees the latest assignment when Save is clicked.
        var fmnSid = ""
        var pSid = ""
        spResponsibleForProduction.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?, view: View?, i: Int, l: Long
            ) {
                val spValue = getSpinnerValue(spResponsibleForProduction)
                //Find corresponding family members id.
                val selected = mem.find { "${it.mem_name} ${it.surname}" == spValue }
                // When no member matches, fmnSid keeps its previous value.
                selected?.sub_uuid?.let { fmnSid = it }

            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }

        }

        //Adding items to the multi spinner
        etProduct.setItems(resources.getStringArray(R.array.array_domestic_product))


        // The multi spinner already has its items before this branch selects values in it.
        if (edit == 1) {
            val theModel = product_list[pos]

            //set data here.
            fmnSid = theModel.responsible_for_production
            // The member is looked up by the stored id so the spinner can be set by display text.
            val fmn = mem.find { it.sub_uuid == fmnSid }
            val memName = fmn?.mem_name
            val surname = fmn?.surname
            setSpinnerValue(spResponsibleForProduction, "$memName $surname")

            pSid = theModel.domestic_animal
            val pModel = pd_data.find { it.sub_uuid == pSid }
            // An id missing from pd_data puts the text "null" in the field.
            actDomesticAnimal.setText("${pModel?.cattle}")
            // product holds the stored joined string of the selected products.
            setMultiSpinnerValue(etProduct, theModel.product)
            setSpinnerValue(spAdditional, theModel.additional)
            setAutoCompleteTextValue(actUnit, theModel.unit)
            setEditTextValue(etNoOfMonths, theModel.no_of_months)
            setEditTextValue(etConsumption, theModel.consumption)
            setEditTextValue(etQuantitySold, theModel.quantity_sold)
            setEditTextValue(actMarketPlace1, theModel.market_place1)
            setEditTextValue(etMarketPrice1, theModel.market_price1)
            setEditTextValue(actMarketPlace2, theModel.market_place2)
            setEditTextValue(etMarketPrice2, theModel.market_price2)
            setEditTextValue(actMarketPlace3, theModel.market_place3)
            setEditTextValue(etMarketPrice3, theModel.market_price3)


        } else {
            // find the last id

            var nextId = 0

            // Uses the same lastId derivation as addDialog, taken from the product_list row with
            // the largest dp_id.
            lastId = 0
            if (product_list.size > 0) {
                val maxStr = product_list.maxByOrNull { it.dp_id }
                val maxSubUuid: String = maxStr?.sub_uuid ?: ""

                if (maxSubUuid != "") {
                    val splittedModelString = maxSubUuid.split("_").toTypedArray()
                    // toInt throws NumberFormatException if the prefix is not a decimal integer.
                    nextId = splittedModelString[0].toInt()
                }
                lastId = nextId
            }
        }

        // Show the AlertDialog
        val dialog = dialogBuilder.show()

        // Set a click listener for the Save button
        btnDaProductSave.setOnClickListener {
            // Call the onSaveProductClick function, passing the dialog as a parameter
            onSaveProductClick(
                this,
                spResponsibleForProduction,
                pdFinal,
                actDomesticAnimal,
                fmnSid,
                pSid,
                etProduct,
                spAdditional,
                etNoOfMonths,
                etConsumption,
                etQuantitySold,
                actUnit,
                actMarketPlace1,
                etMarketPrice1,
                actMarketPlace2,
                etMarketPrice2,
                actMarketPlace3,
                etMarketPrice3,
                edit,
                pos,
                dialog,
                it
            )
        }
    }



    //SAVE PRODUCT
    private fun onSaveProductClick(
        activity: DomesticAnimalActivity,
        spResponsibleForProduction: Spinner,
        pdFinal: ArrayList<String?>,
        actDomesticAnimal: AutoCompleteTextView,
        fmnSid: String,
        pSid: String,
        etProduct: MultiSpinner,
        spAdditional: Spinner,
        etNoOfMonths: EditText,
        etConsumption: EditText,
        etQuantitySold: EditText,
        actUnit: AutoCompleteTextView,
        actMarketPlace1: AutoCompleteTextView,
        etMarketPrice1: EditText,
        actMarketPlace2: AutoCompleteTextView,
        etMarketPrice2: EditText,
        actMarketPlace3: AutoCompleteTextView,
        etMarketPrice3: EditText,
        edit: Int,
        pos: Int,
        dialog: AlertDialog,
        view: View,
    ) {
        // Runs on Save. It checks the responsible person, then that the animal text is one of
        // pdFinal, then that the field has text. The first failure returns with the dialog still
        // open. An unlisted animal is reported in an alert rather than as a field error.
        activity.vibrate(activity)
        if (!Validation.checkValidSelectedItem(
                spResponsibleForProduction, "No Data", "Please select person responsible for production"
            )
        ) return
        if (!pdFinal.contains(actDomesticAnimal.text.toString())) {
            alertMessage(activity,"The animal has not been added in the list of domestic animal")
            return
        }
        if (!Validation.hasAutoText(actDomesticAnimal, "Please enter the type of animal")) return

        val contentValues = ContentValues()
        contentValues.put("uuid", activity.uuid)
        contentValues.put("responsible_for_production", fmnSid)
        // Found in pd_data, the list pdFinal was built from, so the membership check above
        // guarantees a match. The first matching cattle text wins.
        val pSid = "${pd_data.find { it.cattle == actDomesticAnimal.text.toString() }?.sub_uuid}"
        contentValues.put("domestic_animal", pSid)
        // All selected products are stored together as the MultiSpinner's joined string.
        contentValues.put("product", etProduct.selectedItemsAsString)
        contentValues.put("additional", activity.getSpinnerValue(spAdditional))
        contentValues.put("no_of_months", activity.getEditTextValue(etNoOfMonths))
        contentValues.put("consumption", activity.getEditTextValue(etConsumption))
        contentValues.put("quantity_sold", activity.getEditTextValue(etQuantitySold))
        // The unit is taken straight from the field text, so both suggested and typed units are
        // stored.
        contentValues.put("unit", actUnit.text.toString())
        contentValues.put("market_place1", activity.getEditTextValue(actMarketPlace1))
        contentValues.put("market_price1", activity.getEditTextValue(etMarketPrice1))
        contentValues.put("market_place2", activity.getEditTextValue(actMarketPlace2))
        contentValues.put("market_price2", activity.getEditTextValue(etMarketPrice2))
        contentValues.put("market_place3", activity.getEditTextValue(actMarketPlace3))
        contentValues.put("market_price3", activity.getEditTextValue(etMarketPrice3))

        //Save the values to the database.
        var saved = false
        // An insert gets "<lastId+1>_<uuid>" as its sub_uuid. An update targets the row whose
        // dp_id sits at pos in product_list.
        if (edit == 0) {
            //new entry created here.
            val addedString = (activity.lastId + 1).toString() + "_" + activity.uuid
            contentValues.put("sub_uuid", addedString)
            saved = activity.sqlt.insertDataInTable(contentValues, "tbl_domestic_animal_product")

        } else {
            //if edited then update here.
            saved = activity.sqlt.updateDataTable(
                contentValues,
                "dp_id=" + activity.product_list[pos].dp_id,
                "tbl_domestic_animal_product"
            )
        }
        // reloadProductData runs before the export and dismiss. A failed write leaves the dialog
        // open.
        if (saved) {
            activity.reloadProductData()
            activity.exportDB(activity.db_name)
            dialog.dismiss()
            Toast.makeText(applicationContext, "Saved", Toast.LENGTH_SHORT)
                .show()
        } else {
            Toast.makeText(applicationContext, "Not Saved", Toast.LENGTH_SHORT)
                .show()
        }
    }

    companion object {
        //Dialog for cattle.
        @JvmStatic
        fun onAddCattleClick(activity: DomesticAnimalActivity, view: View?) {
            // With edit 0, neither addDialog nor the save reads pos.
            activity.addDialog(0, 0)
        }

        /**
         * Opens the form prefilled from the row at position in domesticAnimal_list.
         */
        @JvmStatic
        fun onEditCattleClick(activity: DomesticAnimalActivity, position: Int, view: View?) {
            activity.addDialog(1, position)
        }

        /**
         * This only asks for confirmation; the row is removed in deleteCattleConfirmed.
         */
        @JvmStatic
        fun onDeleteCattleClick(
            activity: DomesticAnimalActivity, position: Int, view: View?
        ) {
            activity.alertDialog(
                activity,
                "Are you sure you want to delete?",
                DomesticAnimalDialogListener(activity, position, 1)
            )
        }

        /**
         * Deletes the tbl_cattle row whose c_id sits at position, so position must still index the
         * current domesticAnimal_list. On success the list reloads and the database is exported;
         * on failure only a toast is shown.
         */
        @JvmStatic
        fun deleteCattleConfirmed(
            activity: DomesticAnimalActivity, position: Int, dialogInterface: DialogInterface?, which: Int
        ) {
            if (activity.sqlt.deleteFromWhereVal(
                    "tbl_cattle",
                    "c_id",
                    activity.domesticAnimal_list[position].c_id.toString()
                )
            ) {
                activity.reloadData()
                activity.exportDB(activity.db_name)
                Toast.makeText(activity.applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity.applicationContext, "Could not delete", Toast.LENGTH_SHORT).show()
            }
        }

        //Dialog for products
        @JvmStatic
        fun onAddProductClick(activity: DomesticAnimalActivity, view: View?) {
            // Cleared here, then set from product_list by addProductDialog's add branch.
            activity.lastId = 0
            activity.addProductDialog(0, 0)
        }

        /**
         * Opens the product form prefilled from product_list[position].
         */
        @JvmStatic
        fun onEditProductClick(activity: DomesticAnimalActivity, position: Int, view: View?) {
            activity.addProductDialog(1, position)
        }

        /**
         * This only asks for confirmation; the row is removed in deleteProductConfirmed.
         */
        @JvmStatic
        fun onDeleteProductClick(
            activity: DomesticAnimalActivity, position: Int, view: View?
        ) {
            activity.alertDialog(
                activity,
                "Are you sure you want to delete?",
                DomesticAnimalDialogListener(activity, position, 0)
            )
        }

        /**
         * Deletes the tbl_domestic_animal_product row whose dp_id sits at position in
         * product_list, then reloads and exports on success.
         */
        @JvmStatic
        fun deleteProductConfirmed(
            activity: DomesticAnimalActivity, position: Int, dialogInterface: DialogInterface?, which: Int
        ) {
            if (activity.sqlt.deleteFromWhereVal(
                    "tbl_domestic_animal_product",
                    "dp_id",
                    activity.product_list[position].dp_id.toString()
                )
            ) {
                activity.reloadProductData()
                activity.exportDB(activity.db_name)
                Toast.makeText(activity.applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity.applicationContext, "Could not delete", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Shows the suggestion list and focuses the field when it is touched. Returning false
         * leaves the event unconsumed, so the view's own touch handling still runs.
         */
        @JvmStatic
        fun addDialogDropDownTouch2(actCattle: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            actCattle.showDropDown()
            actCattle.requestFocus()
            return false
        }

        /**
         * Same behaviour as addDialogDropDownTouch2, applied to the given field.
         */
        @JvmStatic
        fun addDialogDropDownTouch3(actMarketPlace1: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            actMarketPlace1.showDropDown()
            actMarketPlace1.requestFocus()
            return false
        }

        @JvmStatic
        fun addDialogDropDownTouch4(actMarketPlace2: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            actMarketPlace2.showDropDown()
            actMarketPlace2.requestFocus()
            return false
        }

        @JvmStatic
        fun addDialogDropDownTouch5(actMarketPlace3: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            actMarketPlace3.showDropDown()
            actMarketPlace3.requestFocus()
            return false
        }

        /**
         * Same drop-down-and-focus behaviour for the product dialog's animal field. The event is
         * again left unconsumed.
         */
        @JvmStatic
        fun addProductDialogDropDownTouch17(actDomesticAnimal: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            actDomesticAnimal.showDropDown()
            actDomesticAnimal.requestFocus()
            return false
        }

        @JvmStatic
        fun addProductDialogDropDownTouch18(actUnit: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            actUnit.showDropDown()
            actUnit.requestFocus()
            return false
        }

        @JvmStatic
        fun addProductDialogDropDownTouch19(actMarketPlace1: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            actMarketPlace1.showDropDown()
            actMarketPlace1.requestFocus()
            return false
        }

        @JvmStatic
        fun addProductDialogDropDownTouch20(actMarketPlace2: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            actMarketPlace2.showDropDown()
            actMarketPlace2.requestFocus()
            return false
        }

        @JvmStatic
        fun addProductDialogDropDownTouch21(actMarketPlace3: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            actMarketPlace3.showDropDown()
            actMarketPlace3.requestFocus()
            return false
        }

        /**
         * Java-facing form of the cattle save: the holders carry dmFinal, fmnSid and dmSid, read at
         * click time.
         */
        @JvmStatic
        fun onSaveCattleClick(
            activity: DomesticAnimalActivity,
            spMember: Spinner,
            actCattle: AutoCompleteTextView,
            dmFinal: Ref.ObjectRef<Any?>,
            fmnSid: Ref.ObjectRef<Any?>,
            dmSid: Ref.ObjectRef<Any?>,
            spAdditionalCattle: Spinner,
            etNumberOfCattle: EditText,
            etConsumption: EditText,
            etSellingCattle: EditText,
            actMarketPlace1: AutoCompleteTextView,
            etMarketPrice1: EditText,
            actMarketPlace2: AutoCompleteTextView,
            etMarketPrice2: EditText,
            actMarketPlace3: AutoCompleteTextView,
            etMarketPrice3: EditText,
            edit: Int,
            pos: Int,
            dialog: AlertDialog,
            view: View,
        ) {
            // The unchecked casts require dmFinal to hold an ArrayList, and fmnSid and dmSid to
            // hold non-null Strings, at click time; otherwise the cast throws.
            @Suppress("UNCHECKED_CAST")
            activity.onSaveCattleClick(
                activity, spMember, actCattle, dmFinal.element as ArrayList<String?>,
                fmnSid.element as String, dmSid.element as String, spAdditionalCattle,
                etNumberOfCattle, etConsumption, etSellingCattle, actMarketPlace1, etMarketPrice1,
                actMarketPlace2, etMarketPrice2, actMarketPlace3, etMarketPrice3, edit, pos, dialog, view
            )
        }
    }
}
