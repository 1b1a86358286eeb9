// Stand-in for AndroidX AppCompat (androidx.appcompat.app.AppCompatActivity, here under its compiled
// name e.k_2): GPPWebViewActivity uses only plain Activity members, so a plain Activity does the work.
package e;

import android.app.Activity;

public class k_2 extends Activity {
}
