package consent;

/**
 * Why a consent update failed.
 */
public final class ConsentError {
    public int errorCode;
    public String message;
}
