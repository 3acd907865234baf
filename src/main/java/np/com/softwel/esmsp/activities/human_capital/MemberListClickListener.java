/*
 * Forwards a row button click to MemberListActivity's static edit or delete handler, passing the
 * stored activity, the member index and the clicked view.
 */
package np.com.softwel.esmsp.activities.human_capital;

import android.view.View;

public final class MemberListClickListener implements View.OnClickListener {
    public final MemberListActivity activity;
    public final int index;
    public final int action; // 0: edit, 1: delete

    public MemberListClickListener(MemberListActivity activity, int index, int action) {
        this.activity = activity;
        this.index = index;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 selects edit; any other action value reaches delete.
        switch (action) {
            case 0:
                MemberListActivity.onEditMemberClick(activity, index, v);
                break;
            default:
                MemberListActivity.onDeleteMemberClick(activity, index, v);
                break;
        }
    }
}
