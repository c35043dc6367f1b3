/*
 * Keeps process-wide session and configuration state in static fields behind plain getters and
 * setters. Any setter changes the value for every later reader, there is no synchronization, and
 * values live only as long as the process. Most values stay null until set; the timeout,
 * calculation setting, bill type and allow list start with defaults, and the device profile is
 * created on first read.
 */
package com.elrorix.Mizan_Android_Rest.helper;

import com.elrorix.Mizan_Android_Rest.Model.Acc;
import com.elrorix.Mizan_Android_Rest.Model.BillType;
import com.elrorix.Mizan_Android_Rest.Model.Settings;
import com.elrorix.Mizan_Android_Rest.Model.rstDeviceProfile;

import java.util.ArrayList;
import java.util.List;

public  class GlobalVriable {
    /**
     * Boxed Boolean, so it is null until setLogIn runs; unboxing it before then throws
     * NullPointerException.
     */
    private static Boolean LogIn;
    private static String ServerAndDataBaseName;
    private static String Profile_ID;
    private static String PosButtonGroup_ID;
    private static String PosCur_ID;
    private static String PosSession_ID;
    private static rstDeviceProfile rstDeviceProfile;
    private static Acc AgentAcc;
    /**
     * getSocketTimeout returns this default of 40000 until setSocketTimeout replaces it.
     */
    private static int socketTimeout = 40000 ;
    private static Settings optBillItemFinalCalcMethod = new Settings();
    private static BillType billType = new BillType();
    public  static Settings getOptBillItemFinalCalcMethod() {
        return optBillItemFinalCalcMethod;
    }

    public  static void setOptBillItemFinalCalcMethod(Settings optBillItemFinalCalcMethod) {
        GlobalVriable.optBillItemFinalCalcMethod = optBillItemFinalCalcMethod;    }


    public static BillType getBillType() {
        return billType;
    }

    public static void setBillType(BillType billType) {
        GlobalVriable.billType = billType;
    }



    /**
     * Filled by the instance initializer of an anonymous ArrayList subclass. getAllow hands out
     * this same list, so a caller that modifies it changes the shared copy.
     */
    private static List<String> Allow = new ArrayList<String>(){{
        add("357224076340152");
        add("355590060586352");
        add("355590060586350");
        add("352828061992861");
        add("353545070856502");
        add("353545070856510");
        add("351583070666169");
        add("351583070666166");

    }};

    public static List<String> getAllow() {
        return Allow;
    }

    public static void setAllow(List<String> allow) {
        Allow = allow;
    }

    public static int getSocketTimeout() {
        return socketTimeout;
    }

    public static void setSocketTimeout(int socketTimeout) {
        GlobalVriable.socketTimeout = socketTimeout;
    }

    public static Acc getAgentAcc() {
        return AgentAcc;
    }

    public static void setAgentAcc(Acc pAcc) {
        AgentAcc = pAcc;
    }

    public static rstDeviceProfile getRstDeviceProfile() {
        // Creates an empty profile on first read, so this getter never returns null; a later
        // setRstDeviceProfile(null) is replaced again on the next read.
        if(rstDeviceProfile == null)
        {  rstDeviceProfile = new rstDeviceProfile();  }
        return rstDeviceProfile;
    }

    public static void setRstDeviceProfile(rstDeviceProfile rstDeviceProfile) {
        GlobalVriable.rstDeviceProfile = rstDeviceProfile;
    }

    public static String getPosSession_ID() {
        return PosSession_ID;
    }

    public static void setPosSession_ID(String posSession_ID) {
        PosSession_ID = posSession_ID;
    }

    public static String getPosCur_ID() {
        return PosCur_ID;
    }

    public static void setPosCur_ID(String posCur_ID) {
        PosCur_ID = posCur_ID;
    }

    public static String getPosButtonGroup_ID() {
        return PosButtonGroup_ID;
    }

    public static void setPosButtonGroup_ID(String posButtonGroup_ID) {
        PosButtonGroup_ID = posButtonGroup_ID;
    }

    public static String getProfile_ID() {
        return Profile_ID;
    }

    public static void setProfile_ID(String profile_ID) {
        Profile_ID = profile_ID;
    }

    public static String getServerAndDataBaseName() {
        return ServerAndDataBaseName;
    }

    public static void setServerAndDataBaseName(String serverAndDataBaseName) {
        ServerAndDataBaseName = serverAndDataBaseName;
    }

    public static Boolean getLogIn() {
        return LogIn;
    }

    public static void setLogIn(Boolean logIn) {
        LogIn = logIn;
    }


    /**
     * getPassword returns whatever setPassword stored last.
     */
    private static String Password = "PASSWORD_PLACEHOLDER";

    public static String getPassword() {
        return Password;

    }

    public static void setPassword(String password)
    {
        Password=password;
    }

}
