/*
 * Main menu screen that sends the user to one data-entry screen per survey section. Before
 * onCreate, attachBaseContext applies the saved language. onCreate hides every button and
 * schedules a staggered reveal, reads row counts for several tables into the public count fields,
 * and attaches one numbered MenuClickListener to each button. The companion open functions read
 * those counts to either block navigation with an alert or add an "edited" extra, and when they
 * navigate, they finish this activity before starting the target. onResume re-reads only part of
 * the counts, so the rest keep their onCreate values.
 */
package np.com.softwel.esmsp.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.Toast

import np.com.softwel.esmsp.LocaleHelper
import np.com.softwel.esmsp.PreferenceDelegate
import np.com.softwel.esmsp.R
import np.com.softwel.esmsp.activities.financial_capital.AgricultureActivity
import np.com.softwel.esmsp.activities.financial_capital.ApicultureActivity
import np.com.softwel.esmsp.activities.financial_capital.CompensationUseActivity
import np.com.softwel.esmsp.activities.financial_capital.CreditActivity
import np.com.softwel.esmsp.activities.financial_capital.DebtActivity
import np.com.softwel.esmsp.activities.financial_capital.DomesticAnimalActivity
import np.com.softwel.esmsp.activities.financial_capital.ExpenditureActivity
import np.com.softwel.esmsp.activities.financial_capital.FishingActivity
import np.com.softwel.esmsp.activities.financial_capital.HuntingActivity
import np.com.softwel.esmsp.activities.financial_capital.LandBasedActivity
import np.com.softwel.esmsp.activities.financial_capital.LbOtherActivity
import np.com.softwel.esmsp.activities.financial_capital.NonLandBasedActivity
import np.com.softwel.esmsp.activities.financial_capital.SavingActivity
import np.com.softwel.esmsp.activities.financial_capital.TimberForestActivity
import np.com.softwel.esmsp.activities.grm.GRMActivity
import np.com.softwel.esmsp.activities.human_capital.HumanCapitalActivity
import np.com.softwel.esmsp.activities.human_capital.MemberListActivity
import np.com.softwel.esmsp.activities.human_capital.VocationalTrainingActivity
import np.com.softwel.esmsp.activities.resources_services.ResourceActivity
import np.com.softwel.esmsp.activities.resources_services.ServicesActivity
import np.com.softwel.esmsp.activities.social_capital.MemberCommunityAssociationActivity
import np.com.softwel.esmsp.activities.social_capital.MemberProfessionalAssociationsActivity
import np.com.softwel.esmsp.activities.social_capital.SafetyNetProgramAccessActivity
import np.com.softwel.esmsp.activities.social_capital.SocialCapitalActivity
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databinding.ActivityMenuBinding

/**
 * Every navigation path in this class calls finish() before startActivity(), so this menu does not
 * stay on the back stack behind the screen it opens.
 */
class MenuActivity : CommonActivity() {

    /**
     * Assigned in onCreate before buttonList() or any binding access runs; touching it earlier
     * throws an UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMenuBinding
    /**
     * Two-state back-press flag: 0 means the next back press only warns, and 1 means the next back
     * press sends the task to the background.
     */
    private var back_flag = 0

    /**
     * Created on first use, which is the first getRowCount call in onCreate. It takes the
     * application context, so it does not hold a reference to this activity.
     */
    private val sqlt: ExternalDatabase by lazy {
        ExternalDatabase(applicationContext)
    }

    /**
     * Shared preference object; onCreate calls init(applicationContext) before the menu or the
     * open functions read db_name, substringed_db_name or uuid.
     */
    private val pref = PreferenceDelegate

    /**
     * Row counts from getRowCount for each table. They are public so the companion open functions
     * can read them through the activity they receive. A value of 0 means the table has no rows;
     * the open functions use that to block a screen or leave out the "edited" extra.
     */
    var residencyCount = 0
    var physicalCount = 0
    var humanCapCount = 0
    var famCompCount = 0
    var compReceivedCount = 0
    /**
     * compUseCount and compReceivedCount are read only by openCompensationUse, and either one
     * being non-zero marks that screen as edited.
     */
    var compUseCount = 0
    var financialCapCount = 0
    var socialCapCount = 0
    /**
     * lbCount and grmCount are set only in onCreate; onResume does not refresh them.
     */
    var lbCount = 0
    var grmCount = 0


    /** 1. Make Button list */
    private fun buttonList(): List<Button> = listOf(
        binding.btnResidency, binding.btnPhysicalCapital, binding.btnHumanCapital,
        binding.btnFamilyComp, binding.btnVocationalTraining, binding.btnFinancialCapital,
        binding.btnAgri, binding.btnCattle, binding.btnFishing, binding.btnApiculture,
        binding.btnTimberForest, binding.btnHunting, binding.btnLb, binding.btnLbo, binding.btnNlb,
        binding.btnExpenditure, binding.btnSaving, binding.btnDebt, binding.btnCredits,
        binding.btnResources, binding.btnServices, binding.btnSocialCapital,
        binding.btnMca, binding.btnMpa, binding.btnSafetyNetProgram, binding.btnGrm
    )

    /** 2. Set Initial State to hide everything */
    private fun setInitialState() {
        // Hides each button and moves it 100 px left of its layout position. animateButtonIn later
        // animates exactly these two properties back to translationX 0 and alpha 1.
        buttonList().forEach {
            it.alpha = 0f
            it.translationX = -100f
        }
    }

    /** 3. Animate each button with delay */


    private fun animateButtons() {
        // Each button gets a delay of index times 50 ms, in buttonList order. For the 26 buttons,
        // btnResidency (index 0) runs at once and btnGrm (index 25) runs after 1250 ms, which
        // produces the top-to-bottom cascade. The delay is computed in Int before conversion to
        // Long.
        buttonList().forEachIndexed { index, button ->
            button.postDelayed(ButtonRunnable(button, 2), (index * 50).toLong())
        }
    }



    /**
     * Runs before onCreate, so the locale has to be applied here, while the base context is still
     * being set up, rather than after the views are inflated.
     */
    override fun attachBaseContext(context: Context?) {



        // Reads the language code stored under "My_Lang" in the private "settings" preferences.
        // The code falls back to "en" whenever the preferences or the key are absent.
        val sp = context?.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val language = sp?.getString("My_Lang", "en") ?: "en"
        // The context returned by LocaleHelper.setLocale for that language, not the original one,
        // becomes this activity's base context.
        val newContext = LocaleHelper.setLocale(context!!, language)

        super.attachBaseContext(newContext)
    }

    /**
     * Back press overrides the default finish. The first press shows a toast and arms the flag.
     * The next press, whenever it comes, calls moveTaskToBack(true) and disarms the flag, so the
     * app is backgrounded rather than destroyed.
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
     * The order of steps matters: the binding is inflated before buttonList() is used, pref is
     * initialised before later preference reads, and the counts are loaded before any click can
     * reach an open function.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pref.init(applicationContext)




        // setInitialState must run before animateButtons so the buttons are already invisible and
        // offset when their delayed runnables fire.
        setInitialState()
        animateButtons()

        // fetching the count of the database
        residencyCount = sqlt.getRowCount("tbl_residency")
        // Ten tables are counted here. The same counts are read again in onResume for only six of
        // them.
        physicalCount = sqlt.getRowCount("tbl_physical_capital")
        humanCapCount = sqlt.getRowCount("tbl_human_capital")
        famCompCount  = sqlt.getRowCount("tbl_family_composition")
        compReceivedCount = sqlt.getRowCount("tbl_fc_compensation_list")
        compUseCount = sqlt.getRowCount("tbl_compensation_use")
        financialCapCount = sqlt.getRowCount("tbl_financial_capital")
        socialCapCount = sqlt.getRowCount("tbl_social_capital")
        lbCount = sqlt.getRowCount("tbl_land_based")
        grmCount = sqlt.getRowCount("tbl_grm")

        // The number passed to each MenuClickListener is its only way to tell buttons apart. The
        // numbers 0 to 25 are each used once across the 26 buttons, so any new button needs a new
        // number that the listener handles.
        binding.btnCredits.setOnClickListener(MenuClickListener(this,0))
        binding.btnResidency.setOnClickListener(MenuClickListener(this,1))
        binding.btnResources.setOnClickListener(MenuClickListener(this,2))
        binding.btnServices.setOnClickListener(MenuClickListener(this,3))
        binding.btnSocialCapital.setOnClickListener(MenuClickListener(this,4))
        binding.btnMca.setOnClickListener(MenuClickListener(this,5))
        binding.btnMpa.setOnClickListener(MenuClickListener(this,6))
        binding.btnSafetyNetProgram.setOnClickListener(MenuClickListener(this,7))
        binding.btnGrm.setOnClickListener(MenuClickListener(this,8))
        binding.btnPhysicalCapital.setOnClickListener(MenuClickListener(this,9))
        binding.btnApiculture.setOnClickListener(MenuClickListener(this,10))
        binding.btnHumanCapital.setOnClickListener(MenuClickListener(this,11))
        binding.btnFamilyComp.setOnClickListener(MenuClickListener(this, 12))
        binding.btnVocationalTraining.setOnClickListener(MenuClickListener(this, 13))
        binding.btnFinancialCapital.setOnClickListener(MenuClickListener(this, 14))
        binding.btnAgri.setOnClickListener(MenuClickListener(this, 15))
        binding.btnCattle.setOnClickListener(MenuClickListener(this, 16))
        binding.btnFishing.setOnClickListener(MenuClickListener(this, 17))
        binding.btnTimberForest.setOnClickListener(MenuClickListener(this, 18))
        binding.btnHunting.setOnClickListener(MenuClickListener(this, 19))
        binding.btnLb.setOnClickListener(MenuClickListener(this, 20))
        binding.btnLbo.setOnClickListener(MenuClickListener(this, 21))
        binding.btnNlb.setOnClickListener(MenuClickListener(this, 22))
        binding.btnExpenditure.setOnClickListener(MenuClickListener(this, 23))
        binding.btnSaving.setOnClickListener(MenuClickListener(this, 24))
        binding.btnDebt.setOnClickListener(MenuClickListener(this, 25))
    }

    /**
     * Inflates R.menu.main_menu into the action bar, then defers to the superclass for the return
     * value.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        menuInflater.inflate(R.menu.main_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Handles both custom items and returns true for every item, so the superclass never sees any
     * option selection. Both branches call finish() before startActivity(); finish only schedules
     * the close, so the new activity still starts.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_return) {
            // "Return" reopens MetaDataActivity for the current database. It passes the stored
            // names and edited=1 so that screen receives the edited flag.
            val transfer = Intent(this@MenuActivity, MetaDataActivity::class.java)
            transfer.putExtra("db_name", pref.db_name)
            transfer.putExtra("substringed_db_name", pref.substringed_db_name)
            transfer.putExtra("edited",1)
            finish()
            startActivity(transfer)
        }
        if (item.itemId == R.id.action_home) {
            // "Home" clears the stored uuid and db_name before going to MainActivity, so the
            // selected record is not carried over.
            pref.uuid = ""
            pref.db_name = ""
            val transfer = Intent(this@MenuActivity, MainActivity::class.java)
            finish()
            startActivity(transfer)
        }
        return true
    }

    /**
     * Re-reads only residency, physical, human capital, family composition, financial and social
     * capital counts. compReceivedCount, compUseCount, lbCount and grmCount keep the values read
     * in onCreate.
     */
    override fun onResume() {
        super.onResume()
        residencyCount = sqlt.getRowCount("tbl_residency")
        physicalCount = sqlt.getRowCount("tbl_physical_capital")
        humanCapCount = sqlt.getRowCount("tbl_human_capital")
        famCompCount = sqlt.getRowCount("tbl_family_composition")
        financialCapCount = sqlt.getRowCount("tbl_financial_capital")
        socialCapCount = sqlt.getRowCount("tbl_social_capital")
    }

    /**
     * Static openers called with the menu activity. Each one first calls vibrate, then either
     * shows an alert and stays on the menu, or finishes the menu and starts the target screen.
     * Where a count is checked, "edited" = 1 is added only when the target table already has rows.
     */
    companion object{
        @JvmStatic
        fun openResidency(activity: MenuActivity, v: View){
            // No precondition: residencyCount 3 sends edited=1, and 0 opens ResidencyActivity
            // without the extra.
            activity.vibrate(activity)
            val transfer = Intent(activity, ResidencyActivity::class.java)
            if(activity.residencyCount > 0) {
                transfer.putExtra("edited", 1)
            }
            activity.finish()
            activity.startActivity(transfer)
        }

        @JvmStatic
        fun openDomesticAnimal(activity: MenuActivity,v:View){
            activity.vibrate(activity)
            // Blocks DomesticAnimalActivity until tbl_family_composition has at least one row. The
            // same famCompCount == 0 guard appears in several openers below.
            if(activity.famCompCount == 0){
                activity.alertMessage(activity,"Please add members in Family composition")

            }else {
                val transfers = Intent(activity, DomesticAnimalActivity::class.java)
                activity.finish()
                activity.startActivity(transfers)
            }
        }

        @JvmStatic
        fun openResource(activity: MenuActivity, v: View){
            activity.vibrate(activity)
            if(activity.famCompCount == 0){
                activity.alertMessage(activity,"Please add members in Family composition")
            }else {
                val transfers = Intent(activity,ResourceActivity::class.java)
                activity.finish()
                activity.startActivity(transfers)
            }
        }

        @JvmStatic
        fun openTimberForest(activity: MenuActivity,v :View){
            activity.vibrate(activity)
            // Opens without any count check or extra, like the other unconditional openers.
            val trans = Intent(activity,TimberForestActivity::class.java)
            activity.finish()
            activity.startActivity(trans)
       }

        @JvmStatic
        fun openApiculture(activity: MenuActivity,v :View){
            activity.vibrate(activity)
            if(activity.famCompCount == 0){
                activity.alertMessage(activity,"Please add members in Family composition")
            }else {
                val transfers = Intent(activity, ApicultureActivity::class.java)
                activity.finish()
                activity.startActivity(transfers)
            }
        }

        @JvmStatic
        fun openMemberProfessionalAssociations(activity: MenuActivity,v:View){
            activity.vibrate(activity)
            if(activity.famCompCount == 0){
                activity.alertMessage(activity,"Please add members in Family composition")
            }else {
                val transfers = Intent(activity, MemberProfessionalAssociationsActivity::class.java)
                activity.finish()
                activity.startActivity(transfers)
            }
        }

        @JvmStatic
        fun openMemberCommunityAssociation(activity: MenuActivity,v: View){
            activity.vibrate(activity)
            if(activity.famCompCount == 0){
                activity.alertMessage(activity,"Please add members in Family composition")
            }else {
                val transfers =Intent(activity, MemberCommunityAssociationActivity::class.java)
                activity.finish()
                activity.startActivity(transfers)
            }
        }


        @JvmStatic
        fun openHumanCapital(activity: MenuActivity,v: View){
            activity.vibrate(activity)
            val transfer = Intent(activity, HumanCapitalActivity::class.java)
            // The "edited" extra depends on humanCapCount, not on famCompCount.
            if(activity.humanCapCount > 0) {
                 transfer.putExtra("edited", 1)
            }
            activity.finish()
            activity.startActivity(transfer)
        }

        @JvmStatic
        fun openVocationalTraining(activity: MenuActivity,v: View){
            activity.vibrate(activity)
            if(activity.famCompCount == 0){
                activity.alertMessage(activity,"Please add members in Family composition")
            }else {
                val transfers = Intent(activity, VocationalTrainingActivity::class.java)
                activity.finish()
                activity.startActivity(transfers)
            }
        }

        @JvmStatic
        fun openFishing(activity: MenuActivity,v: View){
            activity.vibrate(activity)
            val transfer = Intent(activity, FishingActivity::class.java)
            activity.finish()
            activity.startActivity(transfer)
        }

        @JvmStatic
        fun openHunting(activity: MenuActivity,v: View){
            activity.vibrate(activity)
            val transfer = Intent(activity, HuntingActivity::class.java)
            activity.finish()
            activity.startActivity(transfer)
        }

        @JvmStatic
        fun openLandBased(activity: MenuActivity,v: View){
            activity.vibrate(activity)
            if(activity.famCompCount == 0){
                activity.alertMessage(activity,"Please add members in Family composition")
            }else {
                val transfer = Intent(activity, LandBasedActivity::class.java)
                // This runs only after the family composition guard passes. lbCount 2 adds
                // edited=1, while famCompCount 0 shows the alert whatever lbCount is.
                if(activity.lbCount > 0) {

                    transfer.putExtra("edited", 1)
                }
                activity.finish()
                activity.startActivity(transfer)
            }
        }

        @JvmStatic
        fun openNonLandBased(activity: MenuActivity,v: View){
            activity.vibrate(activity)
            if(activity.famCompCount == 0){
                activity.alertMessage(activity,"Please add members in Family composition")
            }else {
                val transfer = Intent(activity, NonLandBasedActivity::class.java)
                activity.finish()
                activity.startActivity(transfer)
            }
        }

        @JvmStatic
        fun openLbOther(activity: MenuActivity,v: View){
            activity.vibrate(activity)
            val transfer = Intent(activity, LbOtherActivity::class.java)
            activity.finish()
            activity.startActivity(transfer)
        }

        @JvmStatic
        fun openAgriculture(activity: MenuActivity,v: View){
            activity.vibrate(activity)
            val transfer = Intent(activity, AgricultureActivity::class.java)
            activity.finish()
            activity.startActivity(transfer)
        }
        @JvmStatic
        fun openCredit(activity: MenuActivity,v: View){
            activity.vibrate(activity)
            val transfer = Intent(activity, CreditActivity::class.java)
            activity.finish()
            activity.startActivity(transfer)
        }

        @JvmStatic
        fun openSaving(activity: MenuActivity,v: View){
            activity.vibrate(activity)
            val transfer = Intent(activity, SavingActivity::class.java)
            activity.finish()
            activity.startActivity(transfer)
        }

        @JvmStatic
        fun openDebt(activity: MenuActivity,v:View){
            activity.vibrate(activity)
            val transfer = Intent(activity, DebtActivity::class.java)
            activity.finish()
            activity.startActivity(transfer)
        }

        @JvmStatic
        fun openServices(activity: MenuActivity, v: View){
            activity.vibrate(activity)
            if(activity.famCompCount == 0){
                activity.alertMessage(activity,"Please add members in Family composition")
            }else {
                val transfer = Intent(activity, ServicesActivity::class.java)
                activity.finish()
                activity.startActivity(transfer)
            }
        }

        @JvmStatic
        fun openSocialCapital(activity: MenuActivity,v: View){
            activity.vibrate(activity)
            val transfer = Intent(activity, SocialCapitalActivity::class.java)
            // The "edited" extra depends on socialCapCount, which onResume refreshes.
            if(activity.socialCapCount > 0) {
                transfer.putExtra("edited", 1)
            }
            activity.finish()
            activity.startActivity(transfer)
        }

        @JvmStatic
        fun openGrm(activity: MenuActivity,v: View){
            activity.vibrate(activity)
            // Checked in order. With residencyCount 0, the residency alert shows even if family
            // composition is also empty. With residencyCount 2 and famCompCount 0, the family
            // composition alert shows. With both positive and grmCount 1, GRMActivity opens with
            // edited=1.
            if(activity.residencyCount == 0){
                activity.alertMessage(activity,"Please first fill the Residency Data")
            }else if(activity.famCompCount == 0){
                activity.alertMessage(activity,"Please first fill the Family Composition Data")
            }else {
                val transfer = Intent(activity, GRMActivity::class.java)
                if(activity.grmCount > 0) {
                    transfer.putExtra("edited", 1)
                }
                activity.finish()
                activity.startActivity(transfer)
            }
        }

        @JvmStatic
        fun openSafetyNetProgramAccess(activity: MenuActivity, v:View){
            activity.vibrate(activity)
            if(activity.famCompCount == 0){
                activity.alertMessage(activity,"Please add members in Family composition")
            }else {
                val transfer = Intent(activity, SafetyNetProgramAccessActivity::class.java)
                activity.finish()
                activity.startActivity(transfer)
            }
        }

        @JvmStatic
        fun openExpenditure(activity: MenuActivity,v: View){
            activity.vibrate(activity)
            val transfer = Intent(activity, ExpenditureActivity::class.java)
            activity.finish()
            activity.startActivity(transfer)
        }

        @JvmStatic
        fun openPhysicalCapital(activity: MenuActivity,v:View){
            activity.vibrate(activity)
            // The intent is built before the check and is simply dropped when the residency alert
            // is shown instead.
            val transfer = Intent(activity,PhysicalCapitalActivity::class.java)
            // Residency rows are required before physical capital; the <= 0 test treats any
            // non-positive count as empty.
            if(activity.residencyCount <= 0){
                activity.alertMessage(activity,"Please first fill the Residency Data")
            }else{
                if(activity.physicalCount > 0) {
                    transfer.putExtra("edited", 1)
                }
                activity.finish()
                activity.startActivity(transfer)
            }
        }

        @JvmStatic
        fun openCompensationUse(activity: MenuActivity,v: View){
            activity.vibrate(activity)
            val transfer = Intent(activity,CompensationUseActivity::class.java)
            // Either table is enough to mark the screen as edited. For example, compUseCount 0
            // with compReceivedCount 3 still sends edited=1. Both counts come from onCreate only.
            if(activity.compUseCount > 0 || activity.compReceivedCount > 0){
                transfer.putExtra("edited",1)
            }
            activity.finish()
            activity.startActivity(transfer)
        }

        @JvmStatic
        fun openMemberList(activity: MenuActivity,v: View){
            activity.vibrate(activity)
            // Opens MemberListActivity with no count check and no extra.
            val transfer = Intent(activity,MemberListActivity::class.java)
            activity.finish()
            activity.startActivity(transfer)
        }

        @JvmStatic
        fun animateButtonIn(view: Button) {
            // Returns a button from the hidden state set by setInitialState to its layout position
            // and full opacity over 400 ms. The decelerating interpolator makes it slow down as it
            // settles.
            view.animate()
                .translationX(0f)
                .alpha(1f)
                .setDuration(400)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }

    }


}
