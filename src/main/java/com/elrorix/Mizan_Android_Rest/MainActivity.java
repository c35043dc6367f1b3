/*
 * Hosts the table, order and payment screens as fragments inside a navigation-drawer layout, and
 * first loads the saved login and session values into GlobalVriable. Fragments ask for screen
 * changes through openFragment. It picks a container with getplace and records each transaction on
 * the back stack under the simple class name of whatever fragment was in R.id.content at that
 * moment. The "VisitFrom..." cases read those names to unwind a run of screens back to the order.
 * Hardware back and the toolbar's back listener both go through goback. setActionBarTitle switches
 * the toolbar between drawer mode and back mode based on the title text a fragment passes.
 */
package com.elrorix.Mizan_Android_Rest;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.elrorix.Mizan_Android_Rest.Fragment.AllVisitOrdersWithSectionsFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.ChoiceVisitrForMergeFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.FilterHeaderVisitsFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.PayFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.PosButtonFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.ReserveVisitFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.SectionFragment;
import com.elrorix.Mizan_Android_Rest.Fragment.ShowOrders;
import com.elrorix.Mizan_Android_Rest.Fragment.Updatedata;
import com.elrorix.Mizan_Android_Rest.Fragment.VisitFragment;
import com.elrorix.Mizan_Android_Rest.Model.Acc;
import com.elrorix.Mizan_Android_Rest.Model.BillType;
import com.elrorix.Mizan_Android_Rest.Model.Settings;
import com.elrorix.Mizan_Android_Rest.Model.rstDeviceProfile;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;
import com.elrorix.Mizan_Android_Rest.helper.ReplaceFragment;
import com.elrorix.Mizan_Android_Rest.helper.changeLanguage;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, ReplaceFragment {
    static boolean flag = true;
    public  static String session = null ;
    public static String Profile_id = null ;
    public static String PosButtonGroup_id = null;
    public static String PosType_id = null;
    /**
     * Set true in onCreate and false in onDestroy; being static, it is shared by every instance of
     * this activity.
     */
    static  boolean active = false;
    /**
     * Assigned in loadtoolbar; setActionBarTitle reads drawer, navigationView and toolbar, so it
     * must only be called after loadtoolbar has run.
     */
    DrawerLayout drawer;
    NavigationView navigationView;
    Toolbar toolbar;
    Intent intent ;
    Activity activity ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this ;
        active = true;
        super.onCreate(savedInstanceState);


        // let the application know that this activity is created
        ((MyApplication)getApplication()).OnCreateActivity();

        // setContentView must come before loadtoolbar, whose findViewById calls look up the
        // toolbar, drawer and navigation view in this layout.
        setContentView(R.layout.activity_main);
        // Reads back the values saved in the "Main" preferences file, so GlobalVriable holds the
        // last login, server, POS group, session and currency before any fragment runs; missing
        // string keys give null and LogIn defaults to false.
        SharedPreferences mypref = getSharedPreferences("Main",MODE_PRIVATE);
        GlobalVriable.setProfile_ID(mypref.getString("Profile_ID",null));
        GlobalVriable.setServerAndDataBaseName(mypref.getString("ServerAndDataBaseName",null));
        GlobalVriable.setLogIn( mypref.getBoolean("LogIn",false) );
        GlobalVriable.setPassword(mypref.getString("Password",null));
        GlobalVriable.setPosButtonGroup_ID(mypref.getString("PosButtonGroup_ID",null));
        // Objects are kept in preferences as JSON strings and parsed back through MyGson into Acc,
        // rstDeviceProfile, Settings and BillType instances.
        GlobalVriable.setAgentAcc(MyGson.Get().fromJson(mypref.getString("AgentAcc", ""), Acc.class));
        GlobalVriable.setRstDeviceProfile(MyGson.Get().fromJson(mypref.getString("rstDeviceProfile", ""), rstDeviceProfile.class));

        GlobalVriable.setPosSession_ID(mypref.getString("PosSession_ID",null));
        GlobalVriable.setPosCur_ID(mypref.getString("PosCur_ID",null));
        GlobalVriable.setOptBillItemFinalCalcMethod( MyGson.Get().fromJson(mypref.getString("OptBillItemFinalCalcMethod", ""), Settings.class));
        GlobalVriable.setBillType(MyGson.Get().fromJson(mypref.getString("BillType", ""), BillType.class));


        loadtoolbar();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // SectionFragment is the starting screen and is added without a back-stack entry, so
        // goback treats it as the root.
        fragmentManager.beginTransaction().replace(R.id.content, new SectionFragment()).commit();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement

        if (id == R.id.action_settings) {
            // Returning true marks the settings item as handled, so the superclass handling is
            // skipped.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Passing null with POP_BACK_STACK_INCLUSIVE pops every entry, so each drawer choice
        // starts from an empty back stack and back then leads to SectionFragment rather than
        // through earlier screens.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Intent intent;

        switch (id) {
            case R.id.nav_Tables:
                fragmentManager.beginTransaction().replace(R.id.content, new SectionFragment()).commit();
                break;

            case R.id.nav_Updatedata:
                fragmentManager.beginTransaction().replace(R.id.content, new Updatedata()).commit();

                break;

            case R.id.nav_ShowAllOrders:
                fragmentManager.beginTransaction().replace(R.id.content, new  AllVisitOrdersWithSectionsFragment()).commit();
                break;
                // Settings and change-user open another activity and finish this one, so coming
                // back to the main screen runs onCreate again.
                case R.id.nav_manage:
                     intent = new Intent(MainActivity.this, SettingsActivity.class);
                    startActivity(intent);
                    finish();
                    break;

            case R.id.nav_ChangUser:
                intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            // Finishes the activity and writes LogIn=false into the same "Main" preferences that
            // onCreate reads, so the next start sees a logged-out state.
            case R.id.nav_LogOutAndClose:
                finish();
                GlobalVriable.setLogIn(false);
                SharedPreferences mypref = getSharedPreferences("Main",MODE_PRIVATE);
                SharedPreferences.Editor  mEditor = mypref.edit();
                mEditor.putBoolean("LogIn", GlobalVriable.getLogIn()).commit();
                break;
        }
        // Runs for every item, including those that finished the activity; returning true shows
        // the item as selected in the NavigationView.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }



    /**
     * Hardware back goes through goback, so the fragment back stack and the SectionFragment root
     * rule apply instead of the default behaviour.
     */
    @Override
    public void onBackPressed() {
        goback();
    }



    @Override
    protected void onPause() {
        super.onPause();

        Log.e("er", "pause");
    }
    @Override
    protected void onDestroy() {
        Log.e("er", "destroy");
        super.onDestroy();
        // let the application know that this activity is destroyed
        ((MyApplication)getApplication()).OnDestroyActivity();
        active = false;
    }

    /**
     * Opens the screen named by FragmentType in the container named by FragmentPlace, passing Id
     * and the visit the way each screen expects; a fragment must already be in R.id.content, since
     * its class name is read first.
     */
    @Override
    public void openFragment(String FragmentType, String FragmentPlace, String Id, rstVisit prstVisit) {

        Fragment fragmentnew = null;
        Bundle bundle = null;

        Fragment  fragmentcurrent =  getSupportFragmentManager().findFragmentById(R.id.content);
        // This name labels every back-stack entry added below, so an entry named
        // "PosButtonFragment" means the transaction was made while a PosButtonFragment was showing
        // in R.id.content.
        String Name =  fragmentcurrent.getClass().getSimpleName();

        // An unknown FragmentType matches no case and changes nothing.
        switch (FragmentType) {
            case "PosButton":
                 fragmentnew = new PosButtonFragment();
                bundle = new Bundle();
                bundle.putString("Select_Id", Id);
                // The visit travels as a Serializable in the arguments, together with the selected
                // id under "Select_Id".
                bundle.putSerializable("rstVisit",prstVisit);
                fragmentnew.setArguments(bundle);
                // addToBackStack lets a single back press restore the screen that was showing in
                // that container.
                getSupportFragmentManager().beginTransaction().replace(getplace(FragmentPlace), fragmentnew).addToBackStack(Name).commit();
                break;

            case "VisitFromPosButton":
                // Backstack prev transitaction in the stack PosButton
                for(int n = getSupportFragmentManager().getBackStackEntryCount() - 1; n >= 0; n--) {
                    FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(n);
                    if(! backEntry.getName().equals(PosButtonFragment.class.getSimpleName()))  break;
                    getSupportFragmentManager().popBackStack();

                }
                // This runs the queued pops and then removes one more entry, the one that opened
                // the first PosButtonFragment. When the items were opened from an order, that
                // leaves VisitFragment in R.id.content.
                getSupportFragmentManager().popBackStackImmediate();
                // Only a VisitFragment receives the updated visit; any other fragment left in
                // R.id.content is not touched.
                Fragment fragment =    getSupportFragmentManager().findFragmentById(R.id.content);
                if (fragment instanceof VisitFragment ) {
                    ((VisitFragment)fragment).SetrstVisit(prstVisit);
                }
                break;

            case "Pay":
                fragmentnew = new PayFragment();
                bundle = new Bundle();
                bundle.putSerializable("rstVisit",prstVisit);
                fragmentnew.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(getplace(FragmentPlace), fragmentnew).addToBackStack(Name).commit();
                break;

            case "Visit":
                fragmentnew = new VisitFragment();
                ((VisitFragment) fragmentnew).setRstVisit(prstVisit) ;
                getSupportFragmentManager().beginTransaction().replace(getplace(FragmentPlace), fragmentnew).addToBackStack(Name).commit();
                break;
            case "ReserveVisit":
                fragmentnew = new ReserveVisitFragment();
                ((ReserveVisitFragment) fragmentnew).setMrstVisit(prstVisit) ;
                getSupportFragmentManager().beginTransaction().replace(getplace(FragmentPlace), fragmentnew).addToBackStack(Name).commit();
                break;
            case "VisitFromPay":
                // Backstack prev transitaction in the stack Pay
                for(int n = getSupportFragmentManager().getBackStackEntryCount() - 1; n >= 0; n--) {
                    FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(n);
                    if(! backEntry.getName().equals(PayFragment.class.getSimpleName()))  break;
                    getSupportFragmentManager().popBackStack();

                }
                getSupportFragmentManager().popBackStackImmediate();
                Fragment fragment2 = getSupportFragmentManager().findFragmentById(R.id.content);
                if (fragment2 instanceof VisitFragment ) {
                    ((VisitFragment)fragment2).SetrstVisit(prstVisit);
                }
                break;

            case "FilterHeaderVisits":
                fragmentnew = new FilterHeaderVisitsFragment();
                getSupportFragmentManager().beginTransaction().replace(getplace(FragmentPlace), fragmentnew).addToBackStack(Name).commit();

                break;

            case "ShowOrders":
                fragmentnew = new ShowOrders();
                getSupportFragmentManager().beginTransaction().replace(getplace(FragmentPlace), fragmentnew).addToBackStack(Name).commit();

                break;
            case "ChoiceVisitForMerge":
                fragmentnew = new ChoiceVisitrForMergeFragment();
                bundle = new Bundle();
                bundle.putSerializable("rstVisit",prstVisit);
                fragmentnew.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(getplace(FragmentPlace), fragmentnew).addToBackStack(Name).commit();
                break;
            case "VisitFromMerge":
                // Backstack prev transitaction in the stack ChoiceVisitForMerge
                for(int n = getSupportFragmentManager().getBackStackEntryCount() - 1; n >= 0; n--) {
                    FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(n);
                    if(! backEntry.getName().equals(ChoiceVisitrForMergeFragment.class.getSimpleName()))  break;
                    getSupportFragmentManager().popBackStack();
                }

                getSupportFragmentManager().popBackStackImmediate();

                Fragment fragment3 = getSupportFragmentManager().findFragmentById(R.id.content);
                // Besides storing the merged visit, this case also calls refreshFragment with it,
                // which the two other return cases do not do.
                if (fragment3 instanceof VisitFragment ) {
                    ((VisitFragment)fragment3).SetrstVisit(prstVisit);
                    ((VisitFragment)fragment3).refreshFragment(prstVisit);
                }
                break;
            case "ShowAllOrderWithId":
                fragmentnew = new ShowOrders();
                bundle = new Bundle();
                // The table id goes under "Table_Id"; the plain ShowOrders case opens the same
                // fragment with no arguments.
                bundle.putString("Table_Id", Id);
                fragmentnew.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(getplace(FragmentPlace),fragmentnew).addToBackStack(Name).commit();
                break;
        }
    }
    @Override
    public void openFragment(String FragmentType, String FragmentPlace , String Id) {

        // Delegates with a null visit, for screens that need only an id or nothing.
        openFragment( FragmentType,  FragmentPlace ,  Id , null);
    }

    /**
     * "content3" and "content2" are matched exactly, and any other value, including an empty
     * string, falls back to R.id.content; FragmentPlace must not be null because equals is called
     * on it.
     */
    public  int getplace(String FragmentPlace){

        if ( FragmentPlace.equals( "content3")    )
            return R.id.content3 ;
           if ( FragmentPlace.equals( "content2")    )
               return R.id.content2 ;
        return R.id.content ;

    }

    public void goback() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);

                // With entries on the stack, one is popped. Before that, a
                // FilterHeaderVisitsFragment or ReserveVisitFragment has its OK listener invoked
                // with a null view, so those listeners must not use their View argument.
                if ( fragmentManager.getBackStackEntryCount() > 0 )  {
                    if (fragment instanceof FilterHeaderVisitsFragment ) {
                        ((FilterHeaderVisitsFragment)fragment).get_OkListener().onClick(null);
                    }
                    if (fragment instanceof ReserveVisitFragment ) {
                        ((ReserveVisitFragment)fragment).get_OkListener().onClick(null);
                    }
                       fragmentManager.popBackStack();
                }

                    else {
                    // With an empty stack, back on SectionFragment falls to the default behaviour,
                    // which finishes this activity. On any other root screen, such as Updatedata
                    // chosen from the drawer, back first returns to SectionFragment, again without
                    // a back-stack entry.
                    if (  fragment.getClass().getSimpleName().equals(SectionFragment.class.getSimpleName())) {
                          super.onBackPressed();
                      }
                     else {
                        fragmentManager.beginTransaction().replace(R.id.content, new SectionFragment()).commit();
                         }
                     }


    }

    /**
     * The title is compared with localized string resources, so a fragment must pass exactly that
     * resource's text to get its toolbar mode; title must be non-null, and the subtitle is cleared
     * on every call.
     */
    public void setActionBarTitle(String title){
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setSubtitle(null);

           // Item and payment screens lock the drawer shut and hide the home icon, and the toolbar
           // navigation click is routed to Back.
           if(title.equals(getResources().getString(R.string.Items)) ||title.equals(getResources().getString(R.string.PosPay) ))   {
               drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
               getSupportActionBar().setDisplayHomeAsUpEnabled(false);
               getSupportActionBar().setDisplayShowHomeEnabled(false);
               toolbar.setNavigationOnClickListener(Back);
               }
             else {

               // The other detail screens also lock the drawer but show the up arrow, and its
               // click runs Back, which is goback.
               if (title.equals(getString(R.string.Order))||
                       title.equals(getResources().getString(R.string.ReservVisit))||
                       title.equals(getString(R.string.Categories))||
                       title.equals(getString(R.string.ShowAllOrders))||
                       title.equals(getString(R.string.settings))||
                       title.equals(getResources().getString(R.string.updatedata))||
                       title.equals(getString(R.string.ChoiceVisitForMerge))
                          ) {
                   drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                   getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                   getSupportActionBar().setDisplayShowHomeEnabled(true);
                   toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           Back.onClick(v);
                       }
                   });

               }
               else {
                   // Any other title counts as a top-level screen: the drawer is unlocked and a
                   // new ActionBarDrawerToggle is built. Its constructor reinstalls the toolbar
                   // navigation click that the branches above had replaced with Back.
                   getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                   getSupportActionBar().setDisplayShowHomeEnabled(false);
                   DrawerLayout drawer = findViewById(R.id.drawer_layout);
                   drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                   ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                           this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
                   drawer.setDrawerListener(toggle);
                   toggle.syncState();
                   navigationView.setNavigationItemSelectedListener(this);
               }

           }
            // Set last, so the title is applied in every branch.
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * Lets toolbar back clicks behave exactly like the hardware back button.
     */
    View.OnClickListener Back = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            goback();
        }
    };

    /**
     * Only error code 1 leads to DialogForErrorCon; any other value is ignored.
     */
    public void CheckConAndTimeAndShowDialog(int error) {
        if (error == 1) {
            DialogForErrorCon();
        }

    }


    public  void DialogForErrorCon() {



    }


    @Override
    protected void onResume(){
        super.onResume();

    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
            // Applies the language saved under "list_lang" in the default preferences again before
            // the superclass handles the change; an unset key passes an empty string to
            // changeLanguage.Language.
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            String language =pref.getString("list_lang","");
            changeLanguage.Language(language,this);

        super.onConfigurationChanged(newConfig);

    }
    /**
     * Binds the toolbar, drawer and navigation view fields, makes the toolbar the action bar and
     * wires a drawer toggle to its icon. getSupportActionBar returns the toolbar only after
     * setSupportActionBar has run above.
     */
    public void loadtoolbar(){
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
    }
}
