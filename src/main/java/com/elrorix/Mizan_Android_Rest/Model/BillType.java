/*
 * Holds the three bill options that Gson fills from the @Expose fields of the server's JSON. There
 * are only getters, so the values come from deserialization. A plain new BillType has every option
 * false or 0.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

/**
 * The bill options that price and total an order: OptHandleTTC (prices include VAT),
 * OptHandleVAT (0 = no VAT on items) and OptHandleVATBillItemsValueOnly (VAT on the items' value
 * before the head discount).
 */
public class BillType {
    @Expose
    private boolean OptHandleTTC;
    @Expose
    private int OptHandleVAT;
    @Expose
    private int OptHandleVATBillItemsValueOnly;

    public boolean isOptHandleTTC() {
        return OptHandleTTC;
    }

    public int getOptHandleVAT() {
        return OptHandleVAT;
    }

    public int getOptHandleVATBillItemsValueOnly() {
        return OptHandleVATBillItemsValueOnly;
    }
}
