/*
 * Holds one POS button: server data (ids, kind, names, image) plus local order-line state
 * (quantity, unit, note and remark text). Fields marked @Expose are the ones Gson includes when it
 * is built to exclude unannotated fields; the rest are set on the device. PosButtonCursor stores
 * both groups keyed by Mobile_ID, while mat and listRemark are not written by it. Accessors are
 * plain assignments with no checks.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;
import com.elrorix.Mizan_Android_Rest.helper.Remark;

import java.util.List;

public class PosButton {

    public PosButton() {
    }

    /**
     * Leaves Salesman_ID and RowOrder null, so PosButtonCursor skips both when storing.
     */
    public PosButton(String ID, String posButtonGroup_ID, int kind, String mat_ID, String acc_ID,
                     String subPosButtonGroup_ID, String nameA, String nameE, byte[] image) {
        this.ID = ID;
        PosButtonGroup_ID = posButtonGroup_ID;
        Kind = kind;
        Mat_ID = mat_ID;
        Acc_ID = acc_ID;
        SubPosButtonGroup_ID = subPosButtonGroup_ID;
        NameA = nameA;
        NameE = nameE;
        Image = image;
    }

    /**
     * Same as the shorter constructor but also fills Salesman_ID.
     */
    public PosButton(String ID, String posButtonGroup_ID, int kind, String mat_ID, String acc_ID,
                     String subPosButtonGroup_ID, String nameA, String nameE, byte[] image, String salesman_ID) {
        this.ID = ID;
        PosButtonGroup_ID = posButtonGroup_ID;
        Kind = kind;
        Mat_ID = mat_ID;
        Acc_ID = acc_ID;
        SubPosButtonGroup_ID = subPosButtonGroup_ID;
        NameA = nameA;
        NameE = nameE;
        Image = image;
        Salesman_ID = salesman_ID;
    }

    @Expose
    private  String ID;

    @Expose
    private  String PosButtonGroup_ID;

    @Expose
    private  String Salesman_ID;

    /**
     * A boxed Short so it can be null; PosButtonCursor unboxes it only after a null check.
     */
    @Expose
    private  Short RowOrder;

    /**
     * A primitive int, so it defaults to 0 and PosButtonCursor always writes it.
     */
    @Expose
    private int  Kind;

    @Expose
    private String Mat_ID;

    @Expose
    private String Acc_ID;

    @Expose
    private String SubPosButtonGroup_ID;

    @Expose
    private String NameA;

    @Expose
    private String NameE;

    @Expose
    private  byte[] Image;

    /****************  END API **************/




    private long Mobile_ID;
    /**
     * quntity starts at 0 and unit at 1. EditRemark and note start empty rather than null, so
     * PosButtonCursor writes them unless a setter puts null in.
     */
    private int quntity=0;
    private String EditRemark="";
    private String note="";
    private int unit=1;

    /**
     * Store key. PosButtonCursor.put writes the assigned id back through setMobile_ID, and a value
     * of 0 asks the store for a new id.
     */
    public long getMobile_ID() {
        return Mobile_ID;
    }

    public void setMobile_ID(long mobile_ID) {
        Mobile_ID = mobile_ID;
    }

    /**
     * Linked Mat object; PosButtonCursor.put does not store it, nor listRemark.
     */
    private Mat mat=null;

    public List<Remark> listRemark;

    public Mat getMat() {
        return mat;
    }

    public void setMat(Mat mat) {
        this.mat = mat;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getEditRemark() {
        return EditRemark;
    }

    public void setEditRemark(String editRemark) {
        EditRemark = editRemark;
    }

    public int getQuntity() {
        return quntity;
    }

    public void setQuntity(int quntity) {
        this.quntity = quntity;
    }

    public String getSalesman_ID() {
        return Salesman_ID;
    }

    public void setSalesman_ID(String salesman_ID) {
        Salesman_ID = salesman_ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setPosButtonGroup_ID(String posButtonGroup_ID) {
        PosButtonGroup_ID = posButtonGroup_ID;
    }

    public void setKind(int kind) {
        Kind = kind;
    }

    public void setMat_ID(String mat_ID) {
        Mat_ID = mat_ID;
    }

    public void setAcc_ID(String acc_ID) {
        Acc_ID = acc_ID;
    }

    public void setSubPosButtonGroup_ID(String subPosButtonGroup_ID) {
        SubPosButtonGroup_ID = subPosButtonGroup_ID;
    }

    /**
     * May return null, so callers that unbox the result need a check first.
     */
    public Short getRowOrder() {
        return RowOrder;
    }

    public void setRowOrder(Short rowOrder) {
        RowOrder = rowOrder;
    }

    public void setNameA(String nameA) {
        NameA = nameA;
    }

    public void setNameE(String nameE) {
        NameE = nameE;
    }

    public void setImage(byte[] image) {
        Image = image;
    }

    public String getID() {
        return ID;
    }

    public String getPosButtonGroup_ID() {
        return PosButtonGroup_ID;
    }

    public int getKind() {
        return Kind;
    }

    public String getMat_ID() {
        return Mat_ID;
    }

    public String getAcc_ID() {
        return Acc_ID;
    }

    public String getSubPosButtonGroup_ID() {
        return SubPosButtonGroup_ID;
    }

    public String getNameA() {
        return NameA;
    }

    public String getNameE() {
        return NameE;
    }

    public byte[] getImage() {
        return Image;
    }
}
