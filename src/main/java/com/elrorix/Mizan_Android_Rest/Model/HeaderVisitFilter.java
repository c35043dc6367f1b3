/*
 * A visit-header filter that callers fill through setters and Gson turns into JSON. Only MaxDay
 * and the two dates can be read back. The boxed Integer fields stay null when unset, and Gson's
 * default leaves null fields out. The dates use MyGson's format with milliseconds and zone, so
 * they round-trip exactly.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

import java.util.Date;

public class HeaderVisitFilter {
    @Expose
    private String PosSession_ID;
    @Expose
    private String rstSection_ID;
    @Expose
    private Integer OrderCode;
    @Expose
    private Integer MaxDay;
    @Expose
    private Date StartDateTime;
    @Expose
    private Date EndDateTime;

    public void setPosSession_ID(String posSession_ID) {
        PosSession_ID = posSession_ID;
    }

    public void setRstSection_ID(String rstSection_ID) {
        this.rstSection_ID = rstSection_ID;
    }

    public void setOrderCode(Integer orderCode) {
        OrderCode = orderCode;
    }

    public Integer getMaxDay() {
        return MaxDay;
    }

    public void setMaxDay(Integer maxDay) {
        MaxDay = maxDay;
    }

    public Date getStartDateTime() {
        return StartDateTime;
    }

    public void setStartDateTime(Date startDateTime) {
        StartDateTime = startDateTime;
    }

    public Date getEndDateTime() {
        return EndDateTime;
    }

    public void setEndDateTime(Date endDateTime) {
        EndDateTime = endDateTime;
    }
}
