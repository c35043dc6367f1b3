/*
 * Identifies a table by id and numeric code; tables sort by code and are equal when both id and
 * code match.
 */
package com.elrorix.Mizan_Android_Rest.helper;

import java.io.Serializable;

public class TableForOrder implements Comparable , Serializable {
    private String ID ;
    private Integer Code ;

    public TableForOrder(String ID, Integer code) {
        this.ID = ID;
        Code = code;
    }

    public TableForOrder() {
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public Integer getCode() {
        return Code;
    }

    public void setCode(Integer code) {
        Code = code;
    }

    @Override
    public int compareTo(final Object o) {
        // Integer comparison sorts codes 2 and 10 numerically; a null code or a non-TableForOrder
        // argument throws.
        return this.Code.compareTo(((TableForOrder)o).Code);
    }

    @Override
    public boolean equals(Object obj) {
        TableForOrder o = (TableForOrder)obj;
        // Both fields must match; the cast makes a comparison with another type throw
        // ClassCastException.
        return this.ID.equals(o.getID()) && this.getCode().equals(o.getCode());
    }
}
