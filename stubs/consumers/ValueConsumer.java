// Stand-in for AndroidX core's Consumer (unreachable here).
package consumers;

public interface ValueConsumer {
    void accept(Object value);
}
