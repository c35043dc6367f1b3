/*
 * Holds one payment line of a PosHead: pay type, amount, currency and its rate, remarks, and
 * refund amount. Mobile_ID is the local database key and ID is a separate string key. PosPayCursor
 * writes every field except posHead. All fields except Mobile_ID and posHead carry @Expose.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.UUID;

public class PosPay implements Serializable {
    private PosHead posHead;

    public PosHead getPosHead() {
        return posHead;
    }

    public void setPosHead(PosHead posHead) {
        this.posHead = posHead;
    }

    /**
     * Database key; PosPayCursor.put overwrites it with the id it gets back from each store.
     */
    private long Mobile_ID;
    public long getMobile_ID() {
        return Mobile_ID;
    }
    public void setMobile_ID(long mobile_ID) {
        Mobile_ID = mobile_ID;
    }

    @Expose
    private String ID;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    @Expose
    private String PosHead_ID;
    public String getPosHead_ID() {
        return PosHead_ID;
    }

    public void setPosHead_ID(String posHead_ID) {
        PosHead_ID = posHead_ID;
    }

    @Expose
    private String PosPayType_ID;
    public String getPosPayType_ID() {
        return PosPayType_ID;
    }
    public void setPosPayType_ID(String posPayType_ID) {
        PosPayType_ID = posPayType_ID;
    }

    @Expose
    private double Amount;
    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    @Expose
    private String Cur_ID;
    public String getCur_ID() {
        return Cur_ID;
    }
    public void setCur_ID(String cur_ID) {
        Cur_ID = cur_ID;
    }

    @Expose
    private double CurRate;

    public double getCurRate() {
        return CurRate;
    }

    public void setCurRate(double curRate) {
        CurRate = curRate;
    }

    @Expose
    private String Remarks;
    public String getRemarks() {
        return Remarks;
    }
    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    @Expose
    private double RefundAmount;
    public double getRefundAmount() {
        return RefundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        RefundAmount = refundAmount;
    }

    /**
     * Leaves ID null, so a put stores no ID property until setID is called.
     */
    public PosPay() {
    }

    public PosPay(PosHead pPosHead) {
        // A random UUID string gives each new payment its own ID before it is ever stored; the
        // owning head is linked only in memory.
        ID= UUID.randomUUID().toString();
        posHead=pPosHead;
    }
}
