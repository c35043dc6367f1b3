/*
 * Represents one point-of-sale line: quantity, unit, unit price, VAT, discounts, batch and size
 * data, and flags for printed and deleted. Prices come from the attached Mat, and the current bill
 * type in GlobalVriable decides how the price and VAT rate are filled. The total methods build on
 * each other: getTotal, then the line discount, then the head discount, then VAT. The device
 * profile's options decide whether a printed line is read-only. Copy makes an independent
 * duplicate through Java serialization.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.PosItemHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

public class PosItem implements Serializable {
    @Expose
    private double UnitPrice = 0.0;
    @Expose
    private int Unit = 0;
    @Expose
    private String PosHead_ID;
    @Expose
    private String Mat_ID;
    @Expose
    private double Qty;
    @Expose
    private double BonusQty;
    @Expose
    private double DiscRate = 0.0;
    @Expose
    private double FreeQty;
    @Expose
    private double VATRate = 0.0;
    @Expose
    private Double VATValue = 0.0;
    @Expose
    private String Batch;
    @Expose
    private Date   ProductionDate;
    @Expose
    private Date   ExpireDate;
    @Expose
    private double Length;
    @Expose
    private double Width;
    @Expose
    private double Height;
    @Expose
    private double Area;
    @Expose
    private double TheSize;
    @Expose
    private String MatCat_ID;
    @Expose
    private String MatColor_ID;
    @Expose
    private String MatMeasure_ID;
    @Expose
    private String FactoryCode;
    @Expose
    private String Remarks = "";
    @Expose
    private int    RowOrder;
    @Expose
    private boolean Deleted;
    @Expose
    private String SNo;
    @Expose
    @SerializedName("IsPrinted")
    private boolean Printed;
    @Expose
    private double AddRate = 0.0;
    /**
     * Set to a fresh random UUID in the constructor; equals ignores it, so two lines with
     * different IDs can still compare equal.
     */
    @Expose
    private String ID;

    private long Mobile_ID;

    /**
     * Not exposed and not written by PosItemCursor, so it has to be attached again with setMat
     * before any pricing or unit change will work.
     */
    private Mat mat;

    public Mat getMat() {
        return mat;
    }

    public void setMat(Mat pMat) {
        // mat is assigned before setUnit runs, because setUnit ignores every call while mat is
        // null; a unit that is already non-zero is kept rather than replaced by the default.
        mat = pMat;
        if (mat != null && this.getUnit() == 0) {
            this.setUnit(mat.getDefaultUnit());
        }
    }

    public long getMobile_ID() {
        return Mobile_ID;
    }

    public void setMobile_ID(long mobile_ID) {
        Mobile_ID = mobile_ID;
    }

    public PosItem() {
        // Java deserialization does not run this constructor, so a Copy keeps the source's ID
        // instead of getting a new one.
        this.ID = UUID.randomUUID().toString();
    }

    public String getID() {
        return ID;
    }

    public void setID(String id) {
        this.ID = id;
    }

    public String getPosHead_ID() {
        return PosHead_ID;
    }

    public void setPosHead_ID(String posHead_ID) {
        PosHead_ID = posHead_ID;
    }

    public String getMat_ID() {
        return Mat_ID;
    }

    public void setMat_ID(String mat_ID) {
        Mat_ID = mat_ID;
    }

    public double getQty() {
        return Qty;
    }

    public void setQty(double qty) {
        Qty = qty;
    }

    /**
     * Does nothing without a Mat; otherwise it picks the price source from the bill type: the TTC
     * price plus the VAT rate, the plain price when OptHandleVAT is 0, or the plain price plus the
     * VAT rate.
     */
    public void CalUnitPrice(Context context) {
        if (this.getMat() != null) {
            if (GlobalVriable.getBillType().isOptHandleTTC()) {
                UnitPrice = mat.getPriceUnitWithTTSWihtOutDiscount(context, this.getUnit());
                this.setVATRate(mat.getVAT());
            } else if (GlobalVriable.getBillType().getOptHandleVAT() == 0) {
                UnitPrice = mat.getPriceUnit(context, this.getUnit());
            } else {
                UnitPrice = mat.getPriceUnit(context, this.getUnit());

                this.setVATRate(mat.getVAT());
            }
            // Rounds to 5 decimals, e.g. 12.3456789 → 1234567.89 → round 1234568 → 12.34568.
            UnitPrice = (Math.round(UnitPrice * Math.pow(10, 5))) / Math.pow(10, 5);
        }
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public double getUnitPriceWithTax() {
        // Adds VATRate percent of the price, e.g. 10 at 15% → 10 + 1.5 = 11.5, then rounds to 5
        // decimals as CalUnitPrice does.
        double Price = getUnitPrice() + (getVATRate() / 100) * getUnitPrice();
        return (Math.round(Price * Math.pow(10, 5))) / Math.pow(10, 5);
    }

    public void setUnitPrice(double unitPrice) {
        UnitPrice = unitPrice;
    }

    public int getUnit() {
        return Unit;
    }

    public void setUnit(int unit) {
        // The unit changes only when it differs and a Mat is attached; with no Mat the call is
        // silently ignored.
        if (unit != Unit && mat != null) {
            Unit = unit;
        }
    }

    /**
     * Chooses the price in the same three ways as CalUnitPrice, but only when the unit really
     * changes and a Mat is present; this path skips the 5-decimal rounding.
     */
    public void ChangeUnit(Context context, int pUnit) {
        if (pUnit != Unit && mat != null) {
            Unit = pUnit;

            if (GlobalVriable.getBillType().isOptHandleTTC()) {
                this.setUnitPrice(mat.getPriceUnitWithTTSWihtOutDiscount(context, this.getUnit()));
                this.setVATRate(mat.getVAT());
            } else if (GlobalVriable.getBillType().getOptHandleVAT() == 0)
                this.setUnitPrice(mat.getPriceUnit(context, this.getUnit()));
            else {
                this.setUnitPrice(mat.getPriceUnit(context, this.getUnit()));
                this.setVATRate(mat.getVAT());
            }
        }
    }

    public double getBonusQty() {
        return BonusQty;
    }

    public void setBonusQty(double bonusQty) {
        BonusQty = bonusQty;
    }

    public double getDiscRate() {
        return DiscRate;
    }

    public void setDiscRate(double discRate) {
        DiscRate = discRate;
    }

    public double getFreeQty() {
        return FreeQty;
    }

    public void setFreeQty(double freeQty) {
        FreeQty = freeQty;
    }

    public double getVATRate() {
        return VATRate;
    }

    public void setVATRate(double VATRate) {
        this.VATRate = VATRate;
    }

    public Double getVATValue() {
        return VATValue;
    }

    public void setVATValue(Double VATValue) {
        this.VATValue = VATValue;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public Date getProductionDate() {
        return ProductionDate;
    }

    public void setProductionDate(Date productionDate) {
        ProductionDate = productionDate;
    }

    public Date getExpireDate() {
        return ExpireDate;
    }

    public void setExpireDate(Date expireDate) {
        ExpireDate = expireDate;
    }

    public double getLength() {
        return Length;
    }

    public void setLength(double length) {
        Length = length;
    }

    public double getWidth() {
        return Width;
    }

    public void setWidth(double width) {
        Width = width;
    }

    public double getHeight() {
        return Height;
    }

    public void setHeight(double height) {
        Height = height;
    }

    public double getArea() {
        return Area;
    }

    public void setArea(double area) {
        Area = area;
    }

    public double getTheSize() {
        return TheSize;
    }

    public void setTheSize(double theSize) {
        TheSize = theSize;
    }

    public String getMatCat_ID() {
        return MatCat_ID;
    }

    public void setMatCat_ID(String matCat_ID) {
        MatCat_ID = matCat_ID;
    }

    public String getMatColor_ID() {
        return MatColor_ID;
    }

    public void setMatColor_ID(String matColor_ID) {
        MatColor_ID = matColor_ID;
    }

    public String getMatMeasure_ID() {
        return MatMeasure_ID;
    }

    public void setMatMeasure_ID(String matMeasure_ID) {
        MatMeasure_ID = matMeasure_ID;
    }

    public String getFactoryCode() {
        return FactoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        FactoryCode = factoryCode;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public int getRowOrder() {
        return RowOrder;
    }

    public void setRowOrder(int rowOrder) {
        RowOrder = rowOrder;
    }

    public boolean isDeleted() {
        return Deleted;
    }

    public void setDeleted(boolean deleted) {
        Deleted = deleted;
    }

    public String getSNo() {
        return SNo;
    }

    public void setSNo(String SNo) {
        this.SNo = SNo;
    }

    public boolean isPrinted() {
        return Printed;
    }

    public void setPrinted(boolean printed) {
        Printed = printed;
    }

    public double getAddRate() {
        return AddRate;
    }

    public void setAddRate(double addRate) {
        AddRate = addRate;
    }

    @Override
    public boolean equals(Object object) {

        // A helper matches on Mat_ID, unit and remarks, and only while this line is unprinted; the
        // helper's printed state is not looked at.
        if (object instanceof PosItemHelper) {
            PosItemHelper o = (PosItemHelper) object;
            if (this.getMat_ID().equals(o.getMat_ID()) && this.getUnit() == o.getUnit() && this.getRemarks().equals(o.getRemarks()) && !this.isPrinted()) {
                return true;
            }
        }
        if (object instanceof PosItem) {
            PosItem o = (PosItem) object;
            // Two lines match on Mat_ID, unit, remarks and equal printed flags.
            if (this.getMat_ID().equals(o.getMat_ID()) && this.isPrinted() == o.isPrinted() && this.getUnit() == o.getUnit() && this.getRemarks().equals(o.getRemarks())) {
                return true;
            }
        }
        return false;
    }

    public double getTotal() {
        double Total = 0;
        // A negative Qty (a returned line) gives a negative total.
        Total += getQty() * getUnitPrice();

        return Total;
    }

    public double getTotalWithVATAndDiscountPosItemAndDiscountPosHead(double pDiscRate)//Total*Vat
    {
        double vTotal;
        // When this option is non-zero, VAT is charged on the line-discounted total only, and the
        // head discount is subtracted from the pre-VAT amount. With total 100, DiscRate 10, VAT 15
        // and head 5: 90 → 103.5 → 103.5 − 4.5 = 99. The other branch discounts first and then
        // taxes: 90 → 85.5 → 98.325.
        if (GlobalVriable.getBillType().getOptHandleVATBillItemsValueOnly() != 0) {
            vTotal = this.getTotalWithDiscountPosItem();
            vTotal = vTotal + ((vTotal * VATRate) / 100);//Total With Tax

            vTotal = vTotal - ((this.getTotalWithDiscountPosItem() * pDiscRate) / 100);
        } else {
            vTotal = this.getTotalWithDiscountPosItemAndDiscountPosHead(pDiscRate);
            vTotal = vTotal + ((vTotal * VATRate) / 100);//Total With Tax
        }
        return vTotal;
    }

    public double getTotalWithDiscountPosItem() {
        // Removes DiscRate percent, e.g. 200 at 10% → 180.
        return getTotal() - ((getTotal() * DiscRate) / 100);
    }

    public double getTotalWithDiscountPosItemForShow() {
        double vTotal;
        // Both branches apply the line discount; only under TTC is VAT added, so the displayed
        // amount includes tax in that mode.
        if (!GlobalVriable.getBillType().isOptHandleTTC()) {
            vTotal = this.getTotal() - ((this.getTotal() * DiscRate) / 100);
        } else {
            vTotal = this.getTotal() - ((this.getTotal() * DiscRate) / 100);
            vTotal = vTotal + ((vTotal * VATRate) / 100);//Total With VAT
        }
        return vTotal;
    }

    public double getTotalWithDiscountPosItemAndDiscountPosHead(double pDiscRate) {
        double vTotal = this.getTotalWithDiscountPosItem();
        // The head discount applies to the already line-discounted value, so 100 with 10% then 5%
        // gives 85.5, not 85.
        return vTotal - ((vTotal * pDiscRate) / 100);
    }

    public double getDiscValue() {
        return (getTotal() * DiscRate) / 100;
    }

    public boolean isItemReturned() {
        // True for any negative quantity, and also for NaN, since NaN >= 0 is false.
        return !(getQty() >= 0);
    }

    public boolean IsPosItemReadOnly() {
        // Read-only only when the line is printed and the device profile forbids editing printed
        // lines.
        return (this.isPrinted() && GlobalVriable.getRstDeviceProfile().getOptPreventEditPrintedPosItem());
    }

    public boolean IsPreventChangePrice() {
        // The price is also locked on unprinted lines when the profile forbids price updates.
        return (IsPosItemReadOnly() || GlobalVriable.getRstDeviceProfile().getOptPreventUpdatingPosItemPrice());
    }

    public boolean IsPosItemPreventReturn() {
        return (this.isPrinted() && GlobalVriable.getRstDeviceProfile().getOptPreventReturnPrintedPosItem());
    }

    public PosItem Copy() {
        // Returns null when the serialization round trip fails.
        return (PosItem) deepCopy(this);
    }

    private static Object deepCopy(Object object) {
        // Writes the object graph to a byte array and reads it back, so every reachable field, mat
        // included, must be Serializable; any exception is printed and turned into null.
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            ObjectOutputStream outputStrm = new ObjectOutputStream(outputStream);
            outputStrm.writeObject(object);
            ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
            ObjectInputStream objInputStream = new ObjectInputStream(inputStream);
            return objInputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
