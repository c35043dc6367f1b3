/*
 * An empty public class that declares no fields or methods.
 */
package com.elrorix.Mizan_Android_Rest.helper;

public class Remark {
}
