/*
 * Plain mutable holder that pairs a district's code and name with a province code.
 */
package np.com.softwel.esmsp.models

class DistrictsModel {

    var id: Int = 0
    var district_code: String = ""
    var district_name: String = ""
    var province_code: String = ""

}
