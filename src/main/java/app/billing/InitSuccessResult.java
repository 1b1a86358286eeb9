/*
 * Success value of the init outcome with no fields: every instance equals every other, hashCode
 * returns one fixed value to match, and toString always reports code 0.
 */
package app.billing;

public final class InitSuccessResult extends InitOutcome {

    public InitSuccessResult() {
        super(0);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof InitSuccessResult);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return (Integer.hashCode(0) * 31) - 1867169789;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Success(code=" + 0 + ", message=success)";
    }
}
