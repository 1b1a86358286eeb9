// Stand-in for Play services Tasks' canceled-listener holder, merged name f (unreachable here).
package d4;

public class f {
    public final Object c = new Object();
    public Object d;
}
