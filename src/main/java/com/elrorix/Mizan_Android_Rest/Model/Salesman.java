/*
 * Holds one salesman both as a locally stored object and as a JSON payload. Mobile_ID is the local
 * key, while the four @Expose fields are the ones a Gson instance set to require that annotation
 * reads and writes. equals and hashCode cover all five fields, and getMyNameToShow picks one of
 * the two names through localization.SwitchStrings.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;
import com.elrorix.Mizan_Android_Rest.Interface.NameToShow;
import com.elrorix.Mizan_Android_Rest.helper.localization;

import java.io.Serializable;

public class Salesman implements Serializable, NameToShow {
    private long Mobile_ID;
    @Expose
    private String ID;
    @Expose
    private String Code;
    @Expose
    private String NameA;
    @Expose
    private String NameE;

    public long getMobile_ID() {
        return Mobile_ID;
    }

    public void setMobile_ID(long mobile_ID) {
        Mobile_ID = mobile_ID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getNameA() {
        return NameA;
    }

    public void setNameA(String nameA) {
        NameA = nameA;
    }

    public String getNameE() {
        return NameE;
    }

    public void setNameE(String nameE) {
        NameE = nameE;
    }

    /**
     * Mobile_ID counts, so a copy taken before the first put (key 0) stops equalling the object
     * once put assigns its key; null fields match only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Salesman)) return false;

        Salesman salesman = (Salesman) o;

        if (Mobile_ID != salesman.Mobile_ID) return false;
        if (ID != null ? !ID.equals(salesman.ID) : salesman.ID != null) return false;
        if (Code != null ? !Code.equals(salesman.Code) : salesman.Code != null) return false;
        if (NameA != null ? !NameA.equals(salesman.NameA) : salesman.NameA != null) return false;
        return NameE != null ? NameE.equals(salesman.NameE) : salesman.NameE == null;

    }

    /**
     * Hashes the same five fields as equals; the long key is folded to an int by XOR of its high
     * and low halves. Because put rewrites Mobile_ID, an object placed in a hash set before its
     * first put may not be found there afterwards.
     */
    @Override
    public int hashCode() {
        int result = (int) (Mobile_ID ^ (Mobile_ID >>> 32));
        result = 31 * result + (ID != null ? ID.hashCode() : 0);
        result = 31 * result + (Code != null ? Code.hashCode() : 0);
        result = 31 * result + (NameA != null ? NameA.hashCode() : 0);
        result = 31 * result + (NameE != null ? NameE.hashCode() : 0);
        return result;
    }

    /**
     * Passes NameA first and NameE second, and localization.SwitchStrings decides which one is
     * returned.
     */
    @Override
    public String getMyNameToShow() {
        return localization.SwitchStrings(getNameA(),getNameE());
    }
}
