/*
 * Credentials set through setters only. Nothing can read them back, so the Gson-serialized @Expose
 * fields are the only way the values leave the object.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

/**
 * The credentials posted by LoginController; the server answers with the Session.
 */
public class Login {
    @Expose
    private String UserName;
    @Expose
    private String Password;
    @Expose
    private String ServerAndDataBaseName;

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setServerAndDataBaseName(String serverAndDataBaseName) {
        ServerAndDataBaseName = serverAndDataBaseName;
    }
}
