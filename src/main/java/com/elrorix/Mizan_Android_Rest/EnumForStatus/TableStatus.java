/*
 * Table states; stored numbers follow declaration order, so Opened is 2 and new states belong
 * last.
 */
package com.elrorix.Mizan_Android_Rest.EnumForStatus;

public enum TableStatus {
    Avaliable, Reserved, Opened, Onpayment, Disabled;

    /**
     * The number kept in the database, equal to the ordinal (the dialogs query the column with
     * ordinal()).
     */
    public int getNumber() {
        return ordinal();
    }
}
