/*
 * Forwards a view click to one of three static handlers on other screens, chosen by the kind fixed
 * at construction; the stored target is cast to the type that handler takes and is passed along
 * with the clicked view.
 */
package app.listeners;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.app.details.BrowserActivity;
import com.app.details.LanzouFolderActivity;
import com.app.details.TaskActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;


/* Click listener whose action is picked by kind. */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Held as Object so one class can serve all three kinds; its runtime type must match kind.
     */
    public final Object target;

    public ActionClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        // Kind 0 needs a BrowserActivity, 1 a BottomSheetDialog, 2 a TaskActivity. A mismatch
        // throws on the cast.
        switch (i) {
            // Any kind other than 0, 1 or 2 matches no case, so the click is ignored.
            case 0:
                BrowserActivity.showSwitchLayout((BrowserActivity) obj, view);
                break;
            case 1:
                LanzouFolderActivity.dismissDialog((BottomSheetDialog) obj, view);
                break;
            case 2:
                TaskActivity.onClearSearchClick((TaskActivity) obj, view);
                break;
        }
    }
}
