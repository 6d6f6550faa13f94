/*
 * Finishes the activity it was built with when the button it is set on is clicked; dialog and
 * which are not read.
 */
package ui;

import android.app.Activity;
import android.content.DialogInterface;

/** The Exit button of a dialog: it closes the activity that shows the dialog. */
public class ExitListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public ExitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
