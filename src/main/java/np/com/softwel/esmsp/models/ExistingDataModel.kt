package np.com.softwel.esmsp.models

class ExistingDataModel {
    var e_id: Int = 0
    /**
     * These two are non-null, unlike the rest, so callers cannot assign null to them.
     */
    var lbz_id: String = ""
    var hhCode: String = ""
    /**
     * Mutable holder for one existing household record. The id defaults to zero and every text
     * field defaults to empty.
     */
    var lbz_hh_code: String? = ""
    var nameLandOwnerHh: String? = ""
    var ethnicity: String? = ""
    var religion: String? = ""
    var caste: String? = ""
    var femaleHh: String? = ""
    var disableHh: String? = ""
    var poorHh: String? = ""
    var grievanceNumber: String? = ""
    var grievanceStatus: String? = ""
    var totalFamilyMember: String? = ""
    var landAmountAcquiredByThl: String? = ""
    var landAmountOtherAgriculturalLand: String? = ""
    var compensationTypesList: String? = ""
    var parcel_no: String? = ""
    var sheet_no: String? = ""
}
