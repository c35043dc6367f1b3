/*
 * Holds one visit, both as JSON and inside the app. The @Expose fields form the serialized
 * payload, while the unexposed flags track local state such as deletion, a pending send and
 * reopening. A new visit gets a random UUID and takes its agent and visit type from GlobalVriable
 * at construction. The agent setters also copy their value onto the first PosHead, and the
 * read-only, prevent-close and prevent-delete checks combine that first PosHead with device
 * profile options. Equality and hashing use only the ID string.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.localization;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class rstVisit implements Serializable
{
    @Expose
    private String ID;
    @Expose
    private String AgentAcc_ID;
    @Expose
    private String Mr;
    @Expose
    private Date StartRequestDateTime;

    @Expose
    private String StartRequestRemarks;

    @Expose
    private String EndRequestRemarks;

    @Expose
    private Date EndRequestDateTime;

    /**
     * Stored here as StartReserve but named StartReserveDateTime in JSON, so the wire name and the
     * field name differ; EndReserve below works the same way.
     */
    @Expose
    @SerializedName("StartReserveDateTime")
    private Date StartReserve;

    @Expose
    @SerializedName("EndReserveDateTime")
    private Date EndReserve;

    @Expose
    private String ReserveRemarks;

    @Expose
    private Date StartDateTime;

    @Expose
    private Date EndDateTime;

    @Expose
    private Integer Code;

    @Expose
    private String Code2;

    @Expose
    private String Remarks;

    @Expose
    private int PersonNo;

    @Expose
    private int Type;

    /**
     * Boxed and null by default, so a missing timestamp stays distinct from 0. The two
     * setTimeStamp overloads accept either a nullable Long or a plain long.
     */
    @Expose
    private Long TimeStamp = null;

    /**
     * Both lists start empty, so the size checks in the setters and flag methods work on a fresh
     * visit; setPosHeads replaces the list with whatever it is given.
     */
    @Expose
    private List<rstTableAction> rstTableActions = new ArrayList<>();

    @Expose
    private List<PosHead> PosHeads = new ArrayList<>();
    private boolean LastUpdate = true;
    private boolean NoVisit = false;
    private boolean Deleted = false;
    private boolean HaveToSend = false;
    private boolean DemandPayAndClose = false;
    private boolean DemandPayAndSend = false;
    private boolean Ropen = false;
    private boolean Edit = false;

    private long Mobile_ID;

    public boolean isEdit() {
        return Edit;
    }

    public void setEdit(boolean edit) {
        Edit = edit;
    }

    public String getRstVisitType_ID() {
        return rstVisitType_ID;
    }

    public void setRstVisitType_ID(String rstVisitType_ID) {
        this.rstVisitType_ID = rstVisitType_ID;
    }

    /**
     * Field initializers run before the constructor body, so every new visit, including one Gson
     * builds through the no-argument constructor, calls getRstDeviceProfile here. A device profile
     * must be available first, or this dereference throws NullPointerException.
     */
    @Expose
    private String rstVisitType_ID = GlobalVriable.getRstDeviceProfile().getRstVisitType_ID();

    @Expose
    private String rstSection_ID;
    @Expose
    private byte SeLevel;

    public byte getSeLevel() {
        return SeLevel;
    }

    public void setSeLevel(byte seLevel) {
        SeLevel = seLevel;
    }

    public boolean isLastUpdate() {
        return LastUpdate;
    }

    public void setLastUpdate(boolean lastUpdate) {
        LastUpdate = lastUpdate;
    }

    public boolean isNoVisit() {
        return NoVisit;
    }

    public void setNoVisit(boolean noVisit) {
        NoVisit = noVisit;
    }

    /**
     * ID is a fresh random UUID on every construction. AgentAcc_ID and Mr are filled only when an
     * agent account is set, and Mr picks between the agent's two names through
     * localization.SwitchStrings.
     */
    public rstVisit() {

        ID = UUID.randomUUID().toString();

        if (GlobalVriable.getAgentAcc() != null) {
            AgentAcc_ID = GlobalVriable.getAgentAcc().getID();
            Mr = localization.SwitchStrings(GlobalVriable.getAgentAcc().getNameA(), GlobalVriable.getAgentAcc().getNameE());
        }
    }

    public String getRstSection_ID() {
        return rstSection_ID;
    }

    public void setRstSection_ID(String rstSection_ID) {
        this.rstSection_ID = rstSection_ID;
    }

    public void setTimeStamp(Long timeStamp) {
        TimeStamp = timeStamp;
    }

    public List<PosHead> getPosHeads() {
        return PosHeads;
    }

    public void setPosHeads(List<PosHead> posHeads) {
        PosHeads = posHeads;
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

    public String getAgentAcc_ID() {
        return AgentAcc_ID;
    }

    /**
     * Only the first PosHead receives the new agent id; with an empty list the value stays on the
     * visit alone, and setMr below follows the same rule.
     */
    public void setAgentAcc_ID(String agentAcc_ID) {
        AgentAcc_ID = agentAcc_ID;
        if (getPosHeads().size() > 0)
            getPosHeads().get(0).setAgentAcc_ID(AgentAcc_ID);
    }

    public String getMr() {
        return Mr;
    }

    public void setMr(String mr) {
        Mr = mr;
        if (getPosHeads().size() > 0)
            getPosHeads().get(0).setMr(Mr);
    }

    public Date getStartRequestDateTime() {
        return StartRequestDateTime;
    }

    public void setStartRequestDateTime(Date startRequestDateTime) {
        StartRequestDateTime = startRequestDateTime;
    }

    public String getStartRequestRemarks() {
        return StartRequestRemarks;
    }

    public void setStartRequestRemarks(String startRequestRemarks) {
        StartRequestRemarks = startRequestRemarks;
    }

    public String getEndRequestRemarks() {
        return EndRequestRemarks;
    }

    public void setEndRequestRemarks(String endRequestRemarks) {
        EndRequestRemarks = endRequestRemarks;
    }

    public Date getEndRequestDateTime() {
        return EndRequestDateTime;
    }

    public void setEndRequestDateTime(Date endRequestDateTime) {
        EndRequestDateTime = endRequestDateTime;
    }

    public Date getStartReserve() {
        return StartReserve;
    }

    public void setStartReserve(Date startReserve) {
        this.StartReserve = startReserve;
    }

    public Date getEndReserve() {
        return EndReserve;
    }

    public void setEndReserve(Date endReserve) {
        this.EndReserve = endReserve;
    }

    public String getReserveRemarks() {
        return ReserveRemarks;
    }

    public void setReserveRemarks(String reserveRemarks) {
        ReserveRemarks = reserveRemarks;
    }

    public Date getStartDateTime() {
        return StartDateTime;
    }

    public void setStartDateTime(Date startDateTime) {
        this.StartDateTime = startDateTime;
    }

    public Date getEndDateTime() {
        return EndDateTime;
    }

    public void setEndDateTime(Date endDateTime) {
        this.EndDateTime = endDateTime;
    }

    public Integer getCode() {
        return Code;
    }

    public void setCode(Integer code) {
        Code = code;
    }

    public String getCode2() {
        return Code2;
    }

    public void setCode2(String code2) {
        Code2 = code2;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public int getPersonNo() {
        return PersonNo;
    }

    public void setPersonNo(int personNo) {
        PersonNo = personNo;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public Long getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        TimeStamp = timeStamp;
    }

    public List<rstTableAction> getRstTableActions() {
        return rstTableActions;
    }

    public void setRstTableActions(List<rstTableAction> rstTableActions) {
        this.rstTableActions = rstTableActions;
    }

    public boolean isDeleted() {
        return Deleted;
    }

    public void setDeleted(boolean deleted) {
        Deleted = deleted;
    }

    public boolean isHaveToSend() {
        return HaveToSend;
    }

    public void setHaveToSend(boolean haveToSend) {
        HaveToSend = haveToSend;
    }

    public boolean isDemandPayAndClose() {
        return DemandPayAndClose;
    }

    public void setDemandPayAndClose(boolean demandPayAndClose) {
        DemandPayAndClose = demandPayAndClose;
    }

    public boolean isDemandPayAndSend() {
        return DemandPayAndSend;
    }

    public void setDemandPayAndSend(boolean demandPayAndSend) {
        DemandPayAndSend = demandPayAndSend;
    }

    /**
     * Two visits are equal when their ID strings match; all other fields are ignored. Anything
     * that is not a visit, null included, is not equal.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof rstVisit))
            return false;
        rstVisit rstVisit = (rstVisit) other;
        return this.getID().equals(rstVisit.getID());
    }

    /**
     * Matches equals, which compares only ID, and hashes a null ID to 0.
     */
    @Override
    public int hashCode() {
        return getID() != null ? getID().hashCode() : 0;
    }

    public boolean isRopen() {
        return Ropen;
    }

    public void setRopen(boolean ropen) {
        Ropen = ropen;
    }

    /**
     * A visit is read-only unless reopened. For example, a visit with one PosHead that is not on
     * hold and Ropen false returns true, while setting Ropen, having no PosHead, or putting the
     * first head on hold returns false.
     */
    public boolean IsrstVisitReadOnly() {
        return !Ropen && getPosHeads().size() > 0 && !getPosHeads().get(0).isOnHold();
    }

    /**
     * A first PosHead with a non-null, non-zero code counts as a sent receipt. Closing is blocked
     * only when that holds and the device option to prevent closing with a sent receipt is on.
     */
    public boolean IsPreventCloserstVisit() {
        boolean posReceiptSended = false;
        if (getPosHeads() != null && getPosHeads().size() > 0)
            if (getPosHeads().get(0).getCode() != null && getPosHeads().get(0).getCode() != 0)
                posReceiptSended = true;


        return GlobalVriable.getRstDeviceProfile().getOptPreventCloserstVisitWithSentPOSReceipt() && posReceiptSended;
    }

    /**
     * Deletion is blocked when a sent receipt exists and the matching device option is on. It is
     * also blocked whenever the option to prevent deleting after send is on, whatever the PosHeads
     * hold.
     */
    public boolean IsPreventDelete() {
        boolean posReceiptSended = false;
        if (getPosHeads() != null && getPosHeads().size() > 0)
            if (getPosHeads().get(0).getCode() != null && getPosHeads().get(0).getCode() != 0)
                posReceiptSended = true;

        return (GlobalVriable.getRstDeviceProfile().getOptPreventDeleteSentPosReceipt() && posReceiptSended) ||
                GlobalVriable.getRstDeviceProfile().getOptPreventDeleterstVisitAfterSend();
    }
}
