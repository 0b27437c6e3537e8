// Stand-in for androidx.core's WindowCompat, which no reachable registry serves: only setDecorFitsSystemWindows,
// on API 30 and up; below that, the splash sets the system-UI flags itself.
package androidx.core.view;

import android.os.Build;
import android.view.Window;

public final class WindowCompat {
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        // Below API 30 this does nothing, whereas androidx.core sets system-UI layout flags on the
        // decor view there.
        if (Build.VERSION.SDK_INT >= 30) window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
