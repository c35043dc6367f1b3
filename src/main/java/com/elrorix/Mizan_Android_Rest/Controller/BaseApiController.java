package com.elrorix.Mizan_Android_Rest.Controller;

import android.util.Base64;

import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.ServiceUrl;

import java.util.HashMap;
import java.util.Map;

public class BaseApiController
{

    /**
     * Static, so each subclass's getServiceUrl hides this rather than overriding it.
     */
    public static String getServiceUrl()
    {
        return ServiceUrl.getBase_url();
    }

    /**
     * The JSON content type and the Basic auth built from the profile ID and the server/database name.
     */
    public static Map<String, String> getAuthHeaders()
    {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        String creds = GlobalVriable.getProfile_ID() + ":" + GlobalVriable.getServerAndDataBaseName();
        headers.put("Authorization", "Basic " + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP));
        return headers;
    }

}
