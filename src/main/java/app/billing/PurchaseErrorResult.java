/*
 * Purchase failure value pairing a numeric code with a message; equality and hashing both use the
 * two fields.
 */
package app.billing;

public final class PurchaseErrorResult extends PurchaseOutcome {
    public final int code;
    public final String message;

    public PurchaseErrorResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PurchaseErrorResult) {
            PurchaseErrorResult purchaseErrorResult = (PurchaseErrorResult) obj;
            // equals is called on this instance's message, so a null message here throws
            // NullPointerException, while a null message only on the other object just yields
            // false.
            if (this.code == purchaseErrorResult.code && this.message.equals(purchaseErrorResult.message)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Integer.hashCode returns its int unchanged, so code 2 with message m hashes to 62 plus
        // m.hashCode(); a null message throws here too.
        return (Integer.hashCode((this.code) * 31)) + this.message.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Error(code=" + this.code + ", message=" + this.message + ')';
    }
}
