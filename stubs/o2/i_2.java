// Stand-in for AndroidX Activity (androidx.activity.result.contract.ActivityResultContract.SynchronousResult)
// under the merged name o2.i_2 (unreachable here): b = the value androidx.activity.f kind 0 delivers.
package o2;

public class i_2 {
    public Object b;
}
