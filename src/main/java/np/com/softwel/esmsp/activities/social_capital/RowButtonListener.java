package np.com.softwel.esmsp.activities.social_capital;

import android.view.View;

/**
 * Row action listener for the professional association list. position identifies the row at
 * construction; selector 0 edits it and any other value deletes it.
 */
public final class RowButtonListener implements View.OnClickListener {
    public final MemberProfessionalAssociationsActivity activity;
    public final int position;
    public final int selector;

    public RowButtonListener(MemberProfessionalAssociationsActivity activity, int position, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0:
                MemberProfessionalAssociationsActivity.openEditDialog(activity, position, v);
                break;
            default:
                MemberProfessionalAssociationsActivity.confirmDeleteRow(activity, position, v);
        }
    }
}
