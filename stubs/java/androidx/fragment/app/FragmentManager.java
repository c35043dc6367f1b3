// Stand-in for androidx.fragment.app.FragmentManager (AndroidX fragment): wraps a platform android.app.FragmentManager.
package androidx.fragment.app;

public class FragmentManager {
    public static final int POP_BACK_STACK_INCLUSIVE = android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE;

    public interface BackStackEntry {
        String getName();
    }

    final android.app.FragmentManager fm;

    FragmentManager(android.app.FragmentManager fm) { this.fm = fm; }

    public FragmentTransaction beginTransaction() { return new FragmentTransaction(fm.beginTransaction()); }

    public Fragment findFragmentById(int id) {
        android.app.Fragment f = fm.findFragmentById(id);
        // A platform fragment that is not a Host gives null.
        return f instanceof Fragment.Host ? ((Fragment.Host) f).owner : null;
    }

    public void popBackStack() { fm.popBackStack(); }
    public void popBackStack(String name, int flags) { fm.popBackStack(name, flags); }
    public boolean popBackStackImmediate() { return fm.popBackStackImmediate(); }
    public int getBackStackEntryCount() { return fm.getBackStackEntryCount(); }

    public BackStackEntry getBackStackEntryAt(int index) {
        android.app.FragmentManager.BackStackEntry e = fm.getBackStackEntryAt(index);
        // The entry offers only getName, while AndroidX's entry also has getId.
        return e::getName;
    }
}
