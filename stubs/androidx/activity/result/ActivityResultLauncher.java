// Stand-in for AndroidX Activity (androidx.activity.result.ActivityResultLauncher): starts a request
// registered with ComponentActivity.registerForActivityResult.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {

    public abstract void launch(I input);
}
