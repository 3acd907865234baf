/*
 * Maps the large activity_physical_capital layout onto 51 typed view fields: a save button,
 * EditTexts, Spinners, two FloatingActionButtons and two RecyclerViews, two ImageViews,
 * LinearLayouts and label TextViews. inflate builds the tree and hands its root to bind. bind
 * resolves every id in the alphabetical order of the field names and passes the results, in that
 * same order, to the private constructor. If a lookup fails, bind stops there and throws with that
 * id's resource name, so no binding ever holds a null view.
 */
package np.com.softwel.esmsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import np.com.softwel.esmsp.R;

/**
 * Binds activity_physical_capital with a ScrollView root.
 * Every field is non-null once bind succeeds.
 * etOtherLandType and etOtherLandStatus are Spinners despite their prefix.
 */
public final class ActivityPhysicalCapitalBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, typed as ScrollView rather than
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This is the only Button in the layout, and it is looked up first because btn sorts before
   * every other prefix.
   */
  @NonNull
  public final Button btnPhysicalSave;

  /**
   * etAgriAana, etAgriDaam, etAgriPaisa and etAgriRopani form one group of four inputs; etNtAana
   * through etNtRopani below repeat the same four suffixes.
   */
  @NonNull
  public final EditText etAgriAana;

  @NonNull
  public final EditText etAgriDaam;

  @NonNull
  public final EditText etAgriPaisa;

  @NonNull
  public final EditText etAgriRopani;

  @NonNull
  public final EditText etCaption1;

  @NonNull
  public final EditText etCaption2;

  @NonNull
  public final EditText etChemicalPesticidesName;

  @NonNull
  public final EditText etLandTenure;

  @NonNull
  public final EditText etNtAana;

  @NonNull
  public final EditText etNtDaam;

  @NonNull
  public final EditText etNtPaisa;

  @NonNull
  public final EditText etNtRopani;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final Spinner etOtherLandStatus;

  @NonNull
  public final Spinner etOtherLandType;

  /**
   * This field is an EditText even though it shares the etOther prefix with the two Spinner fields
   * above it.
   */
  @NonNull
  public final EditText etOtherRemainingMonthFoodManagement;

  /**
   * The two FloatingActionButtons share their suffixes, Assets and Crops, with the two
   * RecyclerViews.
   */
  @NonNull
  public final FloatingActionButton fabAddAssets;

  @NonNull
  public final FloatingActionButton fabAddCrops;

  /**
   * The binding only holds the two ImageViews and loads nothing into them.
   */
  @NonNull
  public final ImageView ivPhoto1;

  @NonNull
  public final ImageView ivPhoto2;

  @NonNull
  public final LinearLayout llLandAcquired;

  @NonNull
  public final LinearLayout llNtnRapd;

  @NonNull
  public final LinearLayout llPartialNumber;

  @NonNull
  public final LinearLayout llPc;

  @NonNull
  public final LinearLayout llSheetNumber;

  /**
   * The binding sets no adapter or layout manager on rvAssets or rvCrops.
   */
  @NonNull
  public final RecyclerView rvAssets;

  @NonNull
  public final RecyclerView rvCrops;

  /**
   * Fifteen sp-prefixed Spinners follow, so together with etOtherLandStatus and etOtherLandType
   * the binding holds seventeen Spinners.
   */
  @NonNull
  public final Spinner spOtherLandTenure;

  @NonNull
  public final Spinner spOtherResidentialLand;

  @NonNull
  public final Spinner spOwnFoodSufficient;

  @NonNull
  public final Spinner spPcPhysicalStructureAffectedLand;

  @NonNull
  public final Spinner spPcResidentialLand;

  @NonNull
  public final Spinner spPestControl;

  @NonNull
  public final Spinner spPresentFloorMaterial;

  @NonNull
  public final Spinner spPresentHouseType;

  @NonNull
  public final Spinner spPresentRoofMaterial;

  @NonNull
  public final Spinner spPresentUseOfBuilding;

  @NonNull
  public final Spinner spPresentWallMaterial;

  @NonNull
  public final Spinner spRemainingMonthFoodManagement;

  @NonNull
  public final Spinner spStatusOfLand;

  @NonNull
  public final Spinner spTypeOfFertilizerUsed;

  @NonNull
  public final Spinner spTypeOfLand;

  /**
   * The three tbl-prefixed fields are plain TextViews.
   */
  @NonNull
  public final TextView tblLandAcquiredThl;

  @NonNull
  public final TextView tblParcelNumber;

  @NonNull
  public final TextView tblSheetNumber;

  @NonNull
  public final TextView tvFcHint;

  @NonNull
  public final TextView tvPaHint;

  @NonNull
  public final TextView tvPcMain;

  @NonNull
  public final TextView tvPcNtlFslMain;

  @NonNull
  public final TextView tvPcNtlMain;

  /**
   * Parameters follow field order exactly. With 14 EditTexts and 17 Spinners sharing types,
   * arguments swapped within a type still compile and silently bind the wrong views, so any
   * reordering must be made here, in the assignments and in the call in bind together.
   */
  private ActivityPhysicalCapitalBinding(@NonNull ScrollView rootView,
      @NonNull Button btnPhysicalSave, @NonNull EditText etAgriAana, @NonNull EditText etAgriDaam,
      @NonNull EditText etAgriPaisa, @NonNull EditText etAgriRopani, @NonNull EditText etCaption1,
      @NonNull EditText etCaption2, @NonNull EditText etChemicalPesticidesName,
      @NonNull EditText etLandTenure, @NonNull EditText etNtAana, @NonNull EditText etNtDaam,
      @NonNull EditText etNtPaisa, @NonNull EditText etNtRopani, @NonNull EditText etOther,
      @NonNull Spinner etOtherLandStatus, @NonNull Spinner etOtherLandType,
      @NonNull EditText etOtherRemainingMonthFoodManagement,
      @NonNull FloatingActionButton fabAddAssets, @NonNull FloatingActionButton fabAddCrops,
      @NonNull ImageView ivPhoto1, @NonNull ImageView ivPhoto2,
      @NonNull LinearLayout llLandAcquired, @NonNull LinearLayout llNtnRapd,
      @NonNull LinearLayout llPartialNumber, @NonNull LinearLayout llPc,
      @NonNull LinearLayout llSheetNumber, @NonNull RecyclerView rvAssets,
      @NonNull RecyclerView rvCrops, @NonNull Spinner spOtherLandTenure,
      @NonNull Spinner spOtherResidentialLand, @NonNull Spinner spOwnFoodSufficient,
      @NonNull Spinner spPcPhysicalStructureAffectedLand, @NonNull Spinner spPcResidentialLand,
      @NonNull Spinner spPestControl, @NonNull Spinner spPresentFloorMaterial,
      @NonNull Spinner spPresentHouseType, @NonNull Spinner spPresentRoofMaterial,
      @NonNull Spinner spPresentUseOfBuilding, @NonNull Spinner spPresentWallMaterial,
      @NonNull Spinner spRemainingMonthFoodManagement, @NonNull Spinner spStatusOfLand,
      @NonNull Spinner spTypeOfFertilizerUsed, @NonNull Spinner spTypeOfLand,
      @NonNull TextView tblLandAcquiredThl, @NonNull TextView tblParcelNumber,
      @NonNull TextView tblSheetNumber, @NonNull TextView tvFcHint, @NonNull TextView tvPaHint,
      @NonNull TextView tvPcMain, @NonNull TextView tvPcNtlFslMain, @NonNull TextView tvPcNtlMain) {
    // Each parameter is assigned unchanged and nothing is looked up or checked here, so the
    // non-null fields hold only because bind checks every view first.
    this.rootView = rootView;
    this.btnPhysicalSave = btnPhysicalSave;
    this.etAgriAana = etAgriAana;
    this.etAgriDaam = etAgriDaam;
    this.etAgriPaisa = etAgriPaisa;
    this.etAgriRopani = etAgriRopani;
    this.etCaption1 = etCaption1;
    this.etCaption2 = etCaption2;
    this.etChemicalPesticidesName = etChemicalPesticidesName;
    this.etLandTenure = etLandTenure;
    this.etNtAana = etNtAana;
    this.etNtDaam = etNtDaam;
    this.etNtPaisa = etNtPaisa;
    this.etNtRopani = etNtRopani;
    this.etOther = etOther;
    this.etOtherLandStatus = etOtherLandStatus;
    this.etOtherLandType = etOtherLandType;
    this.etOtherRemainingMonthFoodManagement = etOtherRemainingMonthFoodManagement;
    this.fabAddAssets = fabAddAssets;
    this.fabAddCrops = fabAddCrops;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.llLandAcquired = llLandAcquired;
    this.llNtnRapd = llNtnRapd;
    this.llPartialNumber = llPartialNumber;
    this.llPc = llPc;
    this.llSheetNumber = llSheetNumber;
    this.rvAssets = rvAssets;
    this.rvCrops = rvCrops;
    this.spOtherLandTenure = spOtherLandTenure;
    this.spOtherResidentialLand = spOtherResidentialLand;
    this.spOwnFoodSufficient = spOwnFoodSufficient;
    this.spPcPhysicalStructureAffectedLand = spPcPhysicalStructureAffectedLand;
    this.spPcResidentialLand = spPcResidentialLand;
    this.spPestControl = spPestControl;
    this.spPresentFloorMaterial = spPresentFloorMaterial;
    this.spPresentHouseType = spPresentHouseType;
    this.spPresentRoofMaterial = spPresentRoofMaterial;
    this.spPresentUseOfBuilding = spPresentUseOfBuilding;
    this.spPresentWallMaterial = spPresentWallMaterial;
    this.spRemainingMonthFoodManagement = spRemainingMonthFoodManagement;
    this.spStatusOfLand = spStatusOfLand;
    this.spTypeOfFertilizerUsed = spTypeOfFertilizerUsed;
    this.spTypeOfLand = spTypeOfLand;
    this.tblLandAcquiredThl = tblLandAcquiredThl;
    this.tblParcelNumber = tblParcelNumber;
    this.tblSheetNumber = tblSheetNumber;
    this.tvFcHint = tvFcHint;
    this.tvPaHint = tvPaHint;
    this.tvPcMain = tvPcMain;
    this.tvPcNtlFslMain = tvPcNtlFslMain;
    this.tvPcNtlMain = tvPcNtlMain;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhysicalCapitalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhysicalCapitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, so bind sees the
    // ScrollView. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_physical_capital, parent, false);
    if (attachToParent) {
      // Attaching by hand adds the same root that bind then wraps.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also accepts a tree inflated elsewhere, as long as its root is a ScrollView with all 51
   * ids beneath it.
   */
  @NonNull
  public static ActivityPhysicalCapitalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    // findChildViewById searches the root's descendants, so a view may be nested at any depth.
    // Lookups stop at the first null, so later ids are never tried.
    missingId: {
      // Lookups follow alphabetical field name, not id, which is why etCaption1 comes after
      // et_agri_ropani.
      id = R.id.btn_physical_save;
      Button btnPhysicalSave = ViewBindings.findChildViewById(rootView, id);
      if (btnPhysicalSave == null) {
        break missingId;
      }

      // The four et_agri_ ids are checked together. If two are missing, for example et_agri_daam
      // and et_agri_ropani, only et_agri_daam is reported.
      id = R.id.et_agri_aana;
      EditText etAgriAana = ViewBindings.findChildViewById(rootView, id);
      if (etAgriAana == null) {
        break missingId;
      }

      id = R.id.et_agri_daam;
      EditText etAgriDaam = ViewBindings.findChildViewById(rootView, id);
      if (etAgriDaam == null) {
        break missingId;
      }

      id = R.id.et_agri_paisa;
      EditText etAgriPaisa = ViewBindings.findChildViewById(rootView, id);
      if (etAgriPaisa == null) {
        break missingId;
      }

      id = R.id.et_agri_ropani;
      EditText etAgriRopani = ViewBindings.findChildViewById(rootView, id);
      if (etAgriRopani == null) {
        break missingId;
      }

      // This id is camelCase while its neighbours use underscores. Both styles give the field
      // etCaption1, because underscores are dropped and the letter after each one is capitalised.
      id = R.id.etCaption1;
      EditText etCaption1 = ViewBindings.findChildViewById(rootView, id);
      if (etCaption1 == null) {
        break missingId;
      }

      id = R.id.etCaption2;
      EditText etCaption2 = ViewBindings.findChildViewById(rootView, id);
      if (etCaption2 == null) {
        break missingId;
      }

      id = R.id.et_chemical_pesticides_name;
      EditText etChemicalPesticidesName = ViewBindings.findChildViewById(rootView, id);
      if (etChemicalPesticidesName == null) {
        break missingId;
      }

      // The mixed id et_landTenure still maps to etLandTenure: the letter after the underscore is
      // capitalised and the rest is kept.
      id = R.id.et_landTenure;
      EditText etLandTenure = ViewBindings.findChildViewById(rootView, id);
      if (etLandTenure == null) {
        break missingId;
      }

      // These ids use the same four suffixes as the et_agri_ group, under et_nt_.
      id = R.id.et_nt_aana;
      EditText etNtAana = ViewBindings.findChildViewById(rootView, id);
      if (etNtAana == null) {
        break missingId;
      }

      id = R.id.et_nt_daam;
      EditText etNtDaam = ViewBindings.findChildViewById(rootView, id);
      if (etNtDaam == null) {
        break missingId;
      }

      id = R.id.et_nt_paisa;
      EditText etNtPaisa = ViewBindings.findChildViewById(rootView, id);
      if (etNtPaisa == null) {
        break missingId;
      }

      id = R.id.et_nt_ropani;
      EditText etNtRopani = ViewBindings.findChildViewById(rootView, id);
      if (etNtRopani == null) {
        break missingId;
      }

      // et_other comes before et_other_land_status because etOther is a prefix of
      // etOtherLandStatus in field order.
      id = R.id.et_other;
      EditText etOther = ViewBindings.findChildViewById(rootView, id);
      if (etOther == null) {
        break missingId;
      }

      // This lookup is typed as Spinner, and the result of findChildViewById is cast on
      // assignment, so an EditText under this id would throw ClassCastException instead of
      // breaking out.
      id = R.id.et_other_land_status;
      Spinner etOtherLandStatus = ViewBindings.findChildViewById(rootView, id);
      if (etOtherLandStatus == null) {
        break missingId;
      }

      // This lookup has the same Spinner typing as et_other_land_status and is checked after it,
      // since Status sorts before Type.
      id = R.id.et_other_land_type;
      Spinner etOtherLandType = ViewBindings.findChildViewById(rootView, id);
      if (etOtherLandType == null) {
        break missingId;
      }

      // Unlike the two lookups above, this et_ id is an EditText.
      id = R.id.et_other_remaining_month_food_management;
      EditText etOtherRemainingMonthFoodManagement = ViewBindings.findChildViewById(rootView, id);
      if (etOtherRemainingMonthFoodManagement == null) {
        break missingId;
      }

      // The two add buttons are looked up here, while their RecyclerViews come after the ll_ group
      // in field order.
      id = R.id.fab_add_assets;
      FloatingActionButton fabAddAssets = ViewBindings.findChildViewById(rootView, id);
      if (fabAddAssets == null) {
        break missingId;
      }

      id = R.id.fab_add_crops;
      FloatingActionButton fabAddCrops = ViewBindings.findChildViewById(rootView, id);
      if (fabAddCrops == null) {
        break missingId;
      }

      // ivPhoto1 and ivPhoto2 are camelCase ids, like etCaption1 and etCaption2.
      id = R.id.ivPhoto1;
      ImageView ivPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      id = R.id.ivPhoto2;
      ImageView ivPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto2 == null) {
        break missingId;
      }

      // Five LinearLayouts follow in field order: llLandAcquired, llNtnRapd, llPartialNumber,
      // llPc, llSheetNumber. llPartialNumber sorts before llPc because a precedes c.
      id = R.id.ll_land_acquired;
      LinearLayout llLandAcquired = ViewBindings.findChildViewById(rootView, id);
      if (llLandAcquired == null) {
        break missingId;
      }

      id = R.id.ll_ntn_rapd;
      LinearLayout llNtnRapd = ViewBindings.findChildViewById(rootView, id);
      if (llNtnRapd == null) {
        break missingId;
      }

      id = R.id.ll_partial_number;
      LinearLayout llPartialNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPartialNumber == null) {
        break missingId;
      }

      id = R.id.ll_pc;
      LinearLayout llPc = ViewBindings.findChildViewById(rootView, id);
      if (llPc == null) {
        break missingId;
      }

      id = R.id.ll_sheet_number;
      LinearLayout llSheetNumber = ViewBindings.findChildViewById(rootView, id);
      if (llSheetNumber == null) {
        break missingId;
      }

      id = R.id.rv_assets;
      RecyclerView rvAssets = ViewBindings.findChildViewById(rootView, id);
      if (rvAssets == null) {
        break missingId;
      }

      id = R.id.rv_crops;
      RecyclerView rvCrops = ViewBindings.findChildViewById(rootView, id);
      if (rvCrops == null) {
        break missingId;
      }

      // The fifteen sp_ lookups run in field order, and the sp_pc_ ids come before sp_pest_control
      // because Pc sorts before Pest.
      id = R.id.sp_other_land_tenure;
      Spinner spOtherLandTenure = ViewBindings.findChildViewById(rootView, id);
      if (spOtherLandTenure == null) {
        break missingId;
      }

      id = R.id.sp_other_residential_land;
      Spinner spOtherResidentialLand = ViewBindings.findChildViewById(rootView, id);
      if (spOtherResidentialLand == null) {
        break missingId;
      }

      id = R.id.sp_own_food_sufficient;
      Spinner spOwnFoodSufficient = ViewBindings.findChildViewById(rootView, id);
      if (spOwnFoodSufficient == null) {
        break missingId;
      }

      id = R.id.sp_pc_physical_structure_affected_land;
      Spinner spPcPhysicalStructureAffectedLand = ViewBindings.findChildViewById(rootView, id);
      if (spPcPhysicalStructureAffectedLand == null) {
        break missingId;
      }

      id = R.id.sp_pc_residential_land;
      Spinner spPcResidentialLand = ViewBindings.findChildViewById(rootView, id);
      if (spPcResidentialLand == null) {
        break missingId;
      }

      id = R.id.sp_pest_control;
      Spinner spPestControl = ViewBindings.findChildViewById(rootView, id);
      if (spPestControl == null) {
        break missingId;
      }

      // The five sp_present_ ids run floor, house type, roof, use of building, then wall.
      id = R.id.sp_present_floor_material;
      Spinner spPresentFloorMaterial = ViewBindings.findChildViewById(rootView, id);
      if (spPresentFloorMaterial == null) {
        break missingId;
      }

      id = R.id.sp_present_house_type;
      Spinner spPresentHouseType = ViewBindings.findChildViewById(rootView, id);
      if (spPresentHouseType == null) {
        break missingId;
      }

      id = R.id.sp_present_roof_material;
      Spinner spPresentRoofMaterial = ViewBindings.findChildViewById(rootView, id);
      if (spPresentRoofMaterial == null) {
        break missingId;
      }

      id = R.id.sp_present_use_of_building;
      Spinner spPresentUseOfBuilding = ViewBindings.findChildViewById(rootView, id);
      if (spPresentUseOfBuilding == null) {
        break missingId;
      }

      id = R.id.sp_present_wall_material;
      Spinner spPresentWallMaterial = ViewBindings.findChildViewById(rootView, id);
      if (spPresentWallMaterial == null) {
        break missingId;
      }

      id = R.id.sp_remaining_month_food_management;
      Spinner spRemainingMonthFoodManagement = ViewBindings.findChildViewById(rootView, id);
      if (spRemainingMonthFoodManagement == null) {
        break missingId;
      }

      // sp_statusOfLand and sp_typeOfLand mix naming styles, and their fields are spStatusOfLand
      // and spTypeOfLand.
      id = R.id.sp_statusOfLand;
      Spinner spStatusOfLand = ViewBindings.findChildViewById(rootView, id);
      if (spStatusOfLand == null) {
        break missingId;
      }

      // spTypeOfFertilizerUsed is checked before spTypeOfLand because F sorts before L.
      id = R.id.sp_type_of_fertilizer_used;
      Spinner spTypeOfFertilizerUsed = ViewBindings.findChildViewById(rootView, id);
      if (spTypeOfFertilizerUsed == null) {
        break missingId;
      }

      id = R.id.sp_typeOfLand;
      Spinner spTypeOfLand = ViewBindings.findChildViewById(rootView, id);
      if (spTypeOfLand == null) {
        break missingId;
      }

      // The tbl_ TextViews come after every Spinner and before the tv_ TextViews.
      id = R.id.tbl_land_acquired_thl;
      TextView tblLandAcquiredThl = ViewBindings.findChildViewById(rootView, id);
      if (tblLandAcquiredThl == null) {
        break missingId;
      }

      // tblParcelNumber and tblSheetNumber are TextViews, while llPartialNumber and llSheetNumber
      // are LinearLayouts.
      id = R.id.tbl_parcel_number;
      TextView tblParcelNumber = ViewBindings.findChildViewById(rootView, id);
      if (tblParcelNumber == null) {
        break missingId;
      }

      id = R.id.tbl_sheet_number;
      TextView tblSheetNumber = ViewBindings.findChildViewById(rootView, id);
      if (tblSheetNumber == null) {
        break missingId;
      }

      // tv_fc_hint and tv_pa_hint come before the three tv_pc_ ids because Fc and Pa sort before
      // Pc.
      id = R.id.tv_fc_hint;
      TextView tvFcHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFcHint == null) {
        break missingId;
      }

      id = R.id.tv_pa_hint;
      TextView tvPaHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPaHint == null) {
        break missingId;
      }

      id = R.id.tv_pc_main;
      TextView tvPcMain = ViewBindings.findChildViewById(rootView, id);
      if (tvPcMain == null) {
        break missingId;
      }

      // tv_pc_ntlFslMain gives tvPcNtlFslMain and is checked before tv_pc_ntlMain because F sorts
      // before M.
      id = R.id.tv_pc_ntlFslMain;
      TextView tvPcNtlFslMain = ViewBindings.findChildViewById(rootView, id);
      if (tvPcNtlFslMain == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all 51 views were found.
      id = R.id.tv_pc_ntlMain;
      TextView tvPcNtlMain = ViewBindings.findChildViewById(rootView, id);
      if (tvPcNtlMain == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter list position by position, and the
      // ScrollView cast throws ClassCastException if the root is some other view.
      return new ActivityPhysicalCapitalBinding((ScrollView) rootView, btnPhysicalSave, etAgriAana,
          etAgriDaam, etAgriPaisa, etAgriRopani, etCaption1, etCaption2, etChemicalPesticidesName,
          etLandTenure, etNtAana, etNtDaam, etNtPaisa, etNtRopani, etOther, etOtherLandStatus,
          etOtherLandType, etOtherRemainingMonthFoodManagement, fabAddAssets, fabAddCrops, ivPhoto1,
          ivPhoto2, llLandAcquired, llNtnRapd, llPartialNumber, llPc, llSheetNumber, rvAssets,
          rvCrops, spOtherLandTenure, spOtherResidentialLand, spOwnFoodSufficient,
          spPcPhysicalStructureAffectedLand, spPcResidentialLand, spPestControl,
          spPresentFloorMaterial, spPresentHouseType, spPresentRoofMaterial, spPresentUseOfBuilding,
          spPresentWallMaterial, spRemainingMonthFoodManagement, spStatusOfLand,
          spTypeOfFertilizerUsed, spTypeOfLand, tblLandAcquiredThl, tblParcelNumber, tblSheetNumber,
          tvFcHint, tvPaHint, tvPcMain, tvPcNtlFslMain, tvPcNtlMain);
    }
    // For example, a layout without sp_pest_control but with everything before it fails at that
    // lookup and gives Missing required view with ID: package:id/sp_pest_control, even if later
    // views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
