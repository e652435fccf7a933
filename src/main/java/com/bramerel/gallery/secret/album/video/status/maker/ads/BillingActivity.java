/*
 * Builds the subscription offer screen. It inflates the layout, creates a v1_2 helper with
 * argument 2 and a FlowStateStore over this activity, and reads the isFromLanguageSelection extra.
 * It then shows stored prices for the monthly, yearly and lifetime plans and attaches click
 * listeners. Clicks on restore, terms, back and the three plan containers go to
 * ActivityTabListener instances, and the purchase button goes to a PurchaseClickListener; each
 * listener is given this activity.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ads;

import androidx.core.content.ContextCompat;

import app.billing.ActivityTabListener;
import app.billing.FlowStateStore;
import app.billing.PurchaseClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.v1_2;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;

public class BillingActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public LinearLayout monthlyOption, yearlyOption, lifetimeOption;
    public Button purchaseButton;
    public TextView titleText, subtitleText, featureText, restoreButton, termsButton;
    public ImageView backButton;
    public v1_2 billingHelper;
    public boolean isPurchasing = false;
    public boolean isEnabled = true;
    public BillingActivity activity;
    public boolean fromLanguageSelection;
    public FlowStateStore priceStore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscription_promotion);
        // This must run before the FlowStateStore is built, because the store is given this field;
        // moving it later would pass null.
        this.activity = this;

        billingHelper = new v1_2(this, 2);

        priceStore = new FlowStateStore(activity);

        fromLanguageSelection = getIntent().getBooleanExtra("isFromLanguageSelection", false);

        backButton = findViewById(R.id.sub_pro_fr_back);
        backButton.setVisibility(View.VISIBLE);
        monthlyOption = findViewById(R.id.monthly_container);
        yearlyOption = findViewById(R.id.annual_container);
        lifetimeOption = findViewById(R.id.lifetime_container);
        purchaseButton = findViewById(R.id.btn_subscribe);
        titleText = findViewById(R.id.subs_title);
        subtitleText = findViewById(R.id.subscription_message);
        featureText = findViewById(R.id.sub_features);

        restoreButton = findViewById(R.id.restore_sub_pro);

        termsButton = findViewById(R.id.terms_of_use_pro);

        TextView monthlyPrice = findViewById(R.id.subscription_and_trial_monthly);
        // Each price uses its fallback string if the stored lookup returns null, so the TextView
        // never gets null; for example, a missing or null YEARLY entry shows "$29.99".
        String price_1m = priceStore.prefs.getString("MONTHLY", "$4.99");
        monthlyPrice.setText(price_1m != null ? price_1m : "$4.99");

        TextView annualPrice = findViewById(R.id.subscription_and_trial_yearly);
        String price_1y = priceStore.prefs.getString("YEARLY", "$29.99");
        annualPrice.setText(price_1y != null ? price_1y : "$29.99");

        TextView lifetimePrice = findViewById(R.id.lifetime_price_text);
        String price_lifetime = priceStore.prefs.getString("LIFETIME", "$18.99");
        lifetimePrice.setText(price_lifetime != null ? price_lifetime : "$18.99");


        // Each view gets its own listener holding this activity and a distinct code: 0 for
        // restore, 1 for terms, 2 for back, and 3 to 5 for the monthly, yearly and lifetime
        // containers.
        restoreButton.setOnClickListener(new ActivityTabListener(this, 0));
        termsButton.setOnClickListener(new ActivityTabListener(this, 1));
        backButton.setOnClickListener(new ActivityTabListener(this,2));
        monthlyOption.setOnClickListener(new ActivityTabListener(this,3));
        yearlyOption.setOnClickListener(new ActivityTabListener(this,4));
        lifetimeOption.setOnClickListener(new ActivityTabListener(this,5));

        purchaseButton.setOnClickListener(new PurchaseClickListener(this));

    }

    /**
     * Puts the rounded_selected background on the given container and hides the given TextView; it
     * does not change the other containers' backgrounds.
     */
    public final void setSelectedPlan(LinearLayout selectedOption, TextView selectedButton) {
        selectedOption.setBackground(ContextCompat.getDrawable(this,R.drawable.rounded_selected));

        selectedButton.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();

    }

}
