/*
 * Holds one point-of-sale line as it is built: the product, its id, unit, quantity and remarks.
 */
package com.elrorix.Mizan_Android_Rest.helper;

import com.elrorix.Mizan_Android_Rest.Model.Mat;

public  class PosItemHelper {
    private Mat mat = null;
    private String Mat_ID     ;
    private int Unit = 0;
    private double Qty= 0;
    private String Remarks="";

    public Mat getMat() {
        return mat;
    }

    public void setMat(Mat mat) {
        this.mat = mat;
    }

    public String getMat_ID() {
        return Mat_ID;
    }

    public void setMat_ID(String mat_ID) {
        Mat_ID = mat_ID;
    }

    public int getUnit() {
        // A unit of 0 means not chosen. The first read with a product set copies that product's
        // default unit into the field, so later reads keep that unit even if the product changes.
        if(Unit==0 && mat!=null) {   Unit = mat.getDefaultUnit();   }
        return Unit;
    }
    public void setUnit(int pUnit) {
        Unit =pUnit;
    }

    public double getQty() {
        return Qty;
    }

    public void setQty(double qty) {
        Qty = qty;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }
}
