/*
 * Checks form widgets and returns true when the input is acceptable and false otherwise. Each text
 * check trims characters at or below a space from both ends and clears the field's old error
 * before testing, so a passing call also removes a stale error. On failure a check marks the
 * widget with an error, and some also move focus or show a Snackbar. isName and isValid call
 * hasText(EditText) for the empty case.
 */
package np.com.softwel.esmsp.activities

import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import java.util.regex.Pattern
import np.com.softwel.esmsp.MultiSpinner

object Validation {
    private const val NAME_MSG = "Alphabets Only"
    private const val NAME_REGEX = "^[a-zA-Z ]+$"
    private const val REQUIRED_MSG = "आवश्यक"
    /**
     * Fails when the trimmed selected text equals item_name; the empty error still marks the
     * selected view, and focus moves to the spinner.
     */
    fun checkValidSelectedItem(spinner: Spinner, item_name: String): Boolean {
        if ((spinner.selectedItem.toString().trim { it <= ' ' }) == item_name) {
            (spinner.selectedView as TextView).error = ""
            spinner.parent.requestChildFocus(spinner, spinner)
            spinner.requestFocus()
            return false
        }
        return true
    }

    /**
     * RadioGroup reports -1 when no button is checked.
     */
    fun getCheckedRadioButtonId(radiogrp: RadioGroup): Boolean {
        return radiogrp.checkedRadioButtonId != -1
    }

    /**
     * Passes only when the selection differs from position: asking with 0 while item 0 is selected
     * gives false.
     */
    fun getSelectedItemPosition(spinner: Spinner, position: Int): Boolean {
        return spinner.selectedItemPosition != position
    }

    /**
     * messsage is dereferenced with !! for the Snackbar, so it must be non-null whenever the text
     * can be empty.
     */
    fun hasAutoText(autoCompleteTextView: AutoCompleteTextView, messsage: String?): Boolean {
        val editText = autoCompleteTextView.text.toString().trim { it <= ' ' }
        autoCompleteTextView.error = null
        // length 0 means there is no text
        if (editText.isEmpty()) {
            autoCompleteTextView.error = messsage
            autoCompleteTextView.requestFocus()
            autoCompleteTextView.parent.requestChildFocus(
                autoCompleteTextView, autoCompleteTextView
            )
            Snackbar.make(autoCompleteTextView, messsage!!, Snackbar.LENGTH_LONG).show()
            return false
        }
        return true
    }

    fun hasText(editText: EditText): Boolean {
        val text = editText.text.toString().trim { it <= ' ' }
        editText.error = null
        // length 0 means there is no text
        if (text.isEmpty()) {
            editText.error = REQUIRED_MSG
            editText.requestFocus()
            return false
        }
        return true
    }

    /**
     * Length is counted after trimming: with length 10, " 98012 " becomes 5 characters and fails.
     */
    fun hasTextLength(editText: EditText, message: String?, length: Int): Boolean {
        val text = editText.text.toString().trim { it <= ' ' }
        editText.error = null
        if (text.length != length) {
            editText.error = message
            return false
        }
        return true
    }

    fun hasTextRoadCode(editText: EditText): Boolean {
        val text = editText.text.toString().trim { it <= ' ' }
        editText.error = null
        // a road code must be exactly 7 characters long
        if (text.isNotEmpty() && text.length >= 7 && text.length <= 7) {
            return true
        } else {
            // Empty input and input of the wrong length both get REQUIRED_MSG.
            editText.error = REQUIRED_MSG
            return false
        }
    }

    fun hasTextZero(editText: EditText): Boolean {
        val text = editText.text.toString().trim { it <= ' ' }
        editText.error = null
        // length 0 means there is no text
        return if (text.isNotEmpty() && text.toDouble() == 0.0) {
            false
        } else true
    }

    /**
     * For example, "5" passes, while "2.5", "abc" and "" all fail.
     */
    fun hasZeroValue(editText: EditText, message: String?): Boolean {
        val text = editText.text.toString().trim { it <= ' ' }
        editText.error = null
        // Empty or non-integer text is treated like zero and returns false.
        if ((text.toIntOrNull() ?: 0) == 0) {
            editText.error = message
            return false
        }
        return true
    }

    /**
     * An unchecked box gets REQUIRED_MSG and a checked one has its error cleared.
     */
    fun isChecked(checkbox: CheckBox): Boolean {
        if (checkbox.isChecked) checkbox.error = null
        if (!checkbox.isChecked) {
            checkbox.error = REQUIRED_MSG
            return false
        }
        return true
    }

    fun isName(editText: EditText, required: Boolean): Boolean {
        return isValid(editText, NAME_REGEX, NAME_MSG, required)
    }

    /**
     * When required is false this returns true without testing the pattern. Pattern.matches must
     * match the whole string, so NAME_REGEX rejects "Ram2". Empty required text shows hasText's
     * REQUIRED_MSG, not errMsg.
     */
    fun isValid(editText: EditText, regex: String?, errMsg: String?, required: Boolean): Boolean {
        val text = editText.text.toString().trim { it <= ' ' }
        editText.error = null

        // text required and editText is blank, so return false
        return if (required && !hasText(editText)) false else if (required && !Pattern.matches(regex, text)) {
            editText.error = errMsg
            false
        } else true
    }

    /**
     * Fails when selectedItemsAsString is blank after trimming, and shows message in a Snackbar.
     */
    fun validateMultispiner(msp: MultiSpinner, message: String?): Boolean {
        if(msp.selectedItemsAsString.trim { it <=' ' } ==""){
            (msp.selectedView as TextView).error = ""
            msp.requestFocus()
            Snackbar.make(msp, message!!, Snackbar.LENGTH_LONG).show()
            return false
        }else
            return true
    }

    /**
     * Same test as the two-argument overload, with message also shown in a Snackbar.
     */
    fun checkValidSelectedItem(
        spinner: Spinner,
        item_name: String,
        message: String
    ): Boolean {
        if ((spinner.selectedItem.toString().trim { it <= ' ' }) == item_name) {
            (spinner.selectedView as TextView).error = ""
            spinner.parent.requestChildFocus(spinner, spinner)
            spinner.requestFocus()
            Snackbar.make(spinner, message, Snackbar.LENGTH_LONG).show()
            return false
        }
        return true
    }

    /**
     * Unlike hasText(EditText), this uses the caller's message for both the field error and the
     * Snackbar, and asks the parent to bring the field into view.
     */
    fun hasText(editText: EditText, messsage: String?): Boolean {
        val text = editText.text.toString().trim { it <= ' ' }
        editText.error = null
        // length 0 means there is no text
        if (text.isEmpty()) {
            editText.error = messsage
            editText.requestFocus()
            editText.parent.requestChildFocus(editText, editText)
            Snackbar.make(editText, messsage!!, Snackbar.LENGTH_LONG).show()
            return false
        }
        return true
    }
}
