/*
 * A getter-only holder that Gson fills from the sync response in LoginActivity and Updatedata;
 * nothing here changes it afterwards. The lists start empty, so a key missing from the response
 * leaves an empty list rather than null. The ID strings, AgentAcc and rstDeviceProfile have no
 * default and stay null when absent.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Everything a device loads from the server in one sync; AndroidDataSyncController.save keeps it.
 */
public class AndroidDataSync {
    @Expose
    private String PosButtonGroup_ID;
    @Expose
    private String PosSession_ID;
    @Expose
    private String PosCur_ID;
    /**
     * AgentAcc is an Acc, so it can be shown through getMyNameToShow.
     */
    @Expose
    private Acc AgentAcc;
    @Expose
    private rstDeviceProfile rstDeviceProfile;
    /**
     * The field Settings shares its name with its element type; Java keeps field and type names
     * apart, so the declaration compiles.
     */
    @Expose
    private List<Settings> Settings = new ArrayList<>();
    @Expose
    private List<BillType> BillTypes = new ArrayList<>();
    @Expose
    private List<Salesman> Salesmans = new ArrayList<>();
    @Expose
    private List<Cur> Curs = new ArrayList<>();
    @Expose
    private List<Mat> Mats = new ArrayList<>();
    @Expose
    private List<MatRemark> MatRemarks = new ArrayList<>();
    @Expose
    private List<PosButton> PosButtons = new ArrayList<>();
    @Expose
    private List<PosButtonGroup> PosButtonGroups = new ArrayList<>();
    @Expose
    private List<PosTypePayType> PosTypePayTypes = new ArrayList<>();
    /**
     * Holds rstSection entries, the type AllVisitOrdersWithSectionsFragment reads from the box
     * store to make one tab per section.
     */
    @Expose
    private List<rstSection> rstSections = new ArrayList<>();
    @Expose
    private List<rstTable> rstTables = new ArrayList<>();

    public String getPosButtonGroup_ID() {
        return PosButtonGroup_ID;
    }

    public String getPosSession_ID() {
        return PosSession_ID;
    }

    public String getPosCur_ID() {
        return PosCur_ID;
    }

    public Acc getAgentAcc() {
        return AgentAcc;
    }

    public rstDeviceProfile getRstDeviceProfile() {
        return rstDeviceProfile;
    }

    public List<Settings> getSettings() {
        return Settings;
    }

    public List<BillType> getBillTypes() {
        return BillTypes;
    }

    public List<Salesman> getSalesmans() {
        return Salesmans;
    }

    public List<Cur> getCurs() {
        return Curs;
    }

    public List<Mat> getMats() {
        return Mats;
    }

    public List<MatRemark> getMatRemarks() {
        return MatRemarks;
    }

    public List<PosButton> getPosButtons() {
        return PosButtons;
    }

    public List<PosButtonGroup> getPosButtonGroups() {
        return PosButtonGroups;
    }

    public List<PosTypePayType> getPosTypePayTypes() {
        return PosTypePayTypes;
    }

    public List<rstSection> getRstSections() {
        return rstSections;
    }

    public List<rstTable> getRstTables() {
        return rstTables;
    }
}
