/*
 * Value result of a finished purchase that pairs a response code with its PurchaseModel. Equality
 * and hash cover both fields, and toString adds a fixed success message.
 */
package app.billing2;

import playstore.models.PurchaseModel;

// A bought purchase with its receipt
public final class PurchaseCompletedSuccess extends PurchaseCompletedResult {
    public final int code;
    public final PurchaseModel data;

    public PurchaseCompletedSuccess(int code, PurchaseModel data) {
        this.code = code;
        this.data = data;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PurchaseCompletedSuccess) {
                PurchaseCompletedSuccess other = (PurchaseCompletedSuccess)obj;
                // data.equals is called without a null check, so a null data throws
                // NullPointerException here.
                if (this.code == other.code && this.data.equals(other.data)) {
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
        // Uses the same offset as CodeSuccess, so the code part hashes like CodeSuccess(code)
        // before data's hash is mixed in.
        int prefix = codeHash * 31 - 1867169789;
        return prefix * 31 + this.data.hashCode();
    }

    public String toString() {
        return "Success(code=" + this.code + ", message=success, data=" + this.data + ")";
    }
}
