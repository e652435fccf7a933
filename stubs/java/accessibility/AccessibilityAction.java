package accessibility;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * androidx.core's AccessibilityNodeInfoCompat.AccessibilityActionCompat under the name the shrunk
 * code uses: an accessibility action by id, with an optional label.
 */
public class AccessibilityAction extends AccessibilityNodeInfoCompat.AccessibilityActionCompat {
    public AccessibilityAction(int actionId, CharSequence label) {
        super(actionId, label);
    }
}
