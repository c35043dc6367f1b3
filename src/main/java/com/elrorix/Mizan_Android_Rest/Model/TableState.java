/*
 * A table's state as read from the server's JSON through getters only. Gson uses the implicit
 * no-argument constructor, so a payload without Status leaves it at TableStatus.Avaliable. The ids
 * and boxed Long time stamps stay null when no visit or receipt holds the table.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.TableStatus;

/**
 * A table's state on the server, with the visit and receipt that hold it and their time stamps.
 */
public class TableState {
    @Expose
    private String rstTable_ID;
    @Expose
    private TableStatus Status = TableStatus.Avaliable;
    @Expose
    private String rstVisit_ID;
    @Expose
    private Long rstVisit_TimeStamp;
    @Expose
    private String PosHead_ID;
    @Expose
    private Long PosHead_TimeStamp;

    public String getRstTable_ID() {
        return rstTable_ID;
    }

    public TableStatus getStatus() {
        return Status;
    }

    public String getRstVisit_ID() {
        return rstVisit_ID;
    }

    public Long getRstVisit_TimeStamp() {
        return rstVisit_TimeStamp;
    }

    public String getPosHead_ID() {
        return PosHead_ID;
    }

    public Long getPosHead_TimeStamp() {
        return PosHead_TimeStamp;
    }
}
