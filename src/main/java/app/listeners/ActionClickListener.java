package app.listeners;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.app.details.BrowserActivity;
import com.app.details.LanzouFolderActivity;
import com.app.details.TaskActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ui.PasswordField;

/* Click listener whose action is picked by kind. */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        // Kind 0 needs a BrowserActivity, 1 a BottomSheetDialog, 2 a TaskActivity, and any other
        // kind a PasswordField. A mismatch throws on the cast.
        switch (i) {
            case 0:
                BrowserActivity.showSwitchLayout((BrowserActivity) obj, view);
                break;
            case 1:
                // Kind 1 takes the dialog itself as target, not an activity.
                LanzouFolderActivity.onCancelClick((BottomSheetDialog) obj, view);
                break;
            case 2:
                TaskActivity.clearSearchCache((TaskActivity) obj, view);
                break;
            default:
                // Toggles between hidden and plain password text, keeping the cursor position.
                PasswordField passwordField = (PasswordField) obj;
                TextView textView = passwordField.textField;
                // With no text field the click does nothing, and toggleVisibility is not called.
                if (textView != null) {
                    // Captured before the transformation changes so the cursor can be put back
                    // afterwards. A negative value means no selection, so nothing is restored.
                    int selectionEnd = textView.getSelectionEnd();
                    PasswordTransformationMethod instance = null;
                    if (passwordField.textField != null && passwordField.textField.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordField.textField.setTransformationMethod(null);
                    } else {
                        TextView textView2 = passwordField.textField;
                        instance = PasswordTransformationMethod.getInstance();
                        textView2.setTransformationMethod(instance);
                    }
                    if (selectionEnd >= 0) {
                        passwordField.textField.setSelection(selectionEnd);
                    }
                    // Runs only after the text field has been switched, so both change together.
                    passwordField.toggleVisibility();
                    break;
                }
                break;
        }
    }
}
