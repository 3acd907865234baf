/*
 * Runnable that hands its stored button to one of three static animation handlers, chosen by type.
 */
package np.com.softwel.esmsp.activities;

import android.widget.Button;

/**
 * Runnable acting on a button, forwarding to the handler selected by {@code type}.
 */
public final class ButtonRunnable implements Runnable {
    public final int type;
    public final Button button;

    public ButtonRunnable(Button button, int type) {
        this.type = type;
        this.button = button;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Types 0 and 1 go to MainActivity, while 2 and every other value run
        // MenuActivity.animateButtonIn.
        switch (this.type) {
            case 0:
                MainActivity.startGlowAnimation(this.button);
                return;
            case 1:
                MainActivity.startGlowPulse(this.button);
                return;
            default:
                MenuActivity.animateButtonIn(this.button);
                return;
        }
    }
}
