/*
 * Visit event kinds; the merge screen sends Delete for the absorbed visit.
 */
package com.elrorix.Mizan_Android_Rest.EnumForStatus;

public enum VisitEventType {
    Close, Delete, Print
}
