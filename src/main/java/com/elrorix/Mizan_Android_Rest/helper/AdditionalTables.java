/*
 * Holds a named table entry with an id, a selection flag and a division flag. Entries compare,
 * sort and hash by their name, so they can be sorted and found in collections, and they are
 * Serializable so they can be passed between components.
 */
package com.elrorix.Mizan_Android_Rest.helper;

import java.io.Serializable;

public class AdditionalTables implements Comparable , Serializable {
    private String Id ;
    private String name ;
    private boolean selected = false;

    private boolean ForDiv =false;

    public boolean isForDiv() {
        return ForDiv;
    }

    public void setForDiv(boolean forDiv) {
        ForDiv = forDiv;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality uses only the name, so two entries with different ids or selection states but
        // the same name are equal; Objects.equals lets both names be null.
        if (!(obj instanceof AdditionalTables)) return false;
        AdditionalTables additionalTables = (AdditionalTables)obj;
        return java.util.Objects.equals(additionalTables.getName(), this.getName());
    }

    @Override
    public int hashCode() {
        // The hash is the name parsed as an integer: name "12" gives 12, while a non-numeric name
        // such as "Hall" makes ToInt log the failure and return 0.
        return NumberString.ToInt(name);
    }

    public AdditionalTables(String name, boolean selected, String id) {
        this.name = name;
        this.selected = selected;
        Id = id;
    }

    public AdditionalTables(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public AdditionalTables() {
    }

    @Override
    public int compareTo(final Object o) {
        // Sorts by name in natural String order; casting a non-AdditionalTables argument throws
        // ClassCastException and a null name throws NullPointerException.
        return this.name.compareTo(((AdditionalTables)o).name);
    }
}
