/*
 * Routes a view click to one of twenty-five static handlers, each of which takes the stored target
 * cast to its expected class and the clicked view. Type and target are fixed at construction and
 * never checked against each other, so the caller must pair them; a wrong target class fails only
 * when the click arrives. Case 0 works on a dialog, case 1 on ResidencyActivity, and the rest on
 * activities of the financial_capital, grm, human_capital, resources_services and social_capital
 * packages.
 */
package np.com.softwel.esmsp.activities;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import np.com.softwel.esmsp.activities.financial_capital.AgricultureActivity;
import np.com.softwel.esmsp.activities.financial_capital.ApicultureActivity;
import np.com.softwel.esmsp.activities.financial_capital.CreditActivity;
import np.com.softwel.esmsp.activities.financial_capital.DebtActivity;
import np.com.softwel.esmsp.activities.financial_capital.ExpenditureActivity;
import np.com.softwel.esmsp.activities.financial_capital.FinancialCapitalActivity;
import np.com.softwel.esmsp.activities.financial_capital.FishingActivity;
import np.com.softwel.esmsp.activities.financial_capital.HuntingActivity;
import np.com.softwel.esmsp.activities.financial_capital.LandBasedActivity;
import np.com.softwel.esmsp.activities.financial_capital.LbOtherActivity;
import np.com.softwel.esmsp.activities.financial_capital.NonLandBasedActivity;
import np.com.softwel.esmsp.activities.financial_capital.SavingActivity;
import np.com.softwel.esmsp.activities.grm.GRMActivity;
import np.com.softwel.esmsp.activities.human_capital.FamilyCompositionActivity;
import np.com.softwel.esmsp.activities.human_capital.HumanCapitalActivity;
import np.com.softwel.esmsp.activities.human_capital.MemberListActivity;
import np.com.softwel.esmsp.activities.human_capital.VocationalTrainingActivity;
import np.com.softwel.esmsp.activities.resources_services.ResourceActivity;
import np.com.softwel.esmsp.activities.resources_services.ServicesActivity;
import np.com.softwel.esmsp.activities.social_capital.MemberCommunityAssociationActivity;
import np.com.softwel.esmsp.activities.social_capital.MemberProfessionalAssociationsActivity;
import np.com.softwel.esmsp.activities.social_capital.SafetyNetProgramAccessActivity;
import np.com.softwel.esmsp.activities.social_capital.SocialCapitalActivity;

/**
 * Click listener bound to an activity or dialog, forwarding to the handler selected by {@code type}.
 */
public final class ActivityClickDispatcher implements View.OnClickListener {
    /**
     * Selects the handler: 0 to 23 each have their own case, and every other value, negatives
     * included, goes to SocialCapitalActivity.
     */
    public final int type;
    /**
     * Held as Object so that one class can serve every screen; each case downcasts it.
     */
    public final Object target;

    public ActivityClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case returns right after its call; without that return, control would fall into the
        // next case and cast the same target to another class.
        switch (this.type) {
            // This target must be the AppCompat AlertDialog from androidx, not the
            // android.app.AlertDialog that SwitchDialogClickListener uses, or the cast throws
            // ClassCastException.
            case 0:
                MainActivity.onEditHhCodeCancelClicked((AlertDialog) this.target, view);
                return;
            case 1:
                ResidencyActivity.onSaveClick((ResidencyActivity) this.target, view);
                return;
            // Cases 2 to 13 call financial_capital handlers, one type number per activity.
            case 2:
                AgricultureActivity.onFabClick((AgricultureActivity) this.target, view);
                return;
            case 3:
                ApicultureActivity.onAddClick((ApicultureActivity) this.target, view);
                return;
            case 4:
                CreditActivity.openAddDialog((CreditActivity) this.target, view);
                return;
            case 5:
                DebtActivity.onAddDebtClick((DebtActivity) this.target, view);
                return;
            case 6:
                ExpenditureActivity.onAddClicked((ExpenditureActivity) this.target, view);
                return;
            case 7:
                FinancialCapitalActivity.onSaveClicked((FinancialCapitalActivity) this.target, view);
                return;
            // For example, new ActivityClickDispatcher(8, fishingActivity) calls
            // FishingActivity.onAddFishingClick(fishingActivity, view).
            case 8:
                FishingActivity.onAddFishingClick((FishingActivity) this.target, view);
                return;
            case 9:
                HuntingActivity.onAddClick((HuntingActivity) this.target, view);
                return;
            case 10:
                LandBasedActivity.onViewClick((LandBasedActivity) this.target, view);
                return;
            case 11:
                LbOtherActivity.onAddClicked((LbOtherActivity) this.target, view);
                return;
            case 12:
                NonLandBasedActivity.onAddClick((NonLandBasedActivity) this.target, view);
                return;
            case 13:
                SavingActivity.addNewSavingClick((SavingActivity) this.target, view);
                return;
            // Type 14 is the only handler from the grm package.
            case 14:
                GRMActivity.handleSaveClick((GRMActivity) this.target, view);
                return;
            // Cases 15 to 18 call handlers in the human_capital package.
            case 15:
                FamilyCompositionActivity.onSaveClick((FamilyCompositionActivity) this.target, view);
                return;
            case 16:
                HumanCapitalActivity.onSaveClick((HumanCapitalActivity) this.target, view);
                return;
            case 17:
                MemberListActivity.onAddMembersClick((MemberListActivity) this.target, view);
                return;
            case 18:
                VocationalTrainingActivity.dispatchAddClick((VocationalTrainingActivity) this.target, view);
                return;
            // Cases 19 and 20 call handlers in resources_services.
            case 19:
                ResourceActivity.onAddResourceClicked((ResourceActivity) this.target, view);
                return;
            case 20:
                ServicesActivity.onAddClicked((ServicesActivity) this.target, view);
                return;
            // Cases 21 to 23 and the default call social_capital handlers.
            case 21:
                MemberCommunityAssociationActivity.onAddClick((MemberCommunityAssociationActivity) this.target, view);
                return;
            case 22:
                MemberProfessionalAssociationsActivity.openAddDialog((MemberProfessionalAssociationsActivity) this.target, view);
                return;
            case 23:
                SafetyNetProgramAccessActivity.onAddClick((SafetyNetProgramAccessActivity) this.target, view);
                return;
            // Reached by 24 and by any value outside 0 to 23, so a mistyped number lands here and
            // fails at the cast unless the target is a SocialCapitalActivity.
            default:
                SocialCapitalActivity.onSaveClicked((SocialCapitalActivity) this.target, view);
                return;
        }
    }
}
