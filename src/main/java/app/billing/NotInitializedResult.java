/*
 * Products outcome with no state: all instances are equal, and both hashCode and toString use the
 * negated constant, so toString reads code -1000 with the message Not Initialize.
 */
package app.billing;

public final class NotInitializedResult extends ProductsOutcome {
    private static final int code = 1000;

    public NotInitializedResult() {
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NotInitializedResult);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return (Integer.hashCode(-code) * 31) + 3551037;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Error(code=" + (-code) + ", message=Not Initialize)";
    }
}
