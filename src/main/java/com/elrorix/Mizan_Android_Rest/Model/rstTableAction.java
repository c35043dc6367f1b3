/*
 * Holds one table-action record, with start and end times, start, end and general remarks, the
 * table, visit and action-type ids, a row order and a Code, as a Serializable bean that sorts by
 * Code. Constructing one reads the global device profile to fill the default action type, so that
 * profile must be set before any instance is created. ID starts as a fresh random UUID and Code
 * starts at 0; Code and Mobile_ID have no @Expose and are left out by a Gson instance that honors
 * the annotation. rstTableActionCursor writes these fields to ObjectBox and sets Mobile_ID to the
 * stored id.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

public class rstTableAction implements Serializable,Comparable {
    private Integer Code = 0;
    private long Mobile_ID;
    @Expose
    private String ID = UUID.randomUUID().toString();

    @Expose
    private int RowOrder;

    @Expose
    private String rstTable_ID;

    /**
     * Runs on every construction, including deserialization through the no-arg constructor; if
     * getRstDeviceProfile() returned null, the call on it would throw NullPointerException.
     */
    @Expose
    private String rstTableActionType_ID = GlobalVriable.getRstDeviceProfile().getOpenTableActionType_ID();

    @Expose
    private Date StartDateTime;

    @Expose
    private Date ActionDuration;

    @Expose
    private String StartRemarks;

    @Expose
    private String rstVisit_ID;

    @Expose
    private Date EndDateTime;

    @Expose
    private String EndRemarks;

    @Expose
    private String Remarks;//الملاحظات

    public rstTableAction() {

    }

    public Integer getCode() {
        return Code;
    }

    public void setCode(Integer code) {
        Code = code;
    }

    public long getMobile_ID() {
        return Mobile_ID;
    }

    public void setMobile_ID(long mobile_ID) {
        Mobile_ID = mobile_ID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getRowOrder() {
        return RowOrder;
    }

    public void setRowOrder(int rowOrder) {
        RowOrder = rowOrder;
    }

    public String getRstTable_ID() {
        return rstTable_ID;
    }

    public void setRstTable_ID(String rstTable_ID) {
        this.rstTable_ID = rstTable_ID;
    }

    public String getRstTableActionType_ID() {
        return rstTableActionType_ID;
    }

    public void setRstTableActionType_ID(String rstTableActionType_ID) {
        this.rstTableActionType_ID = rstTableActionType_ID;
    }

    public Date getStartDateTime() {
        return StartDateTime;
    }

    public void setStartDateTime(Date startDateTime) {
        StartDateTime = startDateTime;
    }

    public Date getActionDuration() {
        return ActionDuration;
    }

    public void setActionDuration(Date actionDuration) {
        ActionDuration = actionDuration;
    }


    public String getStartRemarks() {
        return StartRemarks;
    }

    public void setStartRemarks(String startRemarks) {
        StartRemarks = startRemarks;
    }

    public String getRstVisit_ID() {
        return rstVisit_ID;
    }

    public void setRstVisit_ID(String rstVisit_ID) {
        this.rstVisit_ID = rstVisit_ID;
    }

    public Date getEndDateTime() {
        return EndDateTime;
    }

    public void setEndDateTime(Date endDateTime) {
        EndDateTime = endDateTime;
    }

    public String getEndRemarks() {
        return EndRemarks;
    }

    public void setEndRemarks(String endRemarks) {
        EndRemarks = endRemarks;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

@Override
    public int compareTo(Object o)
    {

        // Casts without a type check, so comparing with anything other than an rstTableAction
        // throws ClassCastException, and both Codes must be non-null to unbox. Sorting actions
        // with Codes 3, 1 and 2 yields the order 1, 2, 3.
        rstTableAction other = (rstTableAction) o;
        return  this.getCode().compareTo(other.getCode());
    }

}
