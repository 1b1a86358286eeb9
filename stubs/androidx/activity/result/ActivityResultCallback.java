// Stand-in for AndroidX Activity (androidx.activity.result.ActivityResultCallback): receives the
// result of a launched request.
package androidx.activity.result;

public interface ActivityResultCallback<O> {

    void onActivityResult(O result);
}
