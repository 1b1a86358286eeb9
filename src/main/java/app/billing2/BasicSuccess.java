package app.billing2;

// Basic success result for operations that don't need to return data
public final class BasicSuccess extends BasicResult {

    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public String getMessage() {
        return "success";
    }

    public boolean equals(Object obj) {
        return this == obj || obj instanceof BasicSuccess;
    }

    public int hashCode() {
        // Integer.hashCode(0) is 0, so this equals CodeSuccess(0)'s hash, -1867169789.
        return Integer.hashCode(0) * 31 - 1867169789;
    }

    public String toString() {
        return "Success(code=0, message=success)";
    }
}
