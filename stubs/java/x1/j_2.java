package x1;

/**
 * Stands in for Play Billing's empty SubscriptionUpdateParams under its shrunk name.
 */
public class j_2 {
}
