// Stand-in for androidx.fragment.app.FragmentTransaction (AndroidX fragment): wraps a platform android.app.FragmentTransaction.
package androidx.fragment.app;

/**
 * Offers only replace, addToBackStack and commit, unlike AndroidX's full transaction.
 */
public class FragmentTransaction {
    private final android.app.FragmentTransaction t;

    FragmentTransaction(android.app.FragmentTransaction t) { this.t = t; }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        t.replace(containerViewId, fragment.host);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        t.addToBackStack(name);
        return this;
    }

    public int commit() { return t.commit(); }
}
