/*
 * An account with an ID and two names, NameA and NameE, read through Gson; as a NameToShow it
 * appears in lookup lists under whichever name localization.SwitchStrings picks.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;
import com.elrorix.Mizan_Android_Rest.Interface.NameToShow;
import com.elrorix.Mizan_Android_Rest.helper.localization;

import java.io.Serializable;

public class Acc implements Serializable, NameToShow {
    @Expose
    private String ID;
    @Expose
    private String NameA;
    @Expose
    private String NameE;

    public String getID() {
        return ID;
    }

    public String getNameA() {
        return NameA;
    }

    public String getNameE() {
        return NameE;
    }

    @Override
    public String getMyNameToShow() {
        return localization.SwitchStrings(getNameA(), getNameE());
    }
}
