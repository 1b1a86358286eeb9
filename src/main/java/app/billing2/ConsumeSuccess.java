/*
 * Fixed success outcome of a consume, with code 0 and message "success". Every instance equals
 * every other, and hashCode gives the constant that CodeSuccess(0) also gives.
 */
package app.billing2;

// Success result of a consume, which returns no data
public final class ConsumeSuccess extends ConsumeResult {

    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public String getMessage() {
        return "success";
    }

    public boolean equals(Object obj) {
        return this == obj || obj instanceof ConsumeSuccess;
    }

    public int hashCode() {
        return Integer.hashCode(0) * 31 - 1867169789;
    }

    public String toString() {
        return "Success(code=0, message=success)";
    }
}
