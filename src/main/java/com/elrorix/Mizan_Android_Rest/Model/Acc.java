package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;
import com.elrorix.Mizan_Android_Rest.Interface.NameToShow;
import com.elrorix.Mizan_Android_Rest.helper.localization;

import java.io.Serializable;

public class Acc implements Serializable, NameToShow {
    @Expose
    private String ID;
    @Expose
    private String Code;
    @Expose
    private String NameA;
    @Expose
    private String NameE;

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

    @Override
    public String getMyNameToShow() {
        return localization.SwitchStrings(getNameA(), getNameE());
    }
}
