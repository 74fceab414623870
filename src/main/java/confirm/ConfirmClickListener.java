/*
 * The context and search name passed in are ignored; a click only dismisses the dialog held here.
 */
package confirm;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

// Positive button of DialogShowListener's confirm dialog: closes it
public final class ConfirmClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public ConfirmClickListener(AlertDialog dialog, Context context, String searchName) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
