package com.elrorix.Mizan_Android_Rest.Controller;

import com.elrorix.Mizan_Android_Rest.helper.ServiceUrl;

public class BaseApiController
{

    /**
     * Static, so each subclass's getServiceUrl hides this rather than overriding it.
     */
    public static String getServiceUrl()
    {
        return ServiceUrl.getBase_url();
    }

}
