// Stand-in for androidx.appcompat's AppCompatActivity, which no reachable registry serves: a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Unlike androidx's class, methods such as getSupportActionBar are absent.
 */
public class AppCompatActivity extends Activity {
}
