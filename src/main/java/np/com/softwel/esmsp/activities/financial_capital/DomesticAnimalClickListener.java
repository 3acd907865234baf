/*
 * Sends a click to onAddCattleClick for selector 0 and to onAddProductClick for any other value,
 * passing only the stored activity and the clicked view.
 */
package np.com.softwel.esmsp.activities.financial_capital;

import android.view.View;

public final class DomesticAnimalClickListener implements View.OnClickListener {
    public final DomesticAnimalActivity activity;
    public final int selector;

    public DomesticAnimalClickListener(DomesticAnimalActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0:
                DomesticAnimalActivity.onAddCattleClick(activity, v);
                break;
            default:
                DomesticAnimalActivity.onAddProductClick(activity, v);
        }
    }
}
