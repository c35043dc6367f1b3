/*
 * Holds one table record with a String ID, a local long Mobile_ID, section and visit id strings, a
 * code, a person count and a TableStatus. Each new instance gets a random UUID as its ID, and
 * equality is decided by that ID alone. getStatus never returns null, falling back to Avaliable,
 * and the nested TableStatusConverter maps the status to and from an Integer through
 * TableStatus.getNumber() for storage.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.TableStatus;

import io.objectbox.converter.PropertyConverter;

import java.util.UUID;


public class rstTable {
    @Expose
    private String ID;


    private long Mobile_ID;

    @Expose
    private String rstSection_ID;

    @Expose
    private Integer Code;


    private String rstVisit_ID;

    public String getRstVisit_ID() {
        return rstVisit_ID;
    }

    public void setRstVisit_ID(String rstVisit_ID) {
        this.rstVisit_ID = rstVisit_ID;
    }

    public long getMobile_ID() {
        return Mobile_ID;
    }

    public void setMobile_ID(long mobile_ID) {
        Mobile_ID = mobile_ID;
    }

    public String getRstSection_ID() {
        return rstSection_ID;
    }

    public void setRstSection_ID(String rstSection_ID) {
        this.rstSection_ID = rstSection_ID;
    }

    @Expose
    private int Person_Number;

    @Expose
    private TableStatus Status = TableStatus.Avaliable;

    public rstTable() {
        this.setID(UUID.randomUUID().toString());
    }

    public int getPerson_Number() {
        return Person_Number;
    }


    public void setPerson_Number(int person_Number) {
        Person_Number = person_Number;
    }

    public TableStatus getStatus() {
        // Replaces a null status, for example after setStatus(null), with Avaliable and stores it,
        // so later reads see Avaliable as well.
        if (this.Status == null) {
            this.Status = TableStatus.Avaliable;
        }
        return Status;
    }

    public void setStatus(TableStatus status) {
        this.Status = status;
    }

    public String getrstSection_Id() {
        return rstSection_ID;
    }

    public void setrstSection_Id(String rstSection_Id) {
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
    public boolean equals(Object obj) {
        if (obj instanceof rstTable) {
            rstTable other = (rstTable) obj;
            // Two tables with the same ID are equal no matter how their code, status, section or
            // person count differ.
            return other.getID().equals(this.getID());
        } else {
            return super.equals(obj);
        }
    }

    public static class TableStatusConverter implements PropertyConverter<TableStatus, Integer> {
        @Override
        public TableStatus convertToEntityProperty(Integer databaseValue) {
            // A null stored value stays null here, and getStatus turns it into Avaliable on the
            // first read.
            if (databaseValue == null) {
                return null;
            }
            for (TableStatus status : TableStatus.values()) {
                if (status.getNumber() == databaseValue) {
                    return status;
                }
            }
            // A stored number that matches no TableStatus falls back to Avaliable instead of
            // failing.
            return TableStatus.Avaliable;
        }

        @Override
        public Integer convertToDatabaseValue(TableStatus entityProperty) {
            return entityProperty == null ? null : entityProperty.getNumber();
        }
    }
}
