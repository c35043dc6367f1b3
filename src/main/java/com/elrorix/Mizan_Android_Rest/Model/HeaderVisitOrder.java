/*
 * Holds the header of a visit order as a Gson-mapped, Java-serializable value: a person count,
 * visit and POS header identifiers with a numeric code, a hold flag, a price, a tables string and
 * two timestamps. Every field is marked @Expose, so a Gson instance that drops unannotated fields
 * still writes and reads all of them.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HeaderVisitOrder implements Serializable {
    @Expose
    private int PersonNo;
    @Expose
    private String rstVisit_ID;
    @Expose
    private String PosHead_ID;
    @Expose
    private int PosHeadCode;
    /**
     * Sent and read under the JSON key IsOnHold rather than the field name; it starts true, so a
     * header is on hold until setOnHold(false) is called.
     */
    @Expose
    @SerializedName("IsOnHold")
    private boolean OnHold = true;
    /**
     * Boxed and may be null; getPrice reports null as 0.0, but the field itself, and so the JSON,
     * keeps null.
     */
    @Expose
    private Double Price;
    @Expose
    private String rstTables;
    /**
     * Both timestamps are boxed and their getters pass null through, so callers that unbox them
     * must check first.
     */
    @Expose
    private Long rstVisit_TimeStamp;
    @Expose
    private Long PosHead_TimeStamp;


    public String getRstVisit_ID() {
        return rstVisit_ID;
    }

    public void setRstVisit_ID(String rstVisit_ID) {
        this.rstVisit_ID = rstVisit_ID;
    }

    public int getPersonNo() {
        return PersonNo;
    }

    public void setPersonNo(int personNo) {
        PersonNo = personNo;
    }

    public String getPosHead_ID() {
        return PosHead_ID;
    }

    public void setPosHead_ID(String posHead_ID) {
        PosHead_ID = posHead_ID;
    }

    public int getPosHeadCode() {
        return PosHeadCode;
    }

    public void setPosHeadCode(int posHeadCode) {
        PosHeadCode = posHeadCode;
    }

    public boolean isOnHold() {
        return OnHold;
    }

    public void setOnHold(boolean onHold) {
        OnHold = onHold;
    }

    public Double getPrice() {
        if (Price == null)
            return 0.0;
        return Price;
    }

    public void setPrice(Double price) {
        Price = price;
    }

    public String getRstTables() {
        return rstTables;
    }

    public void setRstTables(String rstTables) {
        this.rstTables = rstTables;
    }

    public Long getRstVisit_TimeStamp() {
        return rstVisit_TimeStamp;
    }

    public void setRstVisit_TimeStamp(Long rstVisit_TimeStamp) {
        this.rstVisit_TimeStamp = rstVisit_TimeStamp;
    }

    public Long getPosHead_TimeStamp() {
        return PosHead_TimeStamp;
    }

    public void setPosHead_TimeStamp(Long posHead_TimeStamp) {
        PosHead_TimeStamp = posHead_TimeStamp;
    }
}
