/*
 * Holds one point-of-sale bill: header fields, its item lines and its payment lines, with Gson
 * annotations on every field except Mobile_ID. A new instance gets a random UUID as ID and takes
 * the pos type, session, salesman and currency from GlobalVriable, so that global state must be
 * set before construction. Totals are derived from the item list, and getTotal overwrites Total
 * with the sum of each item's total after item discount, head DiscRate and VAT. The static helpers
 * merge picked items into an item list by adding quantities, and rebuild the payment list from
 * helper rows, skipping rows with no amounts.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.PosItemHelper;
import com.elrorix.Mizan_Android_Rest.helper.PosPayHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PosHead  implements Serializable {

	 private long Mobile_ID;

	@Expose
	 private String ID;

	@Expose
	 private String PosType_ID;

	@Expose
	 private String PosSession_ID;

	@Expose
	 private Integer Code;

	@Expose
	 private java.util.Date DateTime;

	@Expose
	 private String AgentAcc_ID;

	@Expose
	 private String Mr;

	@Expose
	 private String BillAcc_ID;

	@Expose
	 private String Store_ID;

	@Expose
	 private String Cur_ID;

	@Expose
	 private Double CurRate;

	@Expose
	 private int BillPayType;

	@Expose
 	 private double DiscRate=0.0;

	@Expose
	 private double DiscValue;

	@Expose
	 private int DiscUsed;

	@Expose
	 private String Salesman_ID;

	@Expose
	 private String Remarks;

	@Expose
	 private double Total;

	@Expose
	 private Double ItemsDisc;

	@Expose
	 private String DebitCostCenter_ID;

	@Expose
	 private String CreditCostCenter_ID;

	@Expose
	 private byte SeLevel;

	/**
	 * Starts true, so a new bill counts as on hold until setOnHold(false) is called; in JSON it
	 * appears under the name IsOnHold.
	 */
	@Expose
	 @SerializedName(value = "IsOnHold")
	 private boolean OnHold=true;

	@Expose
	 private String Descr;

	@Expose
	 private String rstVisit_ID;

	/**
	 * Null until set; setTimeStamp takes a primitive long, so once a value is set the setter
	 * cannot put it back to null.
	 */
	@Expose
	 private Long TimeStamp=null;

	@Expose
	 private double AddRate=0.0;

	@Expose
	 private double AddValue=0.0;

	@Expose
	 private int AddUsed=0;

	@Expose
	 private double ItemsAdd=0.0;

	@Expose
	 private List<PosItem> PosItems= new ArrayList<>();

	@Expose
	 private List<PosPay> PosPays= new ArrayList<>();

	@Expose
	 @SerializedName(value = "IsTryToCloseRelatedrstVisit")
	 private boolean TryToCloseRelatedrstVisit=false;

	public PosHead() {
		super();
		ID= UUID.randomUUID().toString();
		// Reads the device profile twice and the session and currency once from global state; the
		// values are copied at construction and do not follow later changes to that state.
		PosType_ID=GlobalVriable.getRstDeviceProfile().getPosType_ID();
		PosSession_ID= GlobalVriable.getPosSession_ID();
		Salesman_ID= GlobalVriable.getRstDeviceProfile().getSalesman_ID();
		setCur_ID(GlobalVriable.getPosCur_ID());
	}

	public long getMobile_ID() {
		return Mobile_ID;
	}

	public void setMobile_ID(long mobile_ID) {
		Mobile_ID = mobile_ID;
	}

	public String getID() {
		return ID;
	}

	public void setID(String id) {
		ID = id;
	}

	public String getPosType_ID() {
		return PosType_ID;
	}

	public void setPosType_ID(String posType_ID) {
		PosType_ID = posType_ID;
	}

	public String getPosSession_ID() {
		return PosSession_ID;
	}

	public void setPosSession_ID(String posSession_ID) {
		PosSession_ID = posSession_ID;
	}

	public Integer getCode() {
		return Code;
	}

	public void setCode(Integer code) {
		Code = code;
	}

	public java.util.Date getDateTime() {
		return DateTime;
	}

	public void setDateTime(java.util.Date dateTime) {
		DateTime = dateTime;
	}

	public String getAgentAcc_ID() {
		return AgentAcc_ID;
	}

	public void setAgentAcc_ID(String agentAcc_ID) {
		AgentAcc_ID = agentAcc_ID;
	}

	public String getMr() {
		return Mr;
	}

	public void setMr(String mr) {
		Mr = mr;
	}

	public String getBillAcc_ID() {
		return BillAcc_ID;
	}

	public void setBillAcc_ID(String billAcc_ID) {
		BillAcc_ID = billAcc_ID;
	}

	public String getStore_ID() {
		return Store_ID;
	}

	public void setStore_ID(String store_ID) {
		Store_ID = store_ID;
	}

	public String getCur_ID() {
		return Cur_ID;
	}

	public void setCur_ID(String cur_ID) {
		Cur_ID = cur_ID;
	}

	public Double getCurRate() {
		return CurRate;
	}

	public void setCurRate(Double curRate) {
		CurRate = curRate;
	}

	public int getBillPayType() {
		return BillPayType;
	}

	public void setBillPayType(int billPayType) {
		BillPayType = billPayType;
	}

	public double getDiscRate() {
		return DiscRate;
	}

	public void setDiscRate(double discRate) {
		DiscRate = discRate;
	}

	public double getDiscValue() {
		return DiscValue;
	}

	public void setDiscValue(double discValue) {
		DiscValue = discValue;
	}

	public int getDiscUsed() {
		return DiscUsed;
	}

	public void setDiscUsed(int discUsed) {
		DiscUsed = discUsed;
	}

	public String getSalesman_ID() {
		return Salesman_ID;
	}

	public void setSalesman_ID(String salesman_ID) {
		Salesman_ID = salesman_ID;
	}

	public String getRemarks() {
		return Remarks;
	}

	public void setRemarks(String remarks) {
		Remarks = remarks;
	}

	/**
	 * Total is recomputed from the items on every call, so any value from setTotal is replaced by
	 * the next getTotal.
	 */
	public double getTotal() {
		// Will Take Vat Rate
		Total=this.getTotalWithDiscItemAndDiscHeadAndVat();
		return Total;
	}

	public void setTotal(double total) {
		Total = total;
	}

	/**
	 * Sums each item's getTotalWithDiscountPosItem and leaves the head discount out; an empty item
	 * list gives 0.0.
	 */
	public double getTotalWithDiscItemOnly(){
		double vTotal=0.0;
		for(PosItem item:PosItems){
			vTotal+=item.getTotalWithDiscountPosItem();
		}
		return vTotal;
	}

	/**
	 * Passes the head DiscRate to each item's own total method and sums the results; with the
	 * default DiscRate of 0.0, no head discount is applied.
	 */
	public double getTotalWithDiscItemAndDiscHeadAndVat(){
		double vTotal=0.0;
		for(PosItem item:PosItems){
			vTotal+=item.getTotalWithVATAndDiscountPosItemAndDiscountPosHead(this.getDiscRate());
		}
		return vTotal;
	}

	public Double getItemsDisc() {
		return ItemsDisc;
	}

	public void setItemsDisc(Double itemsDisc) {
		ItemsDisc = itemsDisc;
	}

	public String getDebitCostCenter_ID() {
		return DebitCostCenter_ID;
	}

	public void setDebitCostCenter_ID(String debitCostCenter_ID) {
		DebitCostCenter_ID = debitCostCenter_ID;
	}

	public String getCreditCostCenter_ID() {
		return CreditCostCenter_ID;
	}

	public void setCreditCostCenter_ID(String creditCostCenter_ID) {
		CreditCostCenter_ID = creditCostCenter_ID;
	}

	public byte getSeLevel() {
		return SeLevel;
	}

	public void setSeLevel(byte seLevel) {
		SeLevel = seLevel;
	}

	public boolean isOnHold() {
		return OnHold;
	}

	public void setOnHold(boolean onHold) {
		OnHold = onHold;
	}

	public String getDescr() {
		return Descr;
	}

	public void setDescr(String descr) {
		Descr = descr;
	}

	public String getRstVisit_ID() {
		return rstVisit_ID;
	}

	public void setRstVisit_ID(String rstVisit_ID) {
		this.rstVisit_ID = rstVisit_ID;
	}

	public Long getTimeStamp() {
		return TimeStamp;
	}

	public void setTimeStamp(long timeStamp) {
		TimeStamp = timeStamp;
	}

	public double getAddRate() {
		return AddRate;
	}

	public void setAddRate(double addRate) {
		AddRate = addRate;
	}

	public double getAddValue() {
		return AddValue;
	}

	public void setAddValue(double addValue) {
		AddValue = addValue;
	}

	public int getAddUsed() {
		return AddUsed;
	}

	public void setAddUsed(int addUsed) {
		AddUsed = addUsed;
	}

	public double getItemsAdd() {
		return ItemsAdd;
	}

	public void setItemsAdd(double itemsAdd) {
		ItemsAdd = itemsAdd;
	}

	public List<PosItem> getPosItems() {
		return PosItems;
	}

	public void setPosItems(List<PosItem> posItems) {
		PosItems = posItems;
	}

	public List<PosPay> getPosPays() {
		return PosPays;
	}

	public void setPosPays(List<PosPay> posPays) {
		PosPays = posPays;
	}

	public boolean isTryToCloseRelatedrstVisit() {
        return TryToCloseRelatedrstVisit;
	}

	public void setTryToCloseRelatedrstVisit(boolean tryToCloseRelatedrstVisit) {
        TryToCloseRelatedrstVisit = tryToCloseRelatedrstVisit;
	}

	/**
	 * Merges one picked item into the list. On a match the quantity is added and unit, remarks and
	 * price are refreshed; with no match a new PosItem is appended, but only for a positive
	 * quantity. For example, an existing line with Qty 2 and a helper with Qty 3 gives Qty 5,
	 * while a helper with Qty 0 and no match adds nothing.
	 */
	public  static void add_PosItem_with_Sum_Quntity(Context context, List<PosItem>  ListposItem, PosItemHelper item){
		int i= search(ListposItem,item);
		double quntity = item.getQty();

		if (i == -1){
			if (quntity > 0) {
				PosItem posItem = new PosItem();
				posItem.setMat_ID(item.getMat_ID());
				posItem.setQty(quntity);
				posItem.setMat(item.getMat());
				posItem.setUnit(item.getUnit());
				posItem.setRemarks(item.getRemarks());
				posItem.CalUnitPrice(context);
				ListposItem.add(posItem);
			}
		} else {
			// A negative helper quantity lowers the existing quantity; this method never removes a
			// line, even one that reaches zero or below.
			ListposItem.get(i).setQty(ListposItem.get(i).getQty() + quntity);
			ListposItem.get(i).setUnit(item.getUnit());
			ListposItem.get(i).setRemarks(item.getRemarks());
			ListposItem.get(i).CalUnitPrice(context);
		}
	}

	public static void add_PosItem_List_With_Compare(Context context, List<PosItem>  listPosItems,List<PosItemHelper> listtemp ){
		if (listPosItems==null){
		 listPosItems =new ArrayList<>();
		}
		// Helpers are merged one at a time in list order, so two helpers that match the same line
		// add their quantities together; listtemp must not be null.
		for(int i=0;i<listtemp.size();i++)
			add_PosItem_with_Sum_Quntity(context,listPosItems,listtemp.get(i));

	}

	/**
	 * Scans the list in order and returns the first index whose PosItem equals the helper, or -1;
	 * a match depends on PosItem.equals accepting a PosItemHelper.
	 */
	public static int search(List<PosItem>  list,PosItemHelper item ) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals(item)) {
				return i;
			}
		}
		return -1;
	}


	public  static void add_PosPay_List_With_Clear(PosHead pPosHead,List<PosPayHelper>  listPosPayHelper ,Context context){

		// Clears and refills the head's own list object in place, so any code already holding the
		// list from getPosPays sees the new lines.
		List<PosPay> posPays = pPosHead.getPosPays();
		posPays.clear();
		for (PosPayHelper item:
				listPosPayHelper) {
			// A row is kept if either amount is non-zero: amount 0 with refund 5 is kept, while
			// amount 0 with refund 0 is dropped.
			if(item.getAmount()!=0.0 || item.getRefundAmount() !=0.0){
				PosPay posPay = new PosPay(pPosHead);
				posPay.setAmount(item.getAmount());
				posPay.setRefundAmount(item.getRefundAmount());
				posPay.setCurRate(item.getCurRate());
				posPay.setRemarks(item.getRemarks());
				posPay.setPosHead_ID(pPosHead.getID());
				// The pay type and currency come from the helper's pay-type record, not from the
				// head's Cur_ID.
				posPay.setPosPayType_ID(item.getPosTypePayType().getID());
				posPay.setCur_ID(item.getPosTypePayType().getCur_Id());
				posPays.add(posPay);
			}
		}
	}


}
