/*
 * Describes a sale item with up to three units, each with A and E name variants and a price, plus
 * a VAT percentage and the item's currency. Fields marked @Expose travel through Gson, while
 * Mobile_ID, the ObjectBox @Id, stays local. getPriceUnit picks a unit's price and converts it
 * into the POS currency through CurController and GlobalVriable;
 * getPriceUnitWithTTSWihtOutDiscount builds on it to take VAT out.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.elrorix.Mizan_Android_Rest.Controller.CurController;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;

import java.io.Serializable;

import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@SuppressWarnings("serial")
public class Mat implements Serializable {

    /**
     * Local ObjectBox id; 0 is ObjectBox's mark for a not-yet-stored object, for which put assigns
     * a new id. Not exposed, so it never appears in JSON.
     */
    @Id
    private long Mobile_ID = 0L;
    /**
     * Indexed so lookups by this string ID, the one carried in JSON, need no full scan.
     */
    @Index
    @Expose
    private String ID;

    @Expose
    private String NameA;

    @Expose
    private String NameE;

    /**
     * Unit numbers 2 and 3 select the U2 and U3 fields in the unit-based methods; every other
     * value, 1 included, falls back to U1.
     */
    @Expose
    private int DefaultUnit = 1;

    @Expose
    private String U1NameA;

    @Expose
    private String U1NameE;

    @Expose
    private double U1Price1 = 0;

    @Expose
    private String U2NameA;

    @Expose
    private String U2NameE;

    @Expose
    private double U2Price1 = 0;

    @Expose
    private String U3NameA;

    @Expose
    private String U3NameE;

    @Expose
    private double U3Price1 = 0;

    @Expose
    private byte[] Image;

    /**
     * A percentage, not a fraction: 15 means 15%, which getPriceUnitWithTTSWihtOutDiscount turns
     * into a divisor of 1.15.
     */
    @Expose
    private double VAT = 0;

    @Expose
    private Double AddRate;

    @Expose
    private String Cur_ID;

    public Mat() {
    }

    public Mat(String ID, String nameA, String nameE,
               float u1Pric) {
        this.ID = ID;
        NameA = nameA;
        NameE = nameE;
        U1Price1 = u1Pric;
    }

    public long getMobile_ID() {
        return Mobile_ID;
    }

    public void setMobile_ID(long mobile_ID) {
        Mobile_ID = mobile_ID;
    }

    public String getCur_ID() {
        return Cur_ID;
    }

    public void setCur_ID(String cur_ID) {
        Cur_ID = cur_ID;
    }


    public int getDefaultUnit() {
        return DefaultUnit;
    }

    public void setDefaultUnit(int defaultUnit) {
        DefaultUnit = defaultUnit;
    }

    public String getU1NameA() {
        return U1NameA;
    }

    public void setU1NameA(String u1NameA) {
        U1NameA = u1NameA;
    }

    public String getU1NameE() {
        return U1NameE;
    }

    public void setU1NameE(String u1NameE) {
        U1NameE = u1NameE;
    }

    public String getU2NameA() {
        return U2NameA;
    }

    public void setU2NameA(String u2NameA) {
        U2NameA = u2NameA;
    }

    public String getU2NameE() {
        return U2NameE;
    }

    public void setU2NameE(String u2NameE) {
        U2NameE = u2NameE;
    }

    public Double getU2Price1() {
        return U2Price1;
    }

    /**
     * Float overload beside the double one below; a float argument picks this one and keeps float
     * precision, so 0.1f is stored as about 0.10000000149.
     */
    public void setU2Price1(float u2Price1) {
        U2Price1 = u2Price1;
    }

    public String getU3NameA() {
        return U3NameA;
    }

    public void setU3NameA(String u3NameA) {
        U3NameA = u3NameA;
    }

    public String getU3NameE() {
        return U3NameE;
    }

    public void setU3NameE(String u3NameE) {
        U3NameE = u3NameE;
    }

    public double getU3Price1() {
        return U3Price1;
    }

    public void setU3Price1(double u3Price1) {
        U3Price1 = u3Price1;
    }

    public byte[] getImage() {
        return Image;
    }

    public void setImage(byte[] image) {
        Image = image;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Returns an empty string for null so display code can skip the check; the setter still stores
     * null, and the unit name getters have no such guard.
     */
    public String getNameA() {
        if (NameA == null) return "";
        return NameA;
    }

    public void setNameA(String nameA) {
        NameA = nameA;
    }

    public String getNameE() {
        if (NameE == null) return "";
        return NameE;
    }

    public void setNameE(String nameE) {
        NameE = nameE;
    }

    public double getU1Price1() {
        return U1Price1;
    }

    public void setU1Price1(double u1Price) {
        this.U1Price1 = u1Price;
    }

    /**
     * Returns the unit price in the POS currency; when either currency is not found or both rates
     * are equal, the stored price is returned unchanged.
     */
    public Double getPriceUnit(Context context, int unit) {
        double vUnitPrice = 0.0;

        if (unit == 2) {
            vUnitPrice = getU2Price1();
        } else if (unit == 3) {
            vUnitPrice = getU3Price1();
        } else {
            vUnitPrice = getU1Price1();
        }
        // Convert from the item's currency to the POS currency when the rates differ
        Cur vMatCur = CurController.findByID(context, this.Cur_ID);
        Cur vBillCur = CurController.findByID(context, GlobalVriable.getPosCur_ID());
        // Converts as itemRate * price / posRate: an item rate of 2, a POS rate of 4 and a price
        // of 10 give 2 * 10 / 4 = 5.
        if (vMatCur != null && vBillCur != null && vMatCur.getRate() != vBillCur.getRate())
            vUnitPrice = vMatCur.getRate() * vUnitPrice / vBillCur.getRate();

        return vUnitPrice;
    }

    /**
     * Removes VAT from the converted unit price and cuts the result to five decimals with
     * Math.floor, which drops digits rather than rounding: price 10 with VAT 15 gives 10 / 1.15 =
     * 8.695652..., then floor(869565.2...) / 100000 = 8.69565.
     */
    public Double getPriceUnitWithTTSWihtOutDiscount(Context context, int unit) {
        Double Price = getPriceUnit(context, unit);
        Price = Price / (VAT / 100.0 + 1.0);
        double scale = Math.pow(10, 5);
        return Math.floor(Price * scale) / scale;
    }

    /**
     * May return null, since the unit name getters pass stored nulls through.
     */
    public String getNameAUnit(int unit) {
        if (unit == 2) {
            return getU2NameA();
        } else if (unit == 3) {
            return getU3NameA();
        } else {
            return getU1NameA();
        }
    }

    public String getNameEUnit(int unit) {
        if (unit == 2) {
            return getU2NameE();
        } else if (unit == 3) {
            return getU3NameE();
        } else {
            return getU1NameE();
        }
    }

    public void setU2Price1(double u2Price1) {
        U2Price1 = u2Price1;
    }

    public double getVAT() {
        return VAT;
    }

    public void setVAT(double vat) {
        VAT = vat;
    }

    public Double getAddRate() {
        return AddRate;
    }

    public void setAddRate(Double addRate) {
        AddRate = addRate;
    }
}
