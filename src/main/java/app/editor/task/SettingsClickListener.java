/*
 * Click listener for the settings screen whose option, fixed at construction, picks one action in
 * onClick. Option 0 opens BillingActivity, 1 triggers a back press, 2 views a URI with a fallback
 * URI, 3 opens SelectLanguageActivity, 4 sends a share chooser and 5 sends an email chooser; any
 * other value views a third URI. Every string it uses is read from a slice of STRING_DATA through
 * decode helpers, with each call giving an offset, a length and a key. The slices run end to end
 * without overlap from 0 to 620, as in 0+25, 25+28, and so on up to 507+113.
 */
package app.editor.task;

import app.billing.ActivityUtils;
import app.billing.IntentUtils;
import app.billing.MiscUtils;
import app.billing.UiUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.ads.BillingActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.SettingsActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.SelectLanguageActivity;

public final class SettingsClickListener implements View.OnClickListener {

    // encoded text, read back through the decode helpers
    private static final short[] STRING_DATA = {791, 792, 786, 772, 793, 799, 786, 856, 799, 792, 770, 787, 792, 770, 856,
            787, 782, 770, 772, 791, 856, 802, 819, 814, 802, 1775, 1760, 1770, 1788, 1761, 1767, 1770, 1696, 1767,
            1760, 1786, 1771, 1760, 1786, 1696, 1771, 1782, 1786, 1788, 1775, 1696, 1757, 1755, 1740, 1732, 1739, 1741,
            1754, 1290, 1285, 1295, 1305, 1284, 1282, 1295, 1349, 1282, 1285, 1311, 1294, 1285, 1311, 1349, 1290, 1288,
            1311, 1282, 1284, 1285, 1349, 1336, 1326, 1317, 1327, 2101, 2106, 2096, 2086, 2107, 2109, 2096, 2170, 2109,
            2106, 2080, 2097, 2106, 2080, 2170, 2101, 2103, 2080, 2109, 2107, 2106, 2170, 2050, 2077, 2065, 2051, 573,
            545, 545, 549, 550, 623, 634, 634, 545, 635, 568, 560, 634, 638, 525, 632, 620, 547, 527, 609, 534, 536,
            563, 536, 609, 556, 539, 513, 561, 569, 3276, 3264, 3265, 3291, 3278, 3276, 3291, 3201, 3293, 3276, 3265,
            3231, 3230, 3311, 3272, 3266, 3278, 3270, 3267, 3201, 3276, 3264, 3266, 1650, 1661, 1655, 1633, 1660, 1658,
            1655, 1597, 1658, 1661, 1639, 1654, 1661, 1639, 1597, 1654, 1643, 1639, 1633, 1650, 1597, 1622, 1630, 1618,
            1626, 1631, 2209, 2183, 2186, 2186, 2179, 2196, 2207, 2246, 2251, 2246, 2215, 2186, 2180, 2195, 2187, 2246,
            2240, 2246, 2230, 2190, 2185, 2194, 2185, 2246, 2224, 2183, 2195, 2186, 2194, 1421, 1436, 1409, 1421, 1494,
            1425, 1421, 1428, 1429, 754, 766, 764, 703, 758, 766, 766, 758, 765, 756, 703, 752, 767, 757, 739, 766, 760,
            757, 703, 758, 764, 1024, 1078, 1085, 1079, 1139, 1086, 1074, 1082, 1087, 2107, 2055, 2058, 2077, 2058,
            2127, 2062, 2077, 2058, 2127, 2049, 2048, 2127, 2058, 2050, 2062, 2054, 2051, 2127, 2060, 2051, 2054, 2058,
            2049, 2075, 2076, 2127, 2054, 2049, 2076, 2075, 2062, 2051, 2051, 2058, 2059, 2113, 2421, 2404, 2425, 2421,
            2350, 2417, 2413, 2400, 2408, 2415, 1686, 1674, 1674, 1678, 1677, 1732, 1745, 1745, 1678, 1682, 1695, 1671,
            1744, 1689, 1681, 1681, 1689, 1682, 1691, 1744, 1693, 1681, 1683, 1745, 1677, 1674, 1681, 1676, 1691, 1745,
            1695, 1678, 1678, 1677, 1745, 1690, 1691, 1674, 1695, 1687, 1682, 1677, 1729, 1687, 1690, 1731, 1693, 1681,
            1683, 1744, 1689, 1695, 1682, 1682, 1691, 1676, 1671, 1744, 1678, 1686, 1681, 1674, 1681, 1744, 1689, 1695,
            1682, 1691, 1676, 1687, 1691, 1744, 1689, 1695, 1682, 1691, 1676, 1687, 1695, 1744, 1688, 1681, 1674, 1681,
            1744, 1689, 1695, 1682, 1691, 1676, 1687, 1684, 1744, 1689, 1695, 1682, 1691, 1676, 1687, 1744, 1689, 1695,
            1682, 1682, 1691, 1676, 1687, 1744, 1689, 1695, 1682, 1691, 1676, 1671, 2212, 2191, 2184, 2184, 2196, 2178,
            1233, 1245, 1230, 1239, 1241, 1224, 1158, 1171, 1171, 1240, 1241, 1224, 1245, 1237, 1232, 1231, 1155, 1237,
            1240, 1153, 1247, 1235, 1233, 1170, 1243, 1245, 1232, 1232, 1241, 1230, 1221, 1170, 1228, 1236, 1235, 1224,
            1235, 1170, 1243, 1245, 1232, 1241, 1230, 1237, 1241, 1170, 1243, 1245, 1232, 1241, 1230, 1237, 1245, 1170,
            1242, 1235, 1224, 1235, 1170, 1243, 1245, 1232, 1241, 1230, 1237, 1238, 1170, 1243, 1245, 1232, 1241, 1230,
            1237, 1170, 1243, 1245, 1232, 1232, 1241, 1230, 1237, 1170, 1243, 1245, 1232, 1241, 1230, 1221, 392, 404,
            404, 400, 474, 463, 463, 400, 396, 385, 409, 462, 391, 399, 399, 391, 396, 389, 462, 387, 399, 397, 463,
            403, 404, 399, 402, 389, 463, 385, 400, 400, 403, 463, 388, 389, 404, 385, 393, 396, 403, 479, 393, 388,
            477, 387, 399, 397, 462, 391, 385, 396, 396, 389, 402, 409, 462, 400, 392, 399, 404, 399, 462, 391, 385,
            396, 389, 402, 393, 389, 462, 391, 385, 396, 389, 402, 393, 385, 462, 390, 399, 404, 399, 462, 391, 385,
            396, 389, 402, 393, 394, 462, 391, 385, 396, 389, 402, 393, 462, 391, 385, 396, 396, 389, 402, 393, 462,
            391, 385, 396, 389, 402, 409};

    /**
     * Fixed for each listener; each value from 0 to 5 has its own case, and all others, negatives
     * included, reach default.
     */
    public final int option;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int index) {
        option = index;
        this.activity = activity;
    }

    /**
     * Yields SettingsActivity.DEFAULT_VALUE when ActivityUtils.guard() is zero or negative,
     * otherwise 0.
     */
    public static int defaultValueOrZero() {
        return ActivityUtils.guard() <= 0 ? SettingsActivity.DEFAULT_VALUE : 0;
    }

    /**
     * Returns null when UiUtils.guard() is negative, so every decode call in onClick receives
     * null.
     */
    public static short[] stringData() {
        return UiUtils.guard() >= 0 ? STRING_DATA : null;
    }

    @Override
    public void onClick(View v) {
        // The four shared strings are decoded on every click before the switch, whatever the
        // option. The first two serve only as extra keys, chooserAction is the action for options
        // 4 and 5, and uriAction is the action for option 2 and default.
        final String bodyKey = ActivityUtils.decodeShorts(stringData(), 0, 25, 886);
        final String titleKey = IntentUtils.decodeShorts(stringData(), 25, 28, 1678);
        final String chooserAction = MiscUtils.decodeShorts(stringData(), 53, 26, 1387);
        final String uriAction = MiscUtils.decodeShorts(stringData(), 79, 26, 2132);
        SettingsActivity act = this.activity;
        switch (option) {
            case 0:
                defaultValueOrZero();
                ActivityUtils.getClassOf(act);
                // Option 0 only starts BillingActivity with an explicit intent and builds nothing
                // else.
                ActivityUtils.startActivity(act, new Intent(act, BillingActivity.class));
                break;
            case 1:
                defaultValueOrZero();
                // Option 1 builds no intent and delegates straight to
                // ActivityUtils.triggerBackPress.
                ActivityUtils.triggerBackPress(act);
                break;
            case 2:
                defaultValueOrZero();
                ActivityUtils.getClassOf(act);
                // The fallback intent is built before the try from slice 419..507, with the same
                // action as the primary intent, whose URI comes from slice 507..620.
                Intent fallback = new Intent(uriAction,
                        IntentUtils.parseUri(IntentUtils.decodeShorts(stringData(), 419, 88, 1212)));
                try {
                    ActivityUtils.startActivity(act, new Intent(uriAction,
                            IntentUtils.parseUri(UiUtils.decodeShorts(stringData(), 507, 113, 480))));
                } catch (ActivityNotFoundException e) {
                    ActivityUtils.startActivity(act, fallback);
                }
                break;
            case 3:
                defaultValueOrZero();
                ActivityUtils.getClassOf(act);
                // Option 3 opens SelectLanguageActivity with an explicit intent and passes no
                // extras.
                ActivityUtils.startActivity(act, new Intent(act, SelectLanguageActivity.class));
                break;
            case 4:
                defaultValueOrZero();
                ActivityUtils.getClassOf(act);
                // The share intent uses chooserAction, a type from slice 289..299, a title extra
                // from one of the activity's string resources and a body extra from slice
                // 299..413.
                Intent shareIntent = new Intent(chooserAction);
                UiUtils.withType(shareIntent, IntentUtils.decodeShorts(stringData(), 289, 10, 2305));
                IntentUtils.putStringExtra(shareIntent, titleKey, UiUtils.getStringRes(act, 2131886135));
                IntentUtils.putStringExtra(shareIntent, bodyKey, ActivityUtils.decodeShorts(stringData(), 299, 114, 1790));
                // The chooser title is the six-character slice 413..419.
                ActivityUtils.startActivity(act,
                        IntentUtils.createChooser(shareIntent, IntentUtils.decodeShorts(stringData(), 413, 6, 2279)));
                break;
            case 5:
                defaultValueOrZero();
                ActivityUtils.getClassOf(act);
                Intent email = new Intent(chooserAction);
                // A one-element string array from slice 135..158 is stored under the key from
                // slice 158..184, and the title extra comes from slice 184..213.
                String[] extraValues = {UiUtils.decodeShorts(stringData(), 135, 23, 3247)};
                ActivityUtils.putStringArrayExtra(email, IntentUtils.decodeShorts(stringData(), 158, 26, 1555), extraValues);
                IntentUtils.putStringExtra(email, titleKey, ActivityUtils.decodeShorts(stringData(), 184, 29, 2278));
                // Body text comes from MiscUtils.emptyText() rather than the table.
                IntentUtils.putStringExtra(email, bodyKey, MiscUtils.emptyText());
                // The type from slice 213..222 and the package from slice 222..243 are set before
                // the chooser is built.
                UiUtils.withType(email, ActivityUtils.decodeShorts(stringData(), 213, 9, 1529));
                MiscUtils.withPackage(email, ActivityUtils.decodeShorts(stringData(), 222, 21, 657));
                // If no activity handles the chooser, a toast built from slice 252..289 is shown
                // instead and the click ends there.
                try {
                    ActivityUtils.startActivity(act,
                            IntentUtils.createChooser(email, ActivityUtils.decodeShorts(stringData(), 243, 9, 1107)));
                } catch (ActivityNotFoundException ex) {
                    MiscUtils.showToast(UiUtils.makeToast(act,
                            ActivityUtils.decodeShorts(stringData(), 252, 37, 2159), 0));
                }
                break;
            // Views the URI from slice 105..135 with no fallback, so an ActivityNotFoundException
            // here reaches the caller.
            default:
                defaultValueOrZero();
                ActivityUtils.getClassOf(act);
                Intent intent = new Intent(uriAction,
                        IntentUtils.parseUri(ActivityUtils.decodeShorts(stringData(), 105, 30, 597)));
                ActivityUtils.startActivity(act, intent);
        }
    }
}
