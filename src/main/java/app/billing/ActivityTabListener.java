package app.billing;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerel.gallery.secret.album.video.status.maker.ads.BillingActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.FlowState;

/**
 * Listener for handling tab clicks in BillingActivity.
 * Manages plan selection and state transitions.
 */
public final class ActivityTabListener implements View.OnClickListener {
    /**
     * Three XOR-encoded strings sit end to end: indices 0–25 (key 1769), 26–73 (key 1287) and
     * 74–103 (key 1332). Resizing one slice shifts the offsets of the ones after it, and each
     * slice must be re-encoded with its own key.
     */
    private static final short[] encodedChars = {1672, 1671, 1677, 1691, 1670, 1664, 1677, 1735, 1664, 1671, 1693, 1676, 1671, 1693, 1735, 1672, 1674, 1693, 1664, 1670, 1671, 1735, 1727, 1696, 1708, 1726, 1391, 1395, 1395, 1399, 1396, 1341, 1320, 1320, 1396, 1390, 1395, 1378, 1396, 1321, 1376, 1384, 1384, 1376, 1387, 1378, 1321, 1380, 1384, 1386, 1320, 1393, 1390, 1378, 1392, 1320, 1395, 1378, 1397, 1386, 1322, 1382, 1385, 1379, 1322, 1396, 1378, 1397, 1393, 1390, 1380, 1378, 1396, 1320, 1372, 1344, 1344, 1348, 1351, 1294, 1307, 1307, 1344, 1306, 1369, 1361, 1307, 1311, 1388, 1305, 1293, 1346, 1390, 1280, 1399, 1401, 1362, 1401, 1280, 1357, 1402, 1376, 1360, 1368};
    public final BillingActivity activity;
    public final int tabIndex;

    public ActivityTabListener(BillingActivity activity, int tabIndex) {
        // tabIndex picks the branch in onClick: 0 and 1 start an activity for a decoded Uri, 2
        // closes the screen, 3 is monthly, 4 is yearly and any other value is lifetime.
        this.tabIndex = tabIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    	// The action is decoded on every click, even in branches that never use it.
    	String action = IntentUtils.decodeShorts(getEncodedChars(), 0, 26, 1769);
        // This local shadows the field. Cases 3 and up write its fields directly, so a null
        // returned here throws there.
        BillingActivity activity = MiscUtils.activityOf(this);
        switch (ActivityUtils.getTabIndex(this)) {
            /**
             * Case 0: Start an activity for the first decoded Uri.
             */
            case 0: {
                zero();
                ActivityUtils.getClassOf(activity);
                // The Intent and Uri are built outside the try, so a decoding or parse failure
                // escapes onClick; only a failure of the start call is caught, and it is dropped.
                Intent intent = new Intent(
                    action,
                    IntentUtils.parseUri(
                        UiUtils.decodeShorts(getEncodedChars(), 74, 30, 1332)
                    )
                );
                try {
                    ActivityUtils.startActivity((Context) activity, intent);
                } catch (Exception e) {
                }
                break;
            }

            /**
             * Case 1: Start an activity for the second decoded Uri.
             */
            case 1:
                zero();
                ActivityUtils.getClassOf(activity);
                try {
                    // Unlike case 0, building the intent is inside the try, and failures are
                    // printed instead of dropped.
                    Intent intent = new Intent(
                        action,
                        IntentUtils.parseUri(
                            MiscUtils.decodeShortsCopy(getEncodedChars(), 26, 48, 1287)
                        )
                    );
                    ActivityUtils.startActivity((Context) activity, intent);
                } catch (Exception e) {
                    ActivityUtils.printStackTrace(e);
                }
                break;

            /**
             * Case 2: Finish the activity, moving the flow from the second to the third state first if needed.
             */
            case 2:
                // The flow moves from SECOND to THIRD only when the screen was reached from
                // language selection. The save runs before finish so the new state is stored
                // before the screen closes; both branches finish.
                if (currentState(getPriceStore(activity)) == secondState() && isFromLanguageSelection(activity)) {
                    saveState(getPriceStore(activity), thirdState());
                    IntentUtils.finishActivity(activity);
                } else {
                    IntentUtils.finishActivity(activity);
                }
                break;

            /**
             * Case 3: Select monthly plan.
             */
            case 3:
                zero();
                // Both flags are cleared first, then each plan branch sets at most one: monthly
                // sets isPurchasing, yearly sets isEnabled, lifetime leaves both false. Code that
                // reads the chosen plan relies on this pairing.
                activity.isPurchasing = false;
                activity.isEnabled = false;

                LinearLayout monthlyOption = getMonthlyOption(activity);
                TextView label1 = getTitleText(activity);
                // All three branches highlight the chosen option with the same resource id
                // 2131231435; keep them matching.
                MiscUtils.setViewBackground(monthlyOption, drawableOf(activity, 2131231435));
                UiUtils.setVisibility(label1, View.VISIBLE);

                // The other two options go through setSelectedPlan with their labels, so every
                // click updates all three options.
                selectPlan(activity, getYearlyOption(activity), getSubtitleText(activity));
                selectPlan(activity, getLifetimeOption(activity), getFeatureText(activity));
                activity.isPurchasing = true;
                break;

            /**
             * Case 4: Select yearly plan.
             */
            case 4:
                zero();
                activity.isPurchasing = false;
                activity.isEnabled = false;

                LinearLayout yearlyOption = getYearlyOption(activity);
                TextView label2 = getSubtitleText(activity);
                MiscUtils.setViewBackground(yearlyOption, drawableOf(activity, 2131231435));
                UiUtils.setVisibility(label2, View.VISIBLE);

                selectPlan(activity, getMonthlyOption(activity), getTitleText(activity));
                selectPlan(activity, getLifetimeOption(activity), getFeatureText(activity));
                activity.isEnabled = true;
                break;

            /**
             * Default: Select lifetime plan.
             */
            default:
                zero();
                activity.isPurchasing = false;
                activity.isEnabled = false;

                LinearLayout lifetimeOption = getLifetimeOption(activity);
                TextView label3 = getFeatureText(activity);
                MiscUtils.setViewBackground(lifetimeOption, drawableOf(activity, 2131231435));
                UiUtils.setVisibility(label3, View.VISIBLE);

                selectPlan(activity, getMonthlyOption(activity), getTitleText(activity));
                selectPlan(activity, getYearlyOption(activity), getSubtitleText(activity));
                break;
        }
    }

    /**
     * Fetches a {@link Drawable} by its resource ID after validating the guard condition.
     *
     * @param context the context used to get the drawable
     * @param resId the resource ID of the drawable
     * @return the {@link Drawable} if the guard condition is met, otherwise {@code null}
     */
    public static Drawable drawableOf(Object context, int resId) {
        if (MiscUtils.guard() > 0) {
            return null;
        }
        // Returns null without loading when MiscUtils.guard() is positive, and setViewBackground
        // then receives null.
        return androidx.core.content.ContextCompat.getDrawable((Context) context, resId);
    }

    /**
     * Returns the second state from the {@link FlowState} enum if the guard condition is met.
     *
     * @return the {@link FlowState#SECOND} instance if guard condition is met, otherwise {@code null}
     */
    public static FlowState secondState() {
        if (UiUtils.guard() <= 0) {
            return null;
        }
        return FlowState.SECOND;
    }

    /**
     * Calls setSelectedPlan on the activity with the given layout and text view after validating the guard condition.
     *
     * @param activity the activity used for calling instance method
     * @param layout the LinearLayout to pass
     * @param textView the TextView to pass
     */
    public static void selectPlan(Object activity, Object layout, Object textView) {
        if (IntentUtils.guard() > 0) {
            return;
        }
        ((BillingActivity) activity).setSelectedPlan((LinearLayout) layout, (TextView) textView);
    }

    /**
     * Returns the price store from the activity object after validating the guard condition.
     *
     * @param activity the activity instance to call the method on
     * @return the {@link FlowStateStore} if guard condition is met, otherwise {@code null}
     */
    public static FlowStateStore getPriceStore(Object activity) {
        if (MiscUtils.guard() >= 0) {
            return null;
        }
        return ((BillingActivity) activity).priceStore;
    }

    /**
     * Returns the current flow state from the {@link FlowStateStore} after guard condition check.
     *
     * @param priceStore the flow state store instance
     * @return the current {@link FlowState} if guard condition is met, otherwise {@code null}
     */
    public static FlowState currentState(Object priceStore) {
        if (MiscUtils.guard() >= 0) {
            return null;
        }
        return ((FlowStateStore) priceStore).getFlowState();
    }

    /**
     * Fetches and returns the selected feature text view from the given billing activity object
     * after performing a guard check.
     *
     * @param activity the billing activity instance as an object
     * @return the TextView representing the selected feature, or null if guard fails
     */
    public static TextView getFeatureText(Object activity) {
        if (IntentUtils.guard() > 0) {
            return null;
        }
        return ((BillingActivity) activity).featureText;
    }

    /**
     * Returns the integer constant from the BillingActivity class,
     * provided that a guard check passes.
     *
     * @return the ZERO constant if guard condition is satisfied, otherwise 0
     */
    public static int zero() {
        if (MiscUtils.guard() >= 0) {
            return 0;
        }
        // Every call in onClick discards the returned value.
        return BillingActivity.DEFAULT_VALUE;
    }

    /**
     * Saves the given state to the price store if a guard check passes.
     *
     * @param priceStore the object holding the current flow state
     * @param state the {@link FlowState} to save
     */
    public static void saveState(Object priceStore, Object state) {
        // Does nothing unless UiUtils.guard() is positive, in which case the stored state stays
        // unchanged.
        if (UiUtils.guard() <= 0) return;
        ((FlowStateStore) priceStore).saveFlowState((FlowState) state);
    }

    /**
     * Returns the third flow state {@link FlowState#THIRD} if the guard condition is met.
     *
     * @return the third state if guard passes, otherwise {@code null}
     */
    public static FlowState thirdState() {
        if (IntentUtils.guard() < 0) {
            return FlowState.THIRD;
        }
        return null;
    }

    /**
     * Fetches and returns the LinearLayout representing the lifetime payment option view
     * from the given BillingActivity object, after performing a guard check.
     *
     * @param activity the BillingActivity instance as an Object
     * @return the LinearLayout corresponding to the lifetime option, or null if the guard fails
     */
    public static LinearLayout getLifetimeOption(Object activity) {
        if (ActivityUtils.guard() <= 0) {
            return null;
        }
        return ((BillingActivity) activity).lifetimeOption;
    }

    /**
     * Fetches and returns the LinearLayout representing the yearly payment option view
     * from the given BillingActivity object, after performing a guard check.
     *
     * @param activity the BillingActivity instance as an Object
     * @return the LinearLayout corresponding to the yearly option, or null if the guard fails
     */
    public static LinearLayout getYearlyOption(Object activity) {
        if (IntentUtils.guard() >= 0) {
            return null;
        }
        return ((BillingActivity) activity).yearlyOption;
    }

    /**
     * Fetches and returns the TextView from the given BillingActivity object after performing a guard check.
     *
     * @param activity the activity instance as an object
     * @return the TextView representing the subtitle text if guard passes, otherwise null
     */
    public static TextView getSubtitleText(Object activity) {
        if (MiscUtils.guard() > 0) {
            return null;
        }
        return ((BillingActivity) activity).subtitleText;
    }

    /**
     * Returns the activity's fromLanguageSelection flag.
     *
     * @param activity the activity instance as Object
     * @return the flag if the guard condition is met; {@code false} otherwise
     */
    public static boolean isFromLanguageSelection(Object activity) {
        if (IntentUtils.guard() >= 0) {
            return false;
        }
        return ((BillingActivity) activity).fromLanguageSelection;
    }

    /**
     * Retrieves the title text view from the provided activity object,
     * if the guard condition is satisfied.
     *
     * @param activity the activity instance as an object
     * @return the TextView representing the title, or null if the guard fails
     */
    public static TextView getTitleText(Object activity) {
        if (MiscUtils.guard() > 0) {
            return null;
        }
        return ((BillingActivity) activity).titleText;
    }

    /**
     * Retrieves the monthly payment option view from the provided activity object,
     * if the guard condition is satisfied.
     *
     * @param activity the activity instance as an object
     * @return the LinearLayout for the monthly option, or null if the guard fails
     */
    public static LinearLayout getMonthlyOption(Object activity) {
        if (MiscUtils.guard() > 0) {
            return null;
        }
        return ((BillingActivity) activity).monthlyOption;
    }

    /**
     * Returns the static encoded character array used for obfuscated operations.
     *
     * @return the shared {@code encodedChars} array if guard condition is met, otherwise {@code null}
     */
    public static short[] getEncodedChars() {
        if (UiUtils.guard() < 0) return null;
        // Returns the shared array itself, so a write through the result changes what every later
        // decode reads.
        return encodedChars;
    }
}
