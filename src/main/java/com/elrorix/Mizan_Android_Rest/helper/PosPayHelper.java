/*
 * Describes one payment line with its payment type, amount, refund, remarks and exchange rate. It
 * can also express that rate relative to the bill's currency.
 */
package com.elrorix.Mizan_Android_Rest.helper;

import android.content.Context;

import com.elrorix.Mizan_Android_Rest.Controller.CurController;
import com.elrorix.Mizan_Android_Rest.Model.Cur;
import com.elrorix.Mizan_Android_Rest.Model.PosTypePayType;

import java.io.Serializable;

public class PosPayHelper  implements Serializable {
    private PosTypePayType posTypePayType ;
    private double Amount =0;
    private double CurRate =0;
    private double RefundAmount =0;
    private String Remarks="";

    public PosTypePayType getPosTypePayType() { return posTypePayType;  }
    public void setPosTypePayType(PosTypePayType posTypePayType) {  this.posTypePayType = posTypePayType;   }
    public double getAmount() {   return Amount; }
    public void setAmount(double amount) {  Amount = amount;   }
    public double getCurRate(){
        // A rate of 0 means unset, so the first read copies in the payment type's rate;
        // posTypePayType must be set before this is called.
        if(CurRate==0){  CurRate = posTypePayType.getRate(); }
        return CurRate;
    }
    public double getCurRateByBill(Context pContext){

        // Looks up the bill currency from the shared session currency id; a payment rate of 3 with
        // a bill currency rate of 1.5 gives 2.
        Cur vBillCur = CurController.findByID(pContext, GlobalVriable.getPosCur_ID());

        // rate of this payment relative to the bill currency
        return getCurRate()/vBillCur.getRate();
    }
    public void setCurRate(double curRate) {  CurRate = curRate;  }
    public double getRefundAmount() {  return RefundAmount;  }
    public void setRefundAmount(double refundAmount) {  RefundAmount = refundAmount;  }
    public String getRemarks() {  return Remarks; }
    public void setRemarks(String remarks) {    Remarks = remarks;  }

}
