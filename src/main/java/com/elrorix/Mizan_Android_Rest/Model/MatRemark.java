/*
 * Holds one remark text for an item, linked by the string Mat_id and ordered by RowOrder.
 * Mobile_ID is the ObjectBox @Id and stays out of JSON; the other fields are @Expose and go
 * through Gson.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

import io.objectbox.annotation.Id;

public class MatRemark {

    /**
     * 0 marks a not-yet-stored object; both constructors leave it at 0, so ObjectBox assigns the
     * id on put.
     */
    @Id
    private long Mobile_ID = 0L;

    @Expose
    private String ID;

    @Expose
    private String Mat_id;

    @Expose
    private String Remark;

    @Expose
    private int RowOrder;

    public long getMobile_ID() {
        return Mobile_ID;
    }

    public void setMobile_ID(long mobile_ID) {
        Mobile_ID = mobile_ID;
    }

    public MatRemark() {
    }

    public MatRemark(String ID, String mat_id, String remark, int rowOrder) {
        this.ID = ID;
        Mat_id = mat_id;
        Remark = remark;
        RowOrder = rowOrder;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getMat_id() {
        return Mat_id;
    }

    public void setMat_id(String mat_id) {
        Mat_id = mat_id;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getRowOrder() {
        return RowOrder;
    }

    public void setRowOrder(int rowOrder) {
        RowOrder = rowOrder;
    }
}
