/*
 * Holds a pay type record: two names, a currency, return and master flags, a row order and a rate,
 * plus Mobile_ID as the local database key. PosTypePayTypeCursor stores every field. All fields
 * except Mobile_ID carry @Expose.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PosTypePayType implements Serializable {
    /**
     * PosTypePayTypeCursor.put replaces this with the id it gets back from the store.
     */
    private long Mobile_ID;
    public long getMobile_ID() {
        return Mobile_ID;
    }

    public void setMobile_ID(long mobile_ID) {
        Mobile_ID = mobile_ID;
    }


    @Expose
    private String Cur_Id;

    public String getCur_Id() {
        return Cur_Id;
    }

    public void setCur_Id(String cur_Id) {
        Cur_Id = cur_Id;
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
    private String NameA;

    public String getNameA() {
        return NameA;
    }

    public void setNameA(String nameA) {
        NameA = nameA;
    }

    @Expose
    private String NameE;

    public String getNameE() {
        return NameE;
    }

    public void setNameE(String nameE) {
        NameE = nameE;
    }

    /**
     * AllowReturn and Master are written by the cursor as int 1 or 0.
     */
    @Expose
    private boolean AllowReturn;

    public boolean isAllowReturn() {
        return AllowReturn;
    }

    public void setAllowReturn(boolean allowReturn) {
        AllowReturn = allowReturn;
    }

    @Expose
    private boolean Master;

    public boolean isMaster() {
        return Master;
    }

    public void setMaster(boolean master) {
        Master = master;
    }

    @Expose
    private int RowOrder;

    public int getRowOrder() {
        return RowOrder;
    }

    public void setRowOrder(int rowOrder) {
        RowOrder = rowOrder;
    }

    /**
     * Rate is the only double field; the cursor writes it in the last slot of its put.
     */
    @Expose
    private double Rate;

    public double getRate() {
        return Rate;
    }

    public void setRate(double rate) {
        Rate = rate;
    }
}
