/*
 * Callback for opening a screen by item and fragment tags, optionally with a visit.
 */
package com.elrorix.Mizan_Android_Rest.helper;

import com.elrorix.Mizan_Android_Rest.Model.rstVisit;

public  interface ReplaceFragment {
    public  void openFragment(String TagItem , String TagFragment,String pStr);
    public  void openFragment(String TagItem , String TagFragment,String pStr, rstVisit pVisit);
}
