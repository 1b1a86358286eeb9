// Stand-in for a merged library holder, i_2 (unreachable here): the value f.java kind 0 delivers.
package o2;

public class i_2 {
    public Object b;
}
