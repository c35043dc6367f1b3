/*
 * Keeps app-wide display settings in static strings: the language, the work mode and two size
 * values that are returned as floats.
 */
package com.elrorix.Mizan_Android_Rest.helper;

public class localization {
    private static String language = "en";

    public static Float getSize_Table() {
        // Parsed on every read; a non-numeric value such as "large" gives 0.
        return NumberString.ToFloat(Size_Table);
    }

    public static void setSize_Table(String size_Table) {
        Size_Table = size_Table;
    }

    private static String Size_Table = "80";

    public static String getLanguage() {
        return language;
    }

    public static void setLanguage(String language) {
        localization.language = language;
    }

    private static  String Work_Mode = "online";

    public static String getWork_Mode() {
        return Work_Mode;
    }
    public static void setWork_Mode(String work_Mode) {
        // A null argument is ignored, so the mode is always non-null, starting at "online".
        if(work_Mode!=null) {
            Work_Mode = work_Mode;
        }
    }

    private static String Size_PosButton = "120";

    public static Float getSize_PosButton() {
        return NumberString.ToFloat(Size_PosButton);
    }

    public static void setSize_PosButton(String size_PosButton) {
        Size_PosButton = size_PosButton;
    }

    public static String SwitchStrings(String nameA, String nameE)
    {
        // Returns the second name for English or Turkish when it is non-empty, otherwise the
        // first; language "ar" with ("X", "Y") gives "X".
        if(language.equals("en") || language.equals("tr"))
        {
            if(nameE!=null && !nameE.equals("")){return nameE;    }
        }
        return  nameA;
    }

}
