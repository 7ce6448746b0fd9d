package billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class ProductDetailsResult {
    public final BillingResult billingResult;
    public final List<ProductDetails> productDetailsList;

    public ProductDetailsResult(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        this.billingResult = billingResult;
        this.productDetailsList = productDetailsList;
    }
}
