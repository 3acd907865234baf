/*
 * Mutable holder for one record's coordinates, household details, four status flags and up to
 * three captioned photos. Every property has a default, so an instance can be built empty and
 * filled one property at a time.
 */
package np.com.softwel.esmsp.models

class MetaDataModel {
    var md_id: Int = 0
    var longitude: Double = 0.0
    var latitude: Double = 0.0
    var elevation: Double = 0.0
    var uuid: String = ""
    var username: String = ""
    var db_name: String = ""
    var hh_head_name: String = ""
    var nominee_name: String = ""
    var contact_no: String = ""
    var date: String = ""
    var ethnicity: String = ""
    var disability: String = ""
    var poverty_line: String = ""
    var fhh: String = ""
    var fhh_WomenPosition: String = ""
    var place: String = ""
    var hh_code: String = ""
    var newHh_code:String=""
    var hh_codebz_tl:String=""
    var hh_codebz_ntl:String=""
    var ethnicity_remarks:String=""
    var religion:String=""
    var religion_remarks:String=""
    var caste:String=""
    var caste_remarks:String=""
    var fhh_remarks:String=""
    var disability_remarks:String=""
    var disability_name:String=""
    var poverty_remarks:String=""
    /**
     * These four status strings start as "0" rather than empty, unlike the other text properties.
     */
    var new_hh_status:String="0"
    var tl_bza_status:String="0"
    var ntl_bza_status:String="0"
    var ntl_fsl_status:String="0"
    var hh_category:String=""
    var other_ethnicity:String=""
    var other_caste:String=""
    var caption1:String=""
    var caption2:String=""
    var caption3:String=""
    /**
     * The photos are nullable byte arrays, so null marks an unset image rather than an empty
     * array.
     */
    var photo1: ByteArray? = null
    var photo2: ByteArray? = null
    var photo3: ByteArray? = null
}
