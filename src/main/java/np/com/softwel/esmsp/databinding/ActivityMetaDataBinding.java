/*
 * Builds a typed holder of view references for the activity_meta_data layout, whose root is a
 * ScrollView. The two inflate overloads inflate that layout and pass its root to bind, which looks
 * up every required child by resource id. Lookup stops at the first id that yields no view and
 * fails with a NullPointerException naming that id. If every view is found, bind passes them all
 * to the private constructor. The resulting object's public final fields then give callers direct
 * access to the form's inputs, checkboxes, spinners, photo views and containers.
 */
package np.com.softwel.esmsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import np.com.softwel.esmsp.R;

/**
 * Implements ViewBinding so callers can treat it as any binding and get its root through getRoot.
 * Instances come only from bind or the inflate overloads, because the constructor is private. A
 * finished object therefore holds a reference in every field.
 */
public final class ActivityMetaDataBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is typed ScrollView because bind casts its argument to
   * ScrollView before constructing, and getRoot hands it back with that narrower type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView actCaste;

  @NonNull
  public final AutoCompleteTextView actEthnicityFam;

  @NonNull
  public final AutoCompleteTextView actHhCode;

  @NonNull
  public final AutoCompleteTextView actHhCodeBzNtl;

  @NonNull
  public final AutoCompleteTextView actHhCodeBzTl;

  @NonNull
  public final AutoCompleteTextView actHhCodeNew;

  /**
   * A field's declared type must match the view the layout declares under that id (or a supertype
   * of it). Otherwise the lookup in bind fails with a ClassCastException, not with the
   * missing-view error.
   */
  @NonNull
  public final Button btnMetaDataSave;

  @NonNull
  public final CheckBox cbNewHhStatus;

  @NonNull
  public final CheckBox cbNtlBufferZoneAreaStatus;

  @NonNull
  public final CheckBox cbNtlFsl;

  @NonNull
  public final CheckBox cbTlBufferZoneAreaStatus;

  @NonNull
  public final EditText etAccuracy;

  @NonNull
  public final EditText etCaption1;

  @NonNull
  public final EditText etCaption2;

  @NonNull
  public final EditText etCaption3;

  @NonNull
  public final EditText etCasteRemarks;

  @NonNull
  public final EditText etContactNo;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etDisabilityName;

  @NonNull
  public final EditText etDisabilityRemarks;

  @NonNull
  public final EditText etElevation;

  @NonNull
  public final EditText etEthnicityRemarks;

  @NonNull
  public final EditText etFhhRemarks;

  @NonNull
  public final EditText etHhHeadName;

  @NonNull
  public final EditText etLatitude;

  @NonNull
  public final EditText etLongitude;

  @NonNull
  public final EditText etNomineeName;

  @NonNull
  public final EditText etOtherCaste;

  @NonNull
  public final EditText etOtherEthnicity;

  @NonNull
  public final EditText etPovertyRemarks;

  @NonNull
  public final EditText etReligionRemarks;

  /**
   * Type from the Material Components library, so the layout must use that class for fab_location
   * and the app must include the library.
   */
  @NonNull
  public final FloatingActionButton fabLocation;

  @NonNull
  public final ProgressBar gpsProgressBar;

  @NonNull
  public final ImageView ivPhoto1;

  @NonNull
  public final ImageView ivPhoto2;

  @NonNull
  public final ImageView ivPhoto3;

  /**
   * The container fields are typed LinearLayout or RelativeLayout rather than plain View. The
   * layout therefore has to keep those element types under these ids for bind to succeed.
   */
  @NonNull
  public final LinearLayout llCaptions;

  @NonNull
  public final LinearLayout llHhCodeBzNtl;

  @NonNull
  public final LinearLayout llHhCodeBzTt;

  @NonNull
  public final LinearLayout llMetaData;

  @NonNull
  public final LinearLayout llPhotos;

  @NonNull
  public final LinearLayout llPhotosAndCaptions;

  @NonNull
  public final RelativeLayout rlWomenPosition;

  @NonNull
  public final Spinner spDisability;

  @NonNull
  public final Spinner spFhh;

  @NonNull
  public final Spinner spHhCategory;

  @NonNull
  public final Spinner spPovertyLine;

  @NonNull
  public final Spinner spReligion;

  @NonNull
  public final Spinner spWomenPosition;

  @NonNull
  public final TextView tblHeadName;

  /**
   * Holds the TextInputLayout wrapper only. The EditText with id et_other_caste is looked up and
   * stored separately in etOtherCaste.
   */
  @NonNull
  public final TextInputLayout tilOtherCaste;

  @NonNull
  public final TextInputLayout tilOtherEthnicity;

  @NonNull
  public final TextView tvWomenPosition;

  /**
   * Only bind calls this constructor. Parameters are positional, and many share a type (the
   * EditTexts and the Spinners, for example), so reordering arguments at the call site or here
   * would still compile but store views in the wrong fields.
   */
  private ActivityMetaDataBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView actCaste, @NonNull AutoCompleteTextView actEthnicityFam,
      @NonNull AutoCompleteTextView actHhCode, @NonNull AutoCompleteTextView actHhCodeBzNtl,
      @NonNull AutoCompleteTextView actHhCodeBzTl, @NonNull AutoCompleteTextView actHhCodeNew,
      @NonNull Button btnMetaDataSave, @NonNull CheckBox cbNewHhStatus,
      @NonNull CheckBox cbNtlBufferZoneAreaStatus, @NonNull CheckBox cbNtlFsl,
      @NonNull CheckBox cbTlBufferZoneAreaStatus, @NonNull EditText etAccuracy,
      @NonNull EditText etCaption1, @NonNull EditText etCaption2, @NonNull EditText etCaption3,
      @NonNull EditText etCasteRemarks, @NonNull EditText etContactNo, @NonNull EditText etDate,
      @NonNull EditText etDisabilityName, @NonNull EditText etDisabilityRemarks,
      @NonNull EditText etElevation, @NonNull EditText etEthnicityRemarks,
      @NonNull EditText etFhhRemarks, @NonNull EditText etHhHeadName, @NonNull EditText etLatitude,
      @NonNull EditText etLongitude, @NonNull EditText etNomineeName,
      @NonNull EditText etOtherCaste, @NonNull EditText etOtherEthnicity,
      @NonNull EditText etPovertyRemarks, @NonNull EditText etReligionRemarks,
      @NonNull FloatingActionButton fabLocation, @NonNull ProgressBar gpsProgressBar,
      @NonNull ImageView ivPhoto1, @NonNull ImageView ivPhoto2, @NonNull ImageView ivPhoto3,
      @NonNull LinearLayout llCaptions, @NonNull LinearLayout llHhCodeBzNtl,
      @NonNull LinearLayout llHhCodeBzTt, @NonNull LinearLayout llMetaData,
      @NonNull LinearLayout llPhotos, @NonNull LinearLayout llPhotosAndCaptions,
      @NonNull RelativeLayout rlWomenPosition, @NonNull Spinner spDisability, @NonNull Spinner spFhh,
      @NonNull Spinner spHhCategory, @NonNull Spinner spPovertyLine, @NonNull Spinner spReligion,
      @NonNull Spinner spWomenPosition, @NonNull TextView tblHeadName,
      @NonNull TextInputLayout tilOtherCaste, @NonNull TextInputLayout tilOtherEthnicity,
      @NonNull TextView tvWomenPosition) {
    // Plain field assignment with no checks, since bind has already rejected null lookups before
    // calling here.
    this.rootView = rootView;
    this.actCaste = actCaste;
    this.actEthnicityFam = actEthnicityFam;
    this.actHhCode = actHhCode;
    this.actHhCodeBzNtl = actHhCodeBzNtl;
    this.actHhCodeBzTl = actHhCodeBzTl;
    this.actHhCodeNew = actHhCodeNew;
    this.btnMetaDataSave = btnMetaDataSave;
    this.cbNewHhStatus = cbNewHhStatus;
    this.cbNtlBufferZoneAreaStatus = cbNtlBufferZoneAreaStatus;
    this.cbNtlFsl = cbNtlFsl;
    this.cbTlBufferZoneAreaStatus = cbTlBufferZoneAreaStatus;
    this.etAccuracy = etAccuracy;
    this.etCaption1 = etCaption1;
    this.etCaption2 = etCaption2;
    this.etCaption3 = etCaption3;
    this.etCasteRemarks = etCasteRemarks;
    this.etContactNo = etContactNo;
    this.etDate = etDate;
    this.etDisabilityName = etDisabilityName;
    this.etDisabilityRemarks = etDisabilityRemarks;
    this.etElevation = etElevation;
    this.etEthnicityRemarks = etEthnicityRemarks;
    this.etFhhRemarks = etFhhRemarks;
    this.etHhHeadName = etHhHeadName;
    this.etLatitude = etLatitude;
    this.etLongitude = etLongitude;
    this.etNomineeName = etNomineeName;
    this.etOtherCaste = etOtherCaste;
    this.etOtherEthnicity = etOtherEthnicity;
    this.etPovertyRemarks = etPovertyRemarks;
    this.etReligionRemarks = etReligionRemarks;
    this.fabLocation = fabLocation;
    this.gpsProgressBar = gpsProgressBar;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhoto3 = ivPhoto3;
    this.llCaptions = llCaptions;
    this.llHhCodeBzNtl = llHhCodeBzNtl;
    this.llHhCodeBzTt = llHhCodeBzTt;
    this.llMetaData = llMetaData;
    this.llPhotos = llPhotos;
    this.llPhotosAndCaptions = llPhotosAndCaptions;
    this.rlWomenPosition = rlWomenPosition;
    this.spDisability = spDisability;
    this.spFhh = spFhh;
    this.spHhCategory = spHhCategory;
    this.spPovertyLine = spPovertyLine;
    this.spReligion = spReligion;
    this.spWomenPosition = spWomenPosition;
    this.tblHeadName = tblHeadName;
    this.tilOtherCaste = tilOtherCaste;
    this.tilOtherEthnicity = tilOtherEthnicity;
    this.tvWomenPosition = tvWomenPosition;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMetaDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMetaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller wants attachment. LayoutInflater.inflate with true returns
    // the parent rather than the inflated root, which would make bind cast the wrong view. With
    // false and a non-null parent, the inflater still uses the parent to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_meta_data, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the layout's own ScrollView for
      // the bind call below.
      parent.addView(root);
    }
    // Any missing id in the freshly inflated layout surfaces here as the NullPointerException
    // thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ActivityMetaDataBinding bind(@NonNull View rootView) {
    // The first view that cannot be found ends the lookup; its id is reported below.
    int id;
    // Labeled block. On success it returns from inside, so the statements after it run only after
    // a break, with id still holding the lookup that failed.
    missingId: {
      // id is reassigned before every lookup so that, at a break, it names exactly the view that
      // was not found.
      id = R.id.act_caste;
      // The generic return type is inferred from the local variable, so the implicit cast to
      // AutoCompleteTextView happens on assignment. A view of another type with this id throws
      // ClassCastException here instead of breaking out.
      AutoCompleteTextView actCaste = ViewBindings.findChildViewById(rootView, id);
      if (actCaste == null) {
        break missingId;
      }

      // Lookups run in a fixed order. For example, if both act_ethnicity_fam and et_date are
      // absent, the break happens at act_ethnicity_fam and only that id is reported. et_date is
      // never checked.
      id = R.id.act_ethnicity_fam;
      AutoCompleteTextView actEthnicityFam = ViewBindings.findChildViewById(rootView, id);
      if (actEthnicityFam == null) {
        break missingId;
      }

      id = R.id.act_hh_code;
      AutoCompleteTextView actHhCode = ViewBindings.findChildViewById(rootView, id);
      if (actHhCode == null) {
        break missingId;
      }

      id = R.id.act_hh_codeBzNtl;
      AutoCompleteTextView actHhCodeBzNtl = ViewBindings.findChildViewById(rootView, id);
      if (actHhCodeBzNtl == null) {
        break missingId;
      }

      id = R.id.act_hh_codeBzTl;
      AutoCompleteTextView actHhCodeBzTl = ViewBindings.findChildViewById(rootView, id);
      if (actHhCodeBzTl == null) {
        break missingId;
      }

      id = R.id.act_hh_codeNew;
      AutoCompleteTextView actHhCodeNew = ViewBindings.findChildViewById(rootView, id);
      if (actHhCodeNew == null) {
        break missingId;
      }

      // Same pattern for the save button: a null result leaves id equal to R.id.btn_meta_data_save
      // and jumps to the error path.
      id = R.id.btn_meta_data_save;
      Button btnMetaDataSave = ViewBindings.findChildViewById(rootView, id);
      if (btnMetaDataSave == null) {
        break missingId;
      }

      id = R.id.cb_new_hh_status;
      CheckBox cbNewHhStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbNewHhStatus == null) {
        break missingId;
      }

      id = R.id.cb_ntl_bufferZoneAreaStatus;
      CheckBox cbNtlBufferZoneAreaStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbNtlBufferZoneAreaStatus == null) {
        break missingId;
      }

      id = R.id.cb_ntl_fsl;
      CheckBox cbNtlFsl = ViewBindings.findChildViewById(rootView, id);
      if (cbNtlFsl == null) {
        break missingId;
      }

      id = R.id.cb_tl_bufferZoneAreaStatus;
      CheckBox cbTlBufferZoneAreaStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbTlBufferZoneAreaStatus == null) {
        break missingId;
      }

      // EditText lookups follow. Their XML ids mix naming styles (et_accuracy, etCaption1), and
      // each field must use the exact id from the layout.
      id = R.id.et_accuracy;
      EditText etAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (etAccuracy == null) {
        break missingId;
      }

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

      id = R.id.etCaption3;
      EditText etCaption3 = ViewBindings.findChildViewById(rootView, id);
      if (etCaption3 == null) {
        break missingId;
      }

      id = R.id.et_caste_remarks;
      EditText etCasteRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etCasteRemarks == null) {
        break missingId;
      }

      id = R.id.et_contactNo;
      EditText etContactNo = ViewBindings.findChildViewById(rootView, id);
      if (etContactNo == null) {
        break missingId;
      }

      id = R.id.et_date;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_disability_name;
      EditText etDisabilityName = ViewBindings.findChildViewById(rootView, id);
      if (etDisabilityName == null) {
        break missingId;
      }

      id = R.id.et_disability_remarks;
      EditText etDisabilityRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etDisabilityRemarks == null) {
        break missingId;
      }

      id = R.id.et_elevation;
      EditText etElevation = ViewBindings.findChildViewById(rootView, id);
      if (etElevation == null) {
        break missingId;
      }

      id = R.id.et_ethnicity_remarks;
      EditText etEthnicityRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etEthnicityRemarks == null) {
        break missingId;
      }

      id = R.id.et_fhh_remarks;
      EditText etFhhRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etFhhRemarks == null) {
        break missingId;
      }

      id = R.id.et_hh_head_name;
      EditText etHhHeadName = ViewBindings.findChildViewById(rootView, id);
      if (etHhHeadName == null) {
        break missingId;
      }

      id = R.id.et_latitude;
      EditText etLatitude = ViewBindings.findChildViewById(rootView, id);
      if (etLatitude == null) {
        break missingId;
      }

      id = R.id.et_longitude;
      EditText etLongitude = ViewBindings.findChildViewById(rootView, id);
      if (etLongitude == null) {
        break missingId;
      }

      id = R.id.et_nominee_name;
      EditText etNomineeName = ViewBindings.findChildViewById(rootView, id);
      if (etNomineeName == null) {
        break missingId;
      }

      id = R.id.et_other_caste;
      EditText etOtherCaste = ViewBindings.findChildViewById(rootView, id);
      if (etOtherCaste == null) {
        break missingId;
      }

      id = R.id.et_other_ethnicity;
      EditText etOtherEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (etOtherEthnicity == null) {
        break missingId;
      }

      id = R.id.et_poverty_remarks;
      EditText etPovertyRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etPovertyRemarks == null) {
        break missingId;
      }

      id = R.id.et_religion_remarks;
      EditText etReligionRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etReligionRemarks == null) {
        break missingId;
      }

      // Lookup of a Material FloatingActionButton. A plain Button or ImageButton under this id
      // would fail the implicit cast.
      id = R.id.fab_location;
      FloatingActionButton fabLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabLocation == null) {
        break missingId;
      }

      id = R.id.gps_progress_bar;
      ProgressBar gpsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (gpsProgressBar == null) {
        break missingId;
      }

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

      id = R.id.ivPhoto3;
      ImageView ivPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto3 == null) {
        break missingId;
      }

      // Container lookups use the same null check, so a layout that drops or renames a wrapper
      // fails bind even if its children are present.
      id = R.id.llCaptions;
      LinearLayout llCaptions = ViewBindings.findChildViewById(rootView, id);
      if (llCaptions == null) {
        break missingId;
      }

      id = R.id.ll_hhCode_bzNtl;
      LinearLayout llHhCodeBzNtl = ViewBindings.findChildViewById(rootView, id);
      if (llHhCodeBzNtl == null) {
        break missingId;
      }

      id = R.id.ll_hhCode_bzTt;
      LinearLayout llHhCodeBzTt = ViewBindings.findChildViewById(rootView, id);
      if (llHhCodeBzTt == null) {
        break missingId;
      }

      id = R.id.ll_meta_data;
      LinearLayout llMetaData = ViewBindings.findChildViewById(rootView, id);
      if (llMetaData == null) {
        break missingId;
      }

      id = R.id.llPhotos;
      LinearLayout llPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.llPhotosAndCaptions;
      LinearLayout llPhotosAndCaptions = ViewBindings.findChildViewById(rootView, id);
      if (llPhotosAndCaptions == null) {
        break missingId;
      }

      // The layout must declare rl_womenPosition as a RelativeLayout, or a subclass of it, for the
      // assignment to succeed.
      id = R.id.rl_womenPosition;
      RelativeLayout rlWomenPosition = ViewBindings.findChildViewById(rootView, id);
      if (rlWomenPosition == null) {
        break missingId;
      }

      // Only the Spinner views themselves are looked up and null-checked here.
      id = R.id.sp_disability;
      Spinner spDisability = ViewBindings.findChildViewById(rootView, id);
      if (spDisability == null) {
        break missingId;
      }

      id = R.id.sp_fhh;
      Spinner spFhh = ViewBindings.findChildViewById(rootView, id);
      if (spFhh == null) {
        break missingId;
      }

      id = R.id.sp_hh_category;
      Spinner spHhCategory = ViewBindings.findChildViewById(rootView, id);
      if (spHhCategory == null) {
        break missingId;
      }

      id = R.id.sp_poverty_line;
      Spinner spPovertyLine = ViewBindings.findChildViewById(rootView, id);
      if (spPovertyLine == null) {
        break missingId;
      }

      id = R.id.sp_religion;
      Spinner spReligion = ViewBindings.findChildViewById(rootView, id);
      if (spReligion == null) {
        break missingId;
      }

      id = R.id.sp_womenPosition;
      Spinner spWomenPosition = ViewBindings.findChildViewById(rootView, id);
      if (spWomenPosition == null) {
        break missingId;
      }

      id = R.id.tbl_head_name;
      TextView tblHeadName = ViewBindings.findChildViewById(rootView, id);
      if (tblHeadName == null) {
        break missingId;
      }

      // Looked up directly from rootView, independent of et_other_caste above, so both ids must be
      // present in the layout.
      id = R.id.til_other_caste;
      TextInputLayout tilOtherCaste = ViewBindings.findChildViewById(rootView, id);
      if (tilOtherCaste == null) {
        break missingId;
      }

      id = R.id.til_other_ethnicity;
      TextInputLayout tilOtherEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (tilOtherEthnicity == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means every earlier check found a view.
      id = R.id.tv_women_position;
      TextView tvWomenPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvWomenPosition == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all lookups succeed. A root of the wrong type
      // that also lacks an id therefore reports the missing id, not the type mismatch. Argument
      // order must match the constructor's parameter order exactly.
      return new ActivityMetaDataBinding((ScrollView) rootView, actCaste, actEthnicityFam,
          actHhCode, actHhCodeBzNtl, actHhCodeBzTl, actHhCodeNew, btnMetaDataSave, cbNewHhStatus,
          cbNtlBufferZoneAreaStatus, cbNtlFsl, cbTlBufferZoneAreaStatus, etAccuracy, etCaption1,
          etCaption2, etCaption3, etCasteRemarks, etContactNo, etDate, etDisabilityName,
          etDisabilityRemarks, etElevation, etEthnicityRemarks, etFhhRemarks, etHhHeadName,
          etLatitude, etLongitude, etNomineeName, etOtherCaste, etOtherEthnicity, etPovertyRemarks,
          etReligionRemarks, fabLocation, gpsProgressBar, ivPhoto1, ivPhoto2, ivPhoto3, llCaptions,
          llHhCodeBzNtl, llHhCodeBzTt, llMetaData, llPhotos, llPhotosAndCaptions, rlWomenPosition,
          spDisability, spFhh, spHhCategory, spPovertyLine, spReligion, spWomenPosition, tblHeadName,
          tilOtherCaste, tilOtherEthnicity, tvWomenPosition);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the error
    // message shows a readable name such as the entry et_date rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the failure. Callers that want to tolerate a missing view
    // must catch it, because bind never returns a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
