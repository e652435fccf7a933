package D0;

import java.util.ArrayList;

/**
 * Stands in for Play Billing's BillingFlowParams (as its builder fills it) under its shrunk name:
 * the offer list (b), whether the products name a package (c), the subscription update params (d)
 * and the product details (e).
 */
public class e_2 {
    public Object b;
    public boolean c;
    public Object d;
    public ArrayList e;

    public e_2(byte unused, int kind) {
    }
}
