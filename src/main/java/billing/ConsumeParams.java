package billing;

public final class ConsumeParams {
    public String purchaseToken;
}
