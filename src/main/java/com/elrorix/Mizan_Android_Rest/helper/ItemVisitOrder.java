/*
 * Mutable holder for one order within a visit: its ids, order code, person count, overall total,
 * the tables it uses, timestamps kept as strings and the visit creation date. Its only logic is in
 * getListTable, which creates the table list on demand so callers can add to it without a null
 * check.
 */
package com.elrorix.Mizan_Android_Rest.helper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ItemVisitOrder  {
    private int Person_Number;
    private String Order_id;
    /**
     * Stays 0 until setOrder_code assigns a value; the other numeric fields default to 0 by Java
     * rules.
     */
    private int order_code = 0;
    private String Visit_id;
    private float priceTotalAllOrder;
    private List<TableForOrder> listTable;
    private String Order_timestamp;
    private String Visit_timestamp;

    public String getOrder_timestamp() {
        return Order_timestamp;
    }

    public void setOrder_timestamp(String order_timestamp) {
        Order_timestamp = order_timestamp;
    }

    public String getVisit_timestamp() {
        return Visit_timestamp;
    }

    public void setVisit_timestamp(String visit_timestamp) {
        Visit_timestamp = visit_timestamp;
    }

    private Date DateCreateVisit;

    public List<TableForOrder> getListTable() {
        // Creates and stores an empty list on first access, so items added through the returned
        // list are kept in this object; after setListTable(null) the list is created again on the
        // next call.
        if(listTable == null){listTable = new ArrayList<>();}
        return listTable;
    }

    public void setListTable(List<TableForOrder> listTable) {
        this.listTable = listTable; }

    public float getPriceTotalAllOrder() {
        return priceTotalAllOrder;
    }

    public void setPriceTotalAllOrder(float priceTotalAllOrder) {
        this.priceTotalAllOrder = priceTotalAllOrder;
    }

    public int getPerson_Number() { return Person_Number;    }

    public void setPerson_Number(int person_Number) {  Person_Number = person_Number;  }

    public String getOrder_id() {
        return Order_id;
    }

    public void setOrder_id(String order_id) {
        Order_id = order_id;
    }

    public String getVisit_id() {
        return Visit_id;
    }

    public void setVisit_id(String visit_id) {
        Visit_id = visit_id;
    }

    public int getOrder_code() {        return order_code;    }

    public void setOrder_code(int order_code) {        this.order_code = order_code;    }

    public Date getDateCreateVisit(){ return DateCreateVisit; }

    public void setDateCreateVisit(Date dateCreateVisit){ DateCreateVisit = dateCreateVisit; }

}
