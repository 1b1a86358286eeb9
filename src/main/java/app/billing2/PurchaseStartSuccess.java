/*
 * Value result of a purchase flow that started, carrying one response code. Two instances are
 * equal exactly when their codes match.
 */
package app.billing2;

public final class PurchaseStartSuccess extends PurchaseStartResult {
    public final int code;

    public PurchaseStartSuccess(int code) {
        this.code = code;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PurchaseStartSuccess) {
                PurchaseStartSuccess other = (PurchaseStartSuccess)obj;
                if (this.code == other.code) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // For code 0 the hash is 0 * 31 - 1961010206 = -1961010206, an offset distinct from the
        // one used by the other success classes.
        return Integer.hashCode(this.code) * 31 - 1961010206;
    }

    public String toString() {
        return "Success(code=" + this.code + ", message=start purchase success)";
    }
}
