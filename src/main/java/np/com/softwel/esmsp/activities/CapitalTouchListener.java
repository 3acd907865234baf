/*
 * Routes touch events on auto-complete text fields to one of many static touch handlers on the
 * physical-capital and financial-capital screens. The handler is chosen by an integer fixed at
 * construction. Each instance pairs one AutoCompleteTextView with that selector. On every touch it
 * forwards the stored field, the touched view and the event to the chosen handler, and hands the
 * handler's boolean straight back to Android. Instances share no state, and nothing needs to
 * happen first beyond registering the listener on a view.
 */
package np.com.softwel.esmsp.activities;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import np.com.softwel.esmsp.activities.financial_capital.AgricultureActivity;
import np.com.softwel.esmsp.activities.financial_capital.ApicultureActivity;
import np.com.softwel.esmsp.activities.financial_capital.DomesticAnimalActivity;
import np.com.softwel.esmsp.activities.financial_capital.FishingActivity;
import np.com.softwel.esmsp.activities.financial_capital.HuntingActivity;
import np.com.softwel.esmsp.activities.financial_capital.TimberForestActivity;

public final class CapitalTouchListener implements View.OnTouchListener {
    /**
     * This field goes to the handler as its first argument. It is fixed at construction and need
     * not be the same object Android reports as the touched view.
     */
    public final AutoCompleteTextView view;
    /**
     * Values 0 through 27 each map to one named handler below. Every other value falls through to
     * the default case.
     */
    public final int selector;

    /**
     * Neither argument is checked here. A null field or an unexpected selector only shows up when
     * a touch arrives.
     */
    public CapitalTouchListener(AutoCompleteTextView view, int selector) {
        this.selector = selector;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The handler's result is returned unchanged. A true tells Android the touch was consumed,
        // while a false lets the view's own touch handling run as usual.
        switch (selector) {
            // Selectors group by screen: 0-1 physical capital, 2-6 agriculture, 7-10 apiculture,
            // 11-19 domestic animals, 20-23 fishing, 24 hunting, and 25 onward timber and forest.
            case 0:
                return PhysicalCapitalActivity.onCropTypeTouch(this.view, v, event);
            case 1:
                return PhysicalCapitalActivity.onAssetTypeTouch(this.view, v, event);
            case 2:
                return AgricultureActivity.touchShowDropDown1(this.view, v, event);
            case 3:
                return AgricultureActivity.touchShowDropDown2(this.view, v, event);
            case 4:
                return AgricultureActivity.touchShowDropDown3(this.view, v, event);
            case 5:
                return AgricultureActivity.touchShowDropDown4(this.view, v, event);
            case 6:
                return AgricultureActivity.touchShowDropDown5(this.view, v, event);
            case 7:
                return ApicultureActivity.onTouchShowDropDown1(this.view, v, event);
            case 8:
                return ApicultureActivity.onTouchShowDropDown2(this.view, v, event);
            case 9:
                return ApicultureActivity.onTouchShowDropDown3(this.view, v, event);
            case 10:
                return ApicultureActivity.onTouchShowDropDown4(this.view, v, event);
            case 11:
                return DomesticAnimalActivity.addDialogDropDownTouch5(this.view, v, event);
            case 12:
                return DomesticAnimalActivity.addProductDialogDropDownTouch17(this.view, v, event);
            case 13:
                return DomesticAnimalActivity.addProductDialogDropDownTouch18(this.view, v, event);
            case 14:
                return DomesticAnimalActivity.addProductDialogDropDownTouch19(this.view, v, event);
            case 15:
                return DomesticAnimalActivity.addProductDialogDropDownTouch20(this.view, v, event);
            case 16:
                return DomesticAnimalActivity.addProductDialogDropDownTouch21(this.view, v, event);
            case 17:
                return DomesticAnimalActivity.addDialogDropDownTouch2(this.view, v, event);
            case 18:
                return DomesticAnimalActivity.addDialogDropDownTouch3(this.view, v, event);
            case 19:
                return DomesticAnimalActivity.addDialogDropDownTouch4(this.view, v, event);
            case 20:
                return FishingActivity.showDropDownOnTouch1(this.view, v, event);
            case 21:
                return FishingActivity.showDropDownOnTouch2(this.view, v, event);
            case 22:
                return FishingActivity.showDropDownOnTouch3(this.view, v, event);
            case 23:
                return FishingActivity.showDropDownOnTouch4(this.view, v, event);
            case 24:
                return HuntingActivity.onUnitTouch(this.view, v, event);
            case 25:
                return TimberForestActivity.onProcessedMarketPlaceTouch(this.view, v, event);
            case 26:
                return TimberForestActivity.onProcessedServicesTouch(this.view, v, event);
            case 27:
                return TimberForestActivity.onMarketPlaceTouch(this.view, v, event);
            // This branch is reached for 28 and for any value outside 0 to 27. For example, 99 or
            // -1 both end up in onMarketPlace2Touch, so a mistyped selector runs this handler
            // rather than failing.
            default:
                return TimberForestActivity.onMarketPlace2Touch(this.view, v, event);
        }
    }
}
