/*
 * Holds one household member's answers as a plain mutable class with no behaviour. Every property
 * is a var with a default value, so an instance can be created empty and then filled field by
 * field. Unset answers read as empty text rather than null.
 */
package np.com.softwel.esmsp.models

class FamilyCompositionModel {
    /**
     * This is the only numeric property and it starts at 0 until a value is assigned.
     */
    var fc_id = 0
    var uuid: String = ""
    var mem_name: String = ""
    var surname: String = ""
    var relation_with_hh: String = ""
    var member_in_out_status: String = ""
    var member_in_out: String = ""
    var member_position: String = ""
    var sex: String = ""
    /**
     * Age is stored as text like every other answer, so any arithmetic or range check needs a
     * parse, and that parse fails on the empty default.
     */
    var age: String = ""
    var education: String = ""
    var other_education: String = ""
    var education_status: String = ""
    var profession: String = ""
    var other_profession: String = ""
    var business_specified: String = ""
    var vocational_training_received: String = ""
    var diseases_last_year: String = ""
    var diseases_name: String = ""
    var disability: String = ""
    var disability_name: String = ""
    var qualification: String = ""
    /**
     * Three separate slots instead of a list, so at most three interests can be held.
     */
    var interested_training_1: String = ""
    var interested_training_2: String = ""
    var interested_training_3: String = ""
    var employer_name: String = ""
    var working_hours_arrangement: String = ""
    /**
     * Income is also text, so sums or comparisons need a numeric parse first.
     */
    var monthly_income: String = ""
    var type_of_work: String = ""
    var training_received: String = ""
    var training_needed: String = ""
    var training_requested: String = ""
    var religion: String = ""
    var migration: String = ""
    var ethnicity:String=""
    var caste:String=""
    var languages_spoken:String=""
    var residency_status:String=""


    var inHome:String=""
    var location:String=""
    var purpose:String=""
    var otherPurpose:String=""
    var abroadCountryName:String=""
    var sub_uuid:String=""
    var occupation_type:String=""
    var occupation_time:String=""
    var additional:String =""

    /**
     * The type of these four properties is inferred as String from their empty-string
     * initialisers.
     */
    var num_of_month=""
    var training_received_name=""
    var increased_income=""

    var training_needed_name=""

}
