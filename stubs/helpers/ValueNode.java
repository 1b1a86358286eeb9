// Stand-in for Guava's MoreObjects.ToStringHelper value holder, filed under ValueNode (unreachable here).
package helpers;

public class ValueNode {
    public Object next;
    public Object value;

    public ValueNode(int kind, boolean unused) {
    }
}
