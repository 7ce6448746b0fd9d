/*
 * Carries the purchase token that acknowledgePurchase is asked to acknowledge.
 */
package billing;

public final class AcknowledgePurchaseParams {
    public String purchaseToken;
}
