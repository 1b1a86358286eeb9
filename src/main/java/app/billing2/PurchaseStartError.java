/*
 * Failure answer of a purchase start, carrying the billing response code and its text.
 * LaunchBillingFlowListener resumes with it in three cases: the product query fails, the product
 * is missing (code 4, "item not found"), or the flow does not launch. Equality, hash and text all
 * use the same two fields.
 */
package app.billing2;

public final class PurchaseStartError extends PurchaseStartResult {
    public final int code;
    public final String message;

    public PurchaseStartError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PurchaseStartError) {
                PurchaseStartError other = (PurchaseStartError)obj;
                // Both code and message must match; a null message throws NullPointerException in
                // equals and hashCode.
                if (this.code == other.code && this.message.equals(other.message)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int codeHash = Integer.hashCode(this.code);
        // Example: code 2 gives 62 + message.hashCode().
        return codeHash * 31 + this.message.hashCode();
    }

    /**
     * Reads like the Kotlin error results, for example Error(code=4, message=item not found).
     */
    public String toString() {
        return "Error(code=" + this.code + ", message=" + this.message + ')';
    }
}
