/*
 * Groups a user's id and name with a list of PosType entries and a visibility flag. Users are
 * equal by name alone, so collection lookups such as contains or indexOf find a user by name
 * whatever its id, list or flag.
 */
package com.elrorix.Mizan_Android_Rest.helper;

import java.util.ArrayList;
import java.util.List;

public  class UserWithAllPosType {
    private String id;
    private String userName;
    /**
     * Starts as an empty list, but the constructors that take a list store the caller's list
     * itself, so later changes made by either side are shared.
     */
    private List<PosType> posTypeList = new ArrayList<>();
    private boolean visible;

    public UserWithAllPosType() { }

    public UserWithAllPosType(String id, String userName) {
        this.id = id;
        this.userName = userName;
    }

    public UserWithAllPosType(String id, String userName, List<PosType> posTypeList) {
        this.id = id;
        this.userName = userName;
        this.posTypeList = posTypeList;
    }
    public UserWithAllPosType(String id, String userName, boolean visible) {
        this.id = id;
        this.userName = userName;
        this.visible = visible;
    }

    public UserWithAllPosType(String id, String userName, boolean visible, List<PosType> posTypeList) {
        this.id = id;
        this.userName = userName;
        this.visible = visible;
        this.posTypeList = posTypeList;
    }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getUserName() {    return userName;  }

    public void setUserName(String userName) {   this.userName = userName;  }

    public List<PosType> getPosTypeList() {    return posTypeList;  }

    public void setPosTypeList(List<PosType> posTypeList) {   this.posTypeList = posTypeList;  }

    public boolean isVisible() {    return visible;  }

    public void setVisible(boolean visible) {    this.visible = visible;  }

    @Override
    public boolean equals(Object obj) {
       if(obj instanceof UserWithAllPosType) {
           UserWithAllPosType o = (UserWithAllPosType)obj;
           // A null userName on this object throws NullPointerException, while a null name on the
           // other object simply gives false.
           if (this.getUserName().equals(o.getUserName())) {
               return true;
           }
           else{  return false;      }
       }
       else {
           return false;
       }
    }
}
