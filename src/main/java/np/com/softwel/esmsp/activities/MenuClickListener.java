/*
 * Turns clicks on menu entries into calls to MenuActivity's static open methods, one method per
 * selector value fixed at construction. Every method receives the same stored MenuActivity and the
 * clicked view. The listener keeps no state beyond those two fields.
 */
package np.com.softwel.esmsp.activities;

import android.view.View;

public final class MenuClickListener implements View.OnClickListener {
    public final MenuActivity activity;
    /**
     * Values 0 to 24 each name one entry below. The value 25 and any other value, including
     * negatives, go through the default branch to openDebt.
     */
    public final int selector;

    public MenuClickListener(MenuActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each case calls exactly one method and then breaks, so one instance only ever opens one
        // screen. A new menu entry needs a new case number here and that same number passed to the
        // constructor.
        switch (selector) {
            case 0: MenuActivity.openCredit(activity, v); break;
            case 1: MenuActivity.openResidency(activity, v); break;
            case 2: MenuActivity.openResource(activity, v); break;
            case 3: MenuActivity.openServices(activity, v); break;
            case 4: MenuActivity.openSocialCapital(activity, v); break;
            case 5: MenuActivity.openMemberCommunityAssociation(activity, v); break;
            case 6: MenuActivity.openMemberProfessionalAssociations(activity, v); break;
            case 7: MenuActivity.openSafetyNetProgramAccess(activity, v); break;
            case 8: MenuActivity.openGrm(activity, v); break;
            case 9: MenuActivity.openPhysicalCapital(activity, v); break;
            case 10: MenuActivity.openApiculture(activity, v); break;
            case 11: MenuActivity.openHumanCapital(activity, v); break;
            case 12: MenuActivity.openMemberList(activity, v); break;
            case 13: MenuActivity.openVocationalTraining(activity, v); break;
            case 14: MenuActivity.openCompensationUse(activity, v); break;
            case 15: MenuActivity.openAgriculture(activity, v); break;
            case 16: MenuActivity.openDomesticAnimal(activity, v); break;
            case 17: MenuActivity.openFishing(activity, v); break;
            case 18: MenuActivity.openTimberForest(activity, v); break;
            case 19: MenuActivity.openHunting(activity, v); break;
            case 20: MenuActivity.openLandBased(activity, v); break;
            case 21: MenuActivity.openLbOther(activity, v); break;
            case 22: MenuActivity.openNonLandBased(activity, v); break;
            case 23: MenuActivity.openExpenditure(activity, v); break;
            case 24: MenuActivity.openSaving(activity, v); break;
            default: MenuActivity.openDebt(activity, v); break;
        }
    }
}
