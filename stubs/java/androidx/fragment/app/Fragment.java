// Stand-in for androidx.fragment.app.Fragment (AndroidX fragment): a platform android.app.Fragment (Host) carries it
// through the platform FragmentManager and forwards its lifecycle and options-menu calls here.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    final Host host = new Host(this);

    public Fragment() {
    }

    public FragmentActivity getActivity() { return (FragmentActivity) host.getActivity(); }
    public Context getContext() { return host.getContext(); }
    public Resources getResources() { return host.getResources(); }
    public String getString(int resId) { return host.getString(resId); }
    public Bundle getArguments() { return host.getArguments(); }
    public void setArguments(Bundle args) { host.setArguments(args); }
    /**
     * Makes a new wrapper on each call, where AndroidX returns the same manager.
     */
    public FragmentManager getChildFragmentManager() { return new FragmentManager(host.getChildFragmentManager()); }
    public void setHasOptionsMenu(boolean hasMenu) { host.setHasOptionsMenu(hasMenu); }
    public void setMenuVisibility(boolean menuVisible) { host.setMenuVisibility(menuVisible); }

    public void onCreate(Bundle savedInstanceState) { }
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
    public void onStart() { }
    public void onResume() { }
    public void onStop() { }
    public void onDestroy() { }
    public void onConfigurationChanged(Configuration newConfig) { }
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) { }
    public void onPrepareOptionsMenu(Menu menu) { }
    public boolean onOptionsItemSelected(MenuItem item) { return false; }

    /** The platform fragment that the platform FragmentManager holds for a Fragment. */
    public static class Host extends android.app.Fragment {
        Fragment owner;

        Host(Fragment owner) { this.owner = owner; }

        /**
         * Host forwards only these callbacks. Unlike in AndroidX, onAttach, onViewCreated, onPause
         * and onDestroyView never reach the Fragment.
         */
        @Override public void onCreate(Bundle b) { super.onCreate(b); owner.onCreate(b); }
        @Override public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) { return owner.onCreateView(i, c, b); }
        @Override public void onStart() { super.onStart(); owner.onStart(); }
        @Override public void onResume() { super.onResume(); owner.onResume(); }
        @Override public void onStop() { super.onStop(); owner.onStop(); }
        @Override public void onDestroy() { super.onDestroy(); owner.onDestroy(); }
        @Override public void onConfigurationChanged(Configuration c) { super.onConfigurationChanged(c); owner.onConfigurationChanged(c); }
        @Override public void onCreateOptionsMenu(Menu m, MenuInflater i) { owner.onCreateOptionsMenu(m, i); }
        @Override public void onPrepareOptionsMenu(Menu m) { owner.onPrepareOptionsMenu(m); }
        @Override public boolean onOptionsItemSelected(MenuItem item) { return owner.onOptionsItemSelected(item); }
    }
}
