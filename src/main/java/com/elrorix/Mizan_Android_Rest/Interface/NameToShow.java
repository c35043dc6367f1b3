/*
 * Supplies the text AlertDialogLookUp lists for each item.
 */
package com.elrorix.Mizan_Android_Rest.Interface;

public interface NameToShow {
    String getMyNameToShow();
}
