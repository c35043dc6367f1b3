/*
 * Concurrent receipt update choices: the user decides, or server or local wins.
 */
package com.elrorix.Mizan_Android_Rest.EnumForStatus;

public enum OptReceiptConcurrentUpdateType {
    LetUserChoise, ForceServerRecipt, ForceLocalRecipt
}
