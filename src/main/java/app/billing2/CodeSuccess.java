package app.billing2;

public final class CodeSuccess extends CodeResult {
    public final int code;

    public CodeSuccess(int code) {
        this.code = code;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CodeSuccess) {
                CodeSuccess other = (CodeSuccess)obj;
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
        // Uses the same offset as ConsumeSuccess, so CodeSuccess(0) and ConsumeSuccess share a hash
        // even though equals never matches across the two.
        return Integer.hashCode(this.code) * 31 - 1867169789;
    }

    public String toString() {
        return "Success(code=" + this.code + ", message=success)";
    }
}
