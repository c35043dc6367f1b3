/*
 * A named setting value that Gson reads from the server's JSON and ObjectBox stores. The @Expose
 * fields come only from the JSON, since they have getters and no setters. Mobile_ID is the local
 * box id that the store sets on put.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

public class Settings {
    private long Mobile_ID;
    @Expose
    private String ID;
    @Expose
    private String Name;
    @Expose
    private String Value;
    @Expose
    private String Code;
    @Expose
    private String User_ID;
    @Expose
    private boolean Default;

    public long getMobile_ID() {
        return Mobile_ID;
    }

    public void setMobile_ID(long mobile_ID) {
        Mobile_ID = mobile_ID;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getValue() {
        return Value;
    }

    public String getCode() {
        return Code;
    }

    public String getUser_ID() {
        return User_ID;
    }

    public boolean isDefault() {
        return Default;
    }
}
