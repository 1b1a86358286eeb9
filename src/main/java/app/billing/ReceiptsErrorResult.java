/*
 * Error outcome of a receipts query, holding the store's code and message, with value equality
 * over both fields.
 */
package app.billing;

public final class ReceiptsErrorResult extends ReceiptsOutcome {
    public final int code;
    public final String message;

    public ReceiptsErrorResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ReceiptsErrorResult) {
            ReceiptsErrorResult receiptsErrorResult = (ReceiptsErrorResult) obj;
            // Message must not be null, since equals and hashCode both call its methods.
            if (this.code == receiptsErrorResult.code && this.message.equals(receiptsErrorResult.message)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Code 2 with message hash h gives 62 + h, so equal results always hash alike.
        return (Integer.hashCode(this.code * 31)) + this.message.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Error(code=" + this.code + ", message=" + this.message + ')';
    }
}
