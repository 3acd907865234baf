/*
 * Forwards focus changes to a static handler in one of four activities across two packages. Each
 * handler receives the AutoCompleteTextView captured at construction, the view that changed focus
 * and the focus flag. No activity instance is held, so the handlers get only the text view and the
 * event data.
 */
package np.com.softwel.esmsp.activities.resources_services;

import android.view.View;
import android.widget.AutoCompleteTextView;

import np.com.softwel.esmsp.activities.social_capital.MemberCommunityAssociationActivity;
import np.com.softwel.esmsp.activities.social_capital.MemberProfessionalAssociationsActivity;

public final class AutoCompleteFocusListener implements View.OnFocusChangeListener {
    public final AutoCompleteTextView view;
    public final int action; // 0: resource members, 1: services, 2: community association, 3: professional associations

    public AutoCompleteFocusListener(AutoCompleteTextView view, int action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Codes 0 to 2 pick the resource members, services and community association handlers; 3
        // and any other value reach the professional associations handler.
        switch (action) {
            case 0:
                ResourceActivity.onMembersFocusChanged(view, v, hasFocus);
                break;
            case 1:
                ServicesActivity.showDropDownOnFocus(view, v, hasFocus);
                break;
            case 2:
                MemberCommunityAssociationActivity.onMembersFocusChanged(view, v, hasFocus);
                break;
            default:
                MemberProfessionalAssociationsActivity.showDropDownOnFocus(view, v, hasFocus);
                break;
        }
    }
}
