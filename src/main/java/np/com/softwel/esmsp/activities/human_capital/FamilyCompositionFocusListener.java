/*
 * Forwards focus changes to one of five static FamilyCompositionActivity handlers, selected by the
 * action code fixed at construction. The activity, the view and the gained-or-lost flag are passed
 * through unchanged.
 */
package np.com.softwel.esmsp.activities.human_capital;

import android.view.View;

public final class FamilyCompositionFocusListener implements View.OnFocusChangeListener {
    public final FamilyCompositionActivity activity;
    public final int action; // 0: ethnicity, 1: caste, 2: interestedTraining1, 3: interestedTraining2, 4: interestedTraining3

    public FamilyCompositionFocusListener(FamilyCompositionActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Codes 0 to 3 map one to one onto the ethnicity, caste and first two training handlers; 4
        // and any value outside 0 to 3 reach the third training handler.
        switch (action) {
            case 0:
                FamilyCompositionActivity.onEthnicityFocusChange(activity, v, hasFocus);
                break;
            case 1:
                FamilyCompositionActivity.onCasteFocusChange(activity, v, hasFocus);
                break;
            case 2:
                FamilyCompositionActivity.onInterestedTraining1FocusChange(activity, v, hasFocus);
                break;
            case 3:
                FamilyCompositionActivity.onInterestedTraining2FocusChange(activity, v, hasFocus);
                break;
            default:
                FamilyCompositionActivity.onInterestedTraining3FocusChange(activity, v, hasFocus);
                break;
        }
    }
}
