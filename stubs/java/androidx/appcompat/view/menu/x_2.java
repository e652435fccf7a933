package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.View;

/**
 * appcompat's MenuPopupHelper under its shrunk name, with the shrunk argument order (style
 * attribute first).
 */
public class x_2 extends MenuPopupHelper {
    public x_2(int popupStyleAttr, Context context, View anchor, MenuBuilder menu, boolean overflowOnly) {
        super(context, menu, anchor, overflowOnly, popupStyleAttr);
    }
}
