// Stand-in for the argument check of Google Play Billing's builders (obfuscated name BillingWrapper uses):
// f refuses the call.
package u5;

public final class a_2 {

    private a_2() {
    }

    public static void f(String message) {
        throw new IllegalArgumentException(message);
    }
}
