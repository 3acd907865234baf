/*
 * Dispatches row clicks to four static DomesticAnimalActivity handlers, covering edit and delete
 * for cattle rows and for product rows. The activity and a row position are fixed when the
 * listener is built.
 */
package np.com.softwel.esmsp.activities.financial_capital;

import android.view.View;

public final class DomesticAnimalActionClickListener implements View.OnClickListener {
    public final DomesticAnimalActivity activity;
    public final int position;
    public final int selector;

    public DomesticAnimalActionClickListener(DomesticAnimalActivity activity, int position, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Selectors 0 and 1 go to cattle handlers, while 2 and any other value go to product
        // handlers. What the stored position refers to therefore depends on the selector.
        switch (selector) {
            case 0:
                DomesticAnimalActivity.onEditCattleClick(activity, position, v);
                break;
            case 1:
                DomesticAnimalActivity.onDeleteCattleClick(activity, position, v);
                break;
            case 2:
                DomesticAnimalActivity.onEditProductClick(activity, position, v);
                break;
            default:
                DomesticAnimalActivity.onDeleteProductClick(activity, position, v);
        }
    }
}
