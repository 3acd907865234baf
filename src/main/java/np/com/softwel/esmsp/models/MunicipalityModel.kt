/*
 * Holds one municipality's name and codes; every code is a string.
 */
package np.com.softwel.esmsp.models

class MunicipalityModel {
    var id:Int=0
    var mun_name:String=""
    var mun_code:String=""
    var province_code:String=""
    var district_code:String=""
}
