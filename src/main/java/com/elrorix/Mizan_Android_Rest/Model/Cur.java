/*
 * A currency record that Gson fills from the sync JSON and that ObjectBox stores. The @Expose
 * fields travel in the JSON. Mobile_ID has no @Expose, so it stays local and is set by the store
 * on put.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

/**
 * A currency. Rate converts to the master currency (IsMaster), e.g. a price times its currency's
 * rate divided by the bill currency's rate.
 */
public class Cur {
    /**
     * Local box id, 0 until the first put; CurCursor writes the assigned id back through
     * setMobile_ID.
     */
    private long Mobile_ID;
    @Expose
    private String ID;
    @Expose
    private String Code;
    @Expose
    private String NameA;
    @Expose
    private String NameE;
    @Expose
    private double Rate;
    @Expose
    private boolean IsMaster;

    public long getMobile_ID() {
        return Mobile_ID;
    }

    public void setMobile_ID(long mobile_ID) {
        Mobile_ID = mobile_ID;
    }

    public String getID() {
        return ID;
    }

    public String getCode() {
        return Code;
    }

    public String getNameA() {
        return NameA;
    }

    public String getNameE() {
        return NameE;
    }

    public double getRate() {
        return Rate;
    }

    public boolean isMaster() {
        return IsMaster;
    }
}
