/*
 * A visit event that callers build through setters and Gson serializes; it has no getters. The
 * time stamps are boxed Long, so one that is never set stays null. Gson's default then leaves it
 * out of the JSON.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.VisitEventType;

/**
 * An event sent to the server for a visit (close, delete, print), with the time stamps the
 * device last saw.
 */
public class VisitEvent {
    @Expose
    private VisitEventType EventType;
    @Expose
    private String Visit_ID;
    @Expose
    private Long VisitTimeStamp;
    @Expose
    private String PosHead_ID;
    @Expose
    private Long PosHeadTimeStamp;

    public void setEventType(VisitEventType eventType) {
        EventType = eventType;
    }

    public void setVisit_ID(String visit_ID) {
        Visit_ID = visit_ID;
    }

    public void setVisitTimeStamp(Long visitTimeStamp) {
        VisitTimeStamp = visitTimeStamp;
    }

    public void setPosHead_ID(String posHead_ID) {
        PosHead_ID = posHead_ID;
    }

    public void setPosHeadTimeStamp(Long posHeadTimeStamp) {
        PosHeadTimeStamp = posHeadTimeStamp;
    }
}
