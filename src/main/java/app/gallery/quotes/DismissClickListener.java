/*
 * Click handler whose only action is dismissing the typography dialog passed to its constructor.
 */
package app.gallery.quotes;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {



    public DismissClickListener(TypographyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

    public final TypographyDialog dialog;
}
