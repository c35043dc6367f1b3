/*
 * Holds the per-device settings as a Serializable bean with getters and setters: three String ids
 * for the profile, visit type and pos type, a salesman id, remarks, two table-action type ids,
 * nine Boolean Opt flags and an OptReceiptConcurrentUpdateType choice. Every field is marked
 * @Expose, so a Gson instance built to honor that annotation reads and writes all of them. Field
 * initializers supply the defaults an object keeps until a setter or deserialization replaces
 * them: eight flags start true, OptPreventReturnPrintedPosItem starts false, and the
 * concurrent-update option starts at LetUserChoise. rstTableAction reads OpenTableActionType_ID
 * from the profile returned by GlobalVriable.getRstDeviceProfile() whenever it is constructed.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.OptReceiptConcurrentUpdateType;

import java.io.Serializable;

public class rstDeviceProfile implements Serializable {
    @Expose
    private String ID;
    @Expose
    private String rstVisitType_ID;
    @Expose
    private String posType_ID;
    /**
     * The flags are boxed Boolean, so a setter given null leaves the flag null, and a caller that
     * unboxes the getter result into a boolean would then throw NullPointerException.
     */
    @Expose
    private Boolean OptPreventDeleterstVisitAfterSend = true;
    @Expose
    private Boolean OptPreventDeleteSentPosReceipt = true;
    @Expose
    private Boolean OptPreventPayPOSReceipt = true;
    @Expose
    private Boolean OptPreventCloserstVisitWithSentPOSReceipt = true;
    @Expose
    private Boolean OptPreventEditrstVisitOrPosReceiptAfterPay = true;
    @Expose
    private Boolean OptPreventEditPrintedPosItem = true;
    /**
     * This flag defaults to false, unlike every other Opt flag in this class.
     */
    @Expose
    private Boolean OptPreventReturnPrintedPosItem = false;
    @Expose
    private Boolean OptPreventUpdatingPosItemPrice = true;
    @Expose
    private Boolean OptPreventChangeSalesman = true;// يمنع تغيير البائع من قبل الكاشير
    @Expose
    private String Remarks;//الملاحظات
    @Expose
    private String ReserveTableActionType_ID;
    /**
     * Each new rstTableAction copies this value into its rstTableActionType_ID field when it is
     * constructed, so changing it affects only actions created afterwards.
     */
    @Expose
    private String OpenTableActionType_ID;
    @Expose
    private String Salesman_ID;
    /**
     * The enum default holds only until a setter or deserialization replaces it; like the Boolean
     * flags it is a reference and can be set to null.
     */
    @Expose
    private OptReceiptConcurrentUpdateType OptReceiptConcurrentUpdate = OptReceiptConcurrentUpdateType.LetUserChoise;



    /**
     * Getters return the stored object as is, with no fallback to the initializer default once a
     * null has been set.
     */
    public Boolean getOptPreventDeleterstVisitAfterSend() {
        return OptPreventDeleterstVisitAfterSend;
    }

    public void setOptPreventDeleterstVisitAfterSend(Boolean optPreventDeleterstVisitAfterSend) {
        OptPreventDeleterstVisitAfterSend = optPreventDeleterstVisitAfterSend;
    }

    public Boolean getOptPreventDeleteSentPosReceipt() {
        return OptPreventDeleteSentPosReceipt;
    }

    public void setOptPreventDeleteSentPosReceipt(Boolean optPreventDeleteSentPosReceipt) {
        OptPreventDeleteSentPosReceipt = optPreventDeleteSentPosReceipt;
    }

    public Boolean getOptPreventPayPOSReceipt() {
        return OptPreventPayPOSReceipt;
    }

    public void setOptPreventPayPOSReceipt(Boolean optPreventPayPOSReceipt) {
        OptPreventPayPOSReceipt = optPreventPayPOSReceipt;
    }

    public Boolean getOptPreventCloserstVisitWithSentPOSReceipt() {
        return OptPreventCloserstVisitWithSentPOSReceipt;
    }

    public void setOptPreventCloserstVisitWithSentPOSReceipt(Boolean optPreventCloserstVisitWithSentPOSReceipt) {
        OptPreventCloserstVisitWithSentPOSReceipt = optPreventCloserstVisitWithSentPOSReceipt;
    }

    public Boolean getOptPreventEditrstVisitOrPosReceiptAfterPay() {
        return OptPreventEditrstVisitOrPosReceiptAfterPay;
    }

    public void setOptPreventEditrstVisitOrPosReceiptAfterPay(Boolean optPreventEditrstVisitOrPosReceiptAfterPay) {
        OptPreventEditrstVisitOrPosReceiptAfterPay = optPreventEditrstVisitOrPosReceiptAfterPay;
    }

    public Boolean getOptPreventEditPrintedPosItem() {
        return OptPreventEditPrintedPosItem;
    }

    public void setOptPreventEditPrintedPosItem(Boolean optPreventEditPrintedPosItem) {
        OptPreventEditPrintedPosItem = optPreventEditPrintedPosItem;
    }

    public Boolean getOptPreventReturnPrintedPosItem() {
        return OptPreventReturnPrintedPosItem;
    }

    public void setOptPreventReturnPrintedPosItem(Boolean optPreventReturnPrintedPosItem) {
        OptPreventReturnPrintedPosItem = optPreventReturnPrintedPosItem;
    }

    public Boolean getOptPreventUpdatingPosItemPrice() {
        return OptPreventUpdatingPosItemPrice;
    }

    public void setOptPreventUpdatingPosItemPrice(Boolean optPreventUpdatingPosItemPrice) {
        OptPreventUpdatingPosItemPrice = optPreventUpdatingPosItemPrice;
    }



    public OptReceiptConcurrentUpdateType getOptReceiptConcurrentUpdate() {
        return OptReceiptConcurrentUpdate;
    }

    public void setOptReceiptConcurrentUpdate(OptReceiptConcurrentUpdateType optReceiptConcurrentUpdate) {
        OptReceiptConcurrentUpdate = optReceiptConcurrentUpdate;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getRstVisitType_ID() {
        return rstVisitType_ID;
    }

    public void setRstVisitType_ID(String rstVisitType_ID) {
        this.rstVisitType_ID = rstVisitType_ID;
    }

    public String getPosType_ID() {
        return posType_ID;
    }

    public void setPosType_ID(String posType_ID) {
        this.posType_ID = posType_ID;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getReserveTableActionType_ID() {
        return ReserveTableActionType_ID;
    }

    public void setReserveTableActionType_ID(String reserveTableActionType_ID) {
        ReserveTableActionType_ID = reserveTableActionType_ID;
    }

    public String getOpenTableActionType_ID() {
        return OpenTableActionType_ID;
    }

    public void setOpenTableActionType_ID(String openTableActionType_ID) {
        OpenTableActionType_ID = openTableActionType_ID;
    }

    public String getSalesman_ID() {
        return Salesman_ID;
    }

    public void setSalesman_ID(String salesman_ID) {
        Salesman_ID = salesman_ID;
    }

    public Boolean getOptPreventChangeSalesman() {
        return OptPreventChangeSalesman;
    }

    public void setOptPreventChangeSalesman(Boolean optPreventChangeSalesman) {
        OptPreventChangeSalesman = optPreventChangeSalesman;
    }
}
