/*
 * Holds a POS button group's ID, two names and image, all marked @Expose for Gson, plus the local
 * Mobile_ID key that PosButtonGroupCursor fills in after a put. The getimage and setimage pair
 * reads and writes the same Image field as getImage and setImage.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

public class PosButtonGroup {

    @Expose
    private  String  ID;
    @Expose
    private String NameE;
    @Expose
    private  byte[] Image;
    @Expose
    private  String  NameA;

    private long Mobile_ID;


    public long getMobile_ID() {
        return Mobile_ID;
    }

    public void setMobile_ID(long mobile_ID) {
        Mobile_ID = mobile_ID;
    }




    public String getNameA() {
        return NameA;
    }

    public byte[] getImage() {
        return Image;
    }

    public void setNameA(String nameA) {
        NameA = nameA;
    }

    public void setImage(byte[] image) {
        Image = image;
    }

    public PosButtonGroup() {
    }

    /**
     * Sets only NameE; ID, NameA and Image stay null, and PosButtonGroupCursor then skips them
     * when storing.
     */
    public PosButtonGroup(String NameE) {
        this.NameE = NameE;
    }

    public PosButtonGroup(String _id, String nameE,String nameA, byte[] image) {
        Image=image;
        NameE=nameE;
        NameA=nameA;
        ID=_id;
    }
    /**
     * Leaves NameA null, unlike the four-argument constructor.
     */
    public PosButtonGroup(String _id, String nameE, byte[] image) {
        ID=_id;
        NameE=nameE;
        Image=image;
    }




    public String getID() {
        return ID;
    }

    public void setID(String _id) {
        ID = _id;
    }

    public String getNameE() {
        return NameE;
    }

    public void setNameE(String nameE) {
        NameE = nameE;
    }

    public byte[] getimage() {
        return Image;
    }

    public void setimage(byte[] image) {
        Image = image;
    }


}
