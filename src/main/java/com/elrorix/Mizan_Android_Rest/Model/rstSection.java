/*
 * A dining section that Gson reads from the sync JSON and ObjectBox stores. The @Expose fields
 * have getters only. Mobile_ID is the local id the store assigns on put.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

public class rstSection {
    private long Mobile_ID;
    @Expose
    private String ID;
    @Expose
    private int Code;
    @Expose
    private String NameA;
    @Expose
    private String NameE;
    @Expose
    private float SizeTable;

    public long getMobile_ID() {
        return Mobile_ID;
    }

    public void setMobile_ID(long mobile_ID) {
        Mobile_ID = mobile_ID;
    }

    public String getID() {
        return ID;
    }

    public int getCode() {
        return Code;
    }

    public String getNameA() {
        return NameA;
    }

    public String getNameE() {
        return NameE;
    }

    public float getSizeTable() {
        return SizeTable;
    }
}
