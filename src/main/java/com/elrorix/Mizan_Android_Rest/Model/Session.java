/*
 * Carries session login data exchanged as JSON through Gson: profile id, password, POS session and
 * type ids, a server and database name, and a root flag. All six fields are marked @Expose, so
 * annotation-driven Gson includes each one. equals and hashCode compare every field, and strings
 * are compared null-safely.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Session {
    @Expose
    private String Profile_ID;
    @Expose
    private String Password;
    @Expose
    private String PosSession_ID;
    @Expose
    private String PosType_ID;
    @Expose
    private String ServerAndDataBaseName;
    @Expose
    @SerializedName("IsRoot")
    private boolean Root;

    public String getProfile_ID() {
        return Profile_ID;
    }

    public void setProfile_ID(String profile_ID) {
        Profile_ID = profile_ID;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getPosSession_ID() {
        return PosSession_ID;
    }

    public void setPosSession_ID(String posSession_ID) {
        PosSession_ID = posSession_ID;
    }

    public String getPosType_ID() {
        return PosType_ID;
    }

    public void setPosType_ID(String posType_ID) {
        PosType_ID = posType_ID;
    }

    public String getServerAndDataBaseName() {
        return ServerAndDataBaseName;
    }

    public void setServerAndDataBaseName(String serverAndDataBaseName) {
        ServerAndDataBaseName = serverAndDataBaseName;
    }

    public boolean isRoot() {
        return Root;
    }

    public void setRoot(boolean root) {
        Root = root;
    }

    /**
     * The boolean is compared first, then each string, where two nulls count as equal and a null
     * never equals a non-null value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Session)) return false;

        Session session = (Session) o;

        if (Root != session.Root) return false;
        if (Profile_ID != null ? !Profile_ID.equals(session.Profile_ID) : session.Profile_ID != null)
            return false;
        if (Password != null ? !Password.equals(session.Password) : session.Password != null)
            return false;
        if (PosSession_ID != null ? !PosSession_ID.equals(session.PosSession_ID) : session.PosSession_ID != null)
            return false;
        if (PosType_ID != null ? !PosType_ID.equals(session.PosType_ID) : session.PosType_ID != null)
            return false;
        return ServerAndDataBaseName != null ? ServerAndDataBaseName.equals(session.ServerAndDataBaseName) : session.ServerAndDataBaseName == null;

    }

    /**
     * Folds the five strings in with factor 31, with null counting as 0, then adds Root as 1 or 0.
     * For example, all strings null with Root true gives 31 * 0 + 1 = 1.
     */
    @Override
    public int hashCode() {
        int result = Profile_ID != null ? Profile_ID.hashCode() : 0;
        result = 31 * result + (Password != null ? Password.hashCode() : 0);
        result = 31 * result + (PosSession_ID != null ? PosSession_ID.hashCode() : 0);
        result = 31 * result + (PosType_ID != null ? PosType_ID.hashCode() : 0);
        result = 31 * result + (ServerAndDataBaseName != null ? ServerAndDataBaseName.hashCode() : 0);
        result = 31 * result + (Root ? 1 : 0);
        return result;
    }
}
