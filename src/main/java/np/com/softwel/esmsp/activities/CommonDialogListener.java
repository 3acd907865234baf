/*
 * Routes a dialog button click about one list row to a static handler of the owning activity. It
 * passes the activity cast to its concrete class, the stored row position, the dialog and the
 * clicked button index. There are eighteen branches: MainActivity at 0 and seventeen other
 * activities in the financial_capital, human_capital, resources_services and social_capital
 * packages. The activity is stored as CommonActivity and cast only when the click arrives, so a
 * type that names another class throws ClassCastException at that point.
 */
package np.com.softwel.esmsp.activities;

import android.content.DialogInterface;

import np.com.softwel.esmsp.activities.financial_capital.AgricultureActivity;
import np.com.softwel.esmsp.activities.financial_capital.ApicultureActivity;
import np.com.softwel.esmsp.activities.financial_capital.CreditActivity;
import np.com.softwel.esmsp.activities.financial_capital.DebtActivity;
import np.com.softwel.esmsp.activities.financial_capital.ExpenditureActivity;
import np.com.softwel.esmsp.activities.financial_capital.FishingActivity;
import np.com.softwel.esmsp.activities.financial_capital.HuntingActivity;
import np.com.softwel.esmsp.activities.financial_capital.LbOtherActivity;
import np.com.softwel.esmsp.activities.financial_capital.NonLandBasedActivity;
import np.com.softwel.esmsp.activities.financial_capital.SavingActivity;
import np.com.softwel.esmsp.activities.human_capital.MemberListActivity;
import np.com.softwel.esmsp.activities.human_capital.VocationalTrainingActivity;
import np.com.softwel.esmsp.activities.resources_services.ResourceActivity;
import np.com.softwel.esmsp.activities.resources_services.ServicesActivity;
import np.com.softwel.esmsp.activities.social_capital.MemberCommunityAssociationActivity;
import np.com.softwel.esmsp.activities.social_capital.MemberProfessionalAssociationsActivity;
import np.com.softwel.esmsp.activities.social_capital.SafetyNetProgramAccessActivity;

/**
 * Dialog click listener for a row of an activity, forwarding to the handler selected by {@code type}.
 */
public final class CommonDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * Typed as the common base so that every screen fits; the second constructor shows that
     * MainActivity is also a CommonActivity.
     */
    public final CommonActivity activity;
    /**
     * Captured when the listener is built and never refreshed, so if the list changes before the
     * click, the handler still receives the old index.
     */
    public final int position;

    public CommonDialogListener(CommonActivity commonActivity, int position, int type) {
        this.type = type;
        this.activity = commonActivity;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                // Only MainActivity's handler takes the position before the activity; every other
                // case passes the activity first.
                MainActivity.onTabReportConfirmed(this.position, (MainActivity) this.activity, dialogInterface, i);
                return;
            case 1:
                // Cases 1 to 10 call financial_capital handlers. For example, type 4 with position
                // 3 calls DebtActivity.onDeleteConfirmed(activity, 3, dialogInterface, i).
                AgricultureActivity.confirmDelete((AgricultureActivity) this.activity, this.position, dialogInterface, i);
                return;
            case 2:
                ApicultureActivity.confirmDelete((ApicultureActivity) this.activity, this.position, dialogInterface, i);
                return;
            case 3:
                CreditActivity.deleteRow((CreditActivity) this.activity, this.position, dialogInterface, i);
                return;
            case 4:
                DebtActivity.onDeleteConfirmed((DebtActivity) this.activity, this.position, dialogInterface, i);
                return;
            case 5:
                ExpenditureActivity.onDeleteConfirmed((ExpenditureActivity) this.activity, this.position, dialogInterface, i);
                return;
            case 6:
                FishingActivity.confirmDeleteFishing((FishingActivity) this.activity, this.position, dialogInterface, i);
                return;
            case 7:
                HuntingActivity.onDeleteConfirmed((HuntingActivity) this.activity, this.position, dialogInterface, i);
                return;
            case 8:
                LbOtherActivity.onDeleteConfirmed((LbOtherActivity) this.activity, this.position, dialogInterface, i);
                return;
            case 9:
                NonLandBasedActivity.onDeleteConfirmed((NonLandBasedActivity) this.activity, this.position, dialogInterface, i);
                return;
            case 10:
                SavingActivity.confirmDeleteRow((SavingActivity) this.activity, this.position, dialogInterface, i);
                return;
            case 11:
                // Cases 11 and 12 call human_capital handlers, and 13 and 14 call
                // resources_services handlers.
                MemberListActivity.onDeleteMemberConfirmed((MemberListActivity) this.activity, this.position, dialogInterface, i);
                return;
            case 12:
                VocationalTrainingActivity.dispatchDeleteConfirm((VocationalTrainingActivity) this.activity, this.position, dialogInterface, i);
                return;
            case 13:
                ResourceActivity.onDeleteConfirmed((ResourceActivity) this.activity, this.position, dialogInterface, i);
                return;
            case 14:
                ServicesActivity.confirmDelete((ServicesActivity) this.activity, this.position, dialogInterface, i);
                return;
            case 15:
                // Cases 15, 16 and the default call social_capital handlers.
                MemberCommunityAssociationActivity.onDeleteConfirmed((MemberCommunityAssociationActivity) this.activity, this.position, dialogInterface, i);
                return;
            case 16:
                MemberProfessionalAssociationsActivity.deleteRow((MemberProfessionalAssociationsActivity) this.activity, this.position, dialogInterface, i);
                return;
            // Any value from 17 up, or below 0, reaches SafetyNetProgramAccessActivity.
            default:
                SafetyNetProgramAccessActivity.onDeleteConfirmed((SafetyNetProgramAccessActivity) this.activity, this.position, dialogInterface, i);
                return;
        }
    }

    /**
     * Shortcut for the MainActivity case: type is fixed to 0, which matches the first branch of
     * onClick.
     */
    public CommonDialogListener(MainActivity mainActivity, int position) {
        this.type = 0;
        this.position = position;
        this.activity = mainActivity;
    }
}
