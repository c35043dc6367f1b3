// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX appcompat): the action bar is the platform one
// made from the given Toolbar (needs a NoActionBar theme).
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) { setActionBar(toolbar); }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        // Makes a new wrapper on every call, where AppCompat returns the same ActionBar each time.
        return bar == null ? null : new ActionBar(bar);
    }
}
