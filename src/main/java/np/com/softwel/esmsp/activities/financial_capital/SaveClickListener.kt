/*
 * Routes a click on a save button to one of four activities' save handlers, each called on the
 * activity class rather than on an instance. Each constructor records a kind code and stores the
 * dialog's views in fields typed by their common supertypes. onClick switches on that code, casts
 * the activity and the narrowed views back to the types that constructor demanded, and forwards
 * them with the clicked view. Every field is a val, so the target handler and the views it
 * receives stay fixed for the listener's lifetime.
 */
package np.com.softwel.esmsp.activities.financial_capital

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref
import np.com.softwel.esmsp.MultiSpinner
import np.com.softwel.esmsp.activities.CommonActivity
import np.com.softwel.esmsp.activities.resources_services.ResourceActivity
import np.com.softwel.esmsp.activities.social_capital.MemberCommunityAssociationActivity
import np.com.softwel.esmsp.activities.social_capital.MemberProfessionalAssociationsActivity

class SaveClickListener: View.OnClickListener {
    // Which constructor built this listener: 0 non-land based, 1 resource, 2 community association, 3 professional association
    val kind : Int
    /**
     * Typed as CommonActivity so that four different activity classes fit one field. onClick
     * recovers the concrete class with a cast chosen by kind.
     */
    val activity : CommonActivity
    val spinner : Spinner
    val inputText : EditText
    /**
     * Kinds 1 to 3 pass the same holder object to the handler, so a value the handler stores in
     * its element is visible to whoever built this listener. Kind 0 passes the element as it
     * stands at click time.
     */
    val resultRef : Ref.ObjectRef<String>
    val secondSpinner : Spinner
    val firstText : EditText
    val secondText : EditText
    /**
     * Holds an EditText for kind 0, a Spinner for kinds 1 and 2, and a MultiSpinner for kind 3.
     * View is the supertype shared by all three.
     */
    val optionView : View
    /**
     * Holds an AutoCompleteTextView for kinds 1 to 3 but a plain EditText for kind 0, so only
     * kinds 1 to 3 cast it before forwarding.
     */
    val autoCompleteText : EditText
    /**
     * position and type are never read here. They are handed unchanged to whichever handler kind
     * selects.
     */
    val position : Int
    val type : Int
    val dialog : AlertDialog
    val thirdText : EditText

    /**
     * The class has no primary constructor, so every constructor must assign all fourteen vals
     * itself; leaving one out fails to compile. Each constructor's parameter order matches the
     * argument order of its handler call in onClick, and the four orders differ.
     */
    constructor(activity: NonLandBasedActivity, spinner: Spinner, inputText: EditText, resultRef: Ref.ObjectRef<String>,
                secondSpinner: Spinner, firstText: EditText, secondText: EditText, thirdText: EditText,
                optionView: EditText, autoCompleteText: EditText, position: Int, type: Int, dialog: AlertDialog){
        this.kind = 0
        this.activity = activity
        this.spinner = spinner
        this.inputText = inputText
        this.resultRef = resultRef
        this.secondSpinner = secondSpinner
        this.firstText = firstText
        this.thirdText = thirdText
        this.secondText = secondText
        this.optionView = optionView
        this.autoCompleteText = autoCompleteText
        this.position = position
        this.type = type
        this.dialog  = dialog
    }

    /**
     * Unlike kind 0, this constructor takes optionView before the three text fields and requires
     * an AutoCompleteTextView. onClick relies on both of these to cast safely.
     */
    constructor(activity: ResourceActivity, spinner: Spinner, inputText: EditText, resultRef: Ref.ObjectRef<String>,
                secondSpinner: Spinner, optionView: Spinner, firstText: EditText, secondText: EditText, thirdText: EditText,
                autoCompleteText: AutoCompleteTextView, position: Int, type: Int, dialog: AlertDialog){
        this.kind = 1
        this.activity = activity
        this.spinner = spinner
        this.inputText = inputText
        this.resultRef = resultRef
        this.secondSpinner = secondSpinner
        this.optionView = optionView
        this.firstText = firstText
        this.thirdText = thirdText
        this.secondText = secondText
        this.autoCompleteText = autoCompleteText
        this.position = position
        this.type = type
        this.dialog  = dialog
    }

    /**
     * Here inputText and resultRef come before spinner. A caller switching from the first two
     * constructors must reorder its arguments, or the views land in the wrong fields.
     */
    constructor(activity: MemberCommunityAssociationActivity, inputText: EditText, resultRef: Ref.ObjectRef<String>,
                spinner: Spinner, secondSpinner: Spinner, firstText: EditText, secondText: EditText,
                thirdText: EditText, optionView: Spinner, autoCompleteText: AutoCompleteTextView, position: Int, type: Int, dialog: AlertDialog){
        this.kind = 2
        this.activity = activity
        this.inputText = inputText
        this.resultRef = resultRef
        this.spinner = spinner
        this.secondSpinner = secondSpinner
        this.firstText = firstText
        this.secondText = secondText
        this.thirdText = thirdText
        this.optionView = optionView
        this.autoCompleteText = autoCompleteText
        this.position = position
        this.type = type
        this.dialog  = dialog
    }

    /**
     * optionView is the fifth parameter and secondSpinner the ninth, the reverse of the community
     * constructor. This mirrors the argument order saveDialog takes.
     */
    constructor(activity: MemberProfessionalAssociationsActivity, inputText: EditText, resultRef: Ref.ObjectRef<String>,
                spinner: Spinner, optionView: MultiSpinner, firstText: EditText, secondText: EditText,
                thirdText: EditText, secondSpinner: Spinner, autoCompleteText: AutoCompleteTextView, position: Int, type: Int, dialog: AlertDialog){
        this.kind = 3
        this.activity = activity
        this.inputText = inputText
        this.resultRef = resultRef
        this.spinner = spinner
        this.optionView = optionView
        this.firstText = firstText
        this.secondText = secondText
        this.thirdText = thirdText
        this.secondSpinner = secondSpinner
        this.autoCompleteText = autoCompleteText
        this.position = position
        this.type = type
        this.dialog  = dialog
    }
    /**
     * The casts below cannot fail because kind is a val set only by the constructor that also
     * fixed the field types. The possibly null view is forwarded unchanged, except to saveDialog,
     * which takes a non-null View.
     */
    override fun onClick(view: View?) {
        // For example, a listener built with a MemberCommunityAssociationActivity has kind 2, so a
        // click takes branch 2 and casts optionView back to Spinner. Only the four constructors
        // set kind, to 0 to 3, so the else branch is reached only by kind 3.
        when (kind) {
            0 -> {
                // Only this handler receives the string currently in resultRef rather than the
                // holder. Anything it produces therefore cannot come back through resultRef.
                NonLandBasedActivity.onSaveDialogClick(
                    (activity as NonLandBasedActivity),
                    spinner,
                    inputText,
                    resultRef.element,
                    secondSpinner,
                    firstText,
                    secondText,
                    thirdText,
                    optionView as EditText,
                    autoCompleteText,
                    position,
                    type,
                    dialog,
                    view
                )
            }
            // The AutoCompleteTextView cast is needed because the field is declared as EditText,
            // even though this constructor accepted only an AutoCompleteTextView.
            1 -> {
                ResourceActivity.onSaveResourceClicked(
                    (activity as ResourceActivity),
                    spinner,
                    inputText,
                    resultRef,
                    secondSpinner,
                    optionView as Spinner,
                    firstText,
                    secondText,
                    thirdText,
                    autoCompleteText as AutoCompleteTextView,
                    position,
                    type,
                    dialog,
                    view
                )
            }
            2 -> {
                MemberCommunityAssociationActivity.onSaveClick(
                    (activity as MemberCommunityAssociationActivity),
                    inputText,
                    resultRef,
                    spinner,
                    secondSpinner,
                    firstText,
                    secondText,
                    thirdText,
                    optionView as Spinner,
                    autoCompleteText as AutoCompleteTextView,
                    position,
                    type,
                    dialog,
                    view
                )
            }
            else -> {
                // The MultiSpinner cast succeeds because the kind 3 constructor accepted
                // optionView only as a MultiSpinner.
                MemberProfessionalAssociationsActivity.saveDialog(
                    (activity as MemberProfessionalAssociationsActivity),
                    inputText,
                    resultRef,
                    spinner,
                    optionView as MultiSpinner,
                    firstText,
                    secondText,
                    thirdText,
                    secondSpinner,
                    autoCompleteText as AutoCompleteTextView,
                    position,
                    type,
                    dialog,
                    view!!
                )
            }
        }
    }
}
