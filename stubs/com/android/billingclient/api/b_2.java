// Stand-in for Play Billing's table of fixed results that the client reports (name as the code gives it).
package com.android.billingclient.api;

public final class b_2 {
    public static final BillingResult a_4 = a(3, "Billing service unavailable on device.");
    public static final BillingResult b = a(5, "Client does not support acknowledging purchases without pending purchases enabled.");
    public static final BillingResult c = a(3, "Billing service unavailable on device.");
    public static final BillingResult d = a(5, "Client is already in the process of connecting to billing service.");
    public static final BillingResult e = a(5, "The list of SKUs can't be empty.");
    public static final BillingResult f = a(5, "SKU type can't be empty.");
    public static final BillingResult g = a(5, "Product type can't be empty.");
    public static final BillingResult h = a(-2, "Client does not support extra params.");
    public static final BillingResult i = a(5, "Invalid purchase token.");
    public static final BillingResult j = a(6, "An internal error occurred.");
    public static final BillingResult k = a(0, "");
    public static final BillingResult l = a(-1, "Service connection is disconnected.");
    public static final BillingResult m = a(-3, "Timeout communicating with service.");
    public static final BillingResult n = a(-2, "Client does not support subscriptions.");
    public static final BillingResult r = a(-2, "Client does not support multi-item purchases.");
    public static final BillingResult s = a(-2, "Client does not support offer_id_token.");
    public static final BillingResult t = a(-2, "Client does not support ProductDetails.");
    public static final BillingResult B = a(5, "Client has no listener for purchase updates.");

    public static BillingResult a(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }
}
