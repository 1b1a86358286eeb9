// Stand-in for Guava's MoreObjects.ToStringHelper (unreachable here): a class name and a chain of values.
package helpers;

public class StringHelper {
    private final String className;
    private final ValueNode head = new ValueNode(0, false);
    public Object tail = head;

    public StringHelper(String className, int unused) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(className).append('{');
        String separator = "";
        for (ValueNode node = (ValueNode) head.next; node != null; node = (ValueNode) node.next) {
            sb.append(separator).append(node.value);
            separator = ", ";
        }
        return sb.append('}').toString();
    }
}
