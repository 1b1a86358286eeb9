// Stand-in for AndroidX fragment's DefaultSpecialEffectsController as a type (unreachable here).
package androidx.fragment.app;

public class j_2 {
}
