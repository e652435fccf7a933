/*
 * Runs whenever a RadioGroup's checked button changes: it looks the button up by id in that group
 * and stores its trimmed label on the owning SortDialog, which later saves and reports that value.
 */
package app.folder;

import android.widget.RadioButton;
import android.widget.RadioGroup;

// Stores the checked option of the sort dialog: kind 0 sets the sort key, any other kind the order.
public final class SortRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final int kind;
    public final SortDialog owner;

    public SortRadioListener(SortDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup parent, int checkedId) {
        switch (kind) {
            case 0:
                RadioButton sortByButton = parent.findViewById(checkedId);
                // The label itself becomes the stored value, so the layout's button texts must
                // read exactly as SortDialog's restore code compares them, such as "Descending
                // Order".
                String sortByValue = sortByButton.getText().toString().trim();
                owner.sortKey = sortByValue;
                break;
            default:
                RadioButton orderByButton = parent.findViewById(checkedId);
                String orderByValue = orderByButton.getText().toString().trim();
                owner.sortOrder = orderByValue;
                break;
        }
    }
}
