/*
 * Checks the new household code field after every edit. A toast echoes the edited text, an empty
 * code resets the metadata, and the field's error is set or cleared by the activity's
 * validateHHcode result.
 */
package np.com.softwel.esmsp.activities

import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast

class MetaDataActivityHhCodeValidator(private val metaDataActivity: MetaDataActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        Toast.makeText(metaDataActivity.applicationContext, editable.toString(), Toast.LENGTH_SHORT)
            .show()
        val tempHhcode = metaDataActivity.binding.actHhCodeNew.text.toString()

        // An empty code resets the metadata without returning, so the validation below still runs
        // on the empty string.
        if (tempHhcode == "")
            metaDataActivity.resetMetaData()

        if (!metaDataActivity.validateHHcode(tempHhcode)) {
            metaDataActivity.binding.actHhCodeNew.error =
                "Letters must be All CAPS and characters like !~@#\$%^&*()_+=:;\'|\\ >.,<\"'\\/ are not valid"

        } else
            metaDataActivity.binding.actHhCodeNew.error =
                null
    }


}
