// Stand-in for the host game's bitmap background view (unreachable here).
package background;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

public class BitmapBackgroundView extends View {
    public Bitmap bitmap;

    public BitmapBackgroundView(Context context) {
        super(context);
    }
}
