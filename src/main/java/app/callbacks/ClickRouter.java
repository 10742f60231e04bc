/*
 * Provides one click listener whose integer type picks the action: type 0 dismisses the Snackbar
 * held as the target, and any other value passes the target and the clicked view to l4_2's static
 * method.
 */
package app.callbacks;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.my.target.l4_2;

public final class ClickRouter implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickRouter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                BaseTransientBottomBar snackBar = (Snackbar) target;
                snackBar.dismiss();
                break;
            default:
                l4_2.a((l4_2) target, view);
                break;
        }
    }
}
