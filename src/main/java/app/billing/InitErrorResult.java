package app.billing;

/**
 * Init failure value. Equality and hash both read message, so a null message makes equals and
 * hashCode throw NullPointerException.
 */
public final class InitErrorResult extends InitOutcome {
    public final int code;
    public final String message;

    public InitErrorResult(int code, String message) {
        super(0);
        this.code = code;
        this.message = message;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitErrorResult)) {
            return false;
        }
        InitErrorResult errorResult = (InitErrorResult) obj;
        return this.code == errorResult.code && this.message.equals(errorResult.message);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Equal (code, message) pairs always give equal hashes, as equals requires.
        return (Integer.hashCode((this.code) * 31)) + this.message.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Error(code=" + this.code + ", message=" + this.message + ')';
    }
}
