// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX fragment): a platform Activity whose support
// FragmentManager wraps the platform one.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

public class FragmentActivity extends Activity {
    private FragmentManager supportFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // saved fragments are not restored: their Host has lost its Fragment, and the app sets up its screens anew
        super.onCreate(null);
    }

    public FragmentManager getSupportFragmentManager() {
        // Made once and reused, but it wraps the platform manager rather than AndroidX's own.
        if (supportFragmentManager == null) supportFragmentManager = new FragmentManager(getFragmentManager());
        return supportFragmentManager;
    }
}
