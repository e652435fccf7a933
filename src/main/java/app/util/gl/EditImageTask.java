package app.util.gl;

import app.billing.BillingResponseHandler;
import app.playbilling.BillingConnection;
import app.playbilling.BillingOutcomes;

/**
 * A merged task, told apart by kind. Kind 25 runs when acknowledging a purchase timed out: the
 * handler gets the timeout result.
 */
public final class EditImageTask implements Runnable {
    public final int kind;
    public final BillingConnection client;
    public final BillingResponseHandler listener;

    public EditImageTask(int kind, BillingConnection client, BillingResponseHandler listener) {
        this.kind = kind;
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.handlePurchaseResult(BillingOutcomes.TIMEOUT);
    }
}
