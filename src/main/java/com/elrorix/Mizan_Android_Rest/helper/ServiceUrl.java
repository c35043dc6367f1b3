/*
 * Builds the REST base URL from a shared host and port, so setIP or setPort changes the address
 * used by every later request.
 */
package com.elrorix.Mizan_Android_Rest.helper;

public class ServiceUrl {
      private static String IP = "192.168.1.115";
      private static String Port = "50100";


    public static String getIP() { return IP; }

    public static void setIP(String IP) { ServiceUrl.IP = IP; }

    public static String getPort() { return Port; }

    public static void setPort(String port) { Port = port; }

    public static String getBase_url() { return  "http://"+IP +":" + Port +"/api/"; }

}
