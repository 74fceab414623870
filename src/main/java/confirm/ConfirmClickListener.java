package confirm;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

// Positive button of DialogShowListener's confirm dialog: closes it
public final class ConfirmClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Context context;
    public final String searchName;

    public ConfirmClickListener(AlertDialog dialog, Context context, String searchName) {
        this.dialog = dialog;
        this.context = context;
        this.searchName = searchName;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
