// Stand-in for Play services' GoogleApiManager sign-out callback under the merged name k5.c_2 (unreachable
// here): b = the client holder (r2.m_2) whose client it disconnects.
package k5;

public class c_2 {
    public Object b;
}
