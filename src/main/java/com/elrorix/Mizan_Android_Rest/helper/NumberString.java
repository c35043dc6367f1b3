/*
 * Converts between numbers and strings without throwing: a failed parse is logged and yields zero,
 * and a failed format yields "0".
 */
package com.elrorix.Mizan_Android_Rest.helper;

import android.util.Log;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public  class NumberString {
public static String ToString(Double pDouble)
{
    String val ="0.00";
    try {
        // A fixed English locale keeps the decimal separator a period whatever the device locale;
        // with "#.##" and HALF_UP, 1.125 becomes "1.13" and 3.0 becomes "3".
        Locale locale = new Locale("en", "UK");
        DecimalFormat decimalFormat = (DecimalFormat)NumberFormat.getNumberInstance(locale);
        decimalFormat.applyPattern("#.##");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        val = decimalFormat.format(pDouble);
        return val;
    }
    catch(Exception ex) {
        // A null argument makes format throw and lands here, and formatting 0.00 with "#.##" gives
        // "0".
        DecimalFormat df = new DecimalFormat("#.##");
        df.setRoundingMode(RoundingMode.CEILING);
        val = df.format(0.00);
        return val;
    }
}

public static String ToString(Integer pInt)
{
    if(pInt!=null) {
        return String.valueOf(pInt);
    }
    else{
        return "0";
    }
}
public static Double ToDouble(String pDouble)
{
    Double val = 0d;
    try {
         // Null, empty or non-numeric input such as "1,5" is logged and returns 0 instead of
         // throwing, so a failed parse looks the same as a real zero.
         val =Double.parseDouble(pDouble);
    }
    catch (Exception e){
        Log.e("ToDouble",String.valueOf(pDouble));
        Log.e("ToDouble",String.valueOf(e.getMessage()));
        return 0d;
    }
    return val;
}
    public static Float ToFloat(String pFloat)
    {
        Float val = 0f;
        try {
            val =Float.parseFloat(pFloat);
        }
        catch (Exception e){
            Log.e("ToDouble",String.valueOf(pFloat));
            Log.e("ToDouble",String.valueOf(e.getMessage()));
            return 0f;
        }
        return val;
    }
public static Integer ToInt(String pInt)
{
    Integer val = 0;
    try {
        // Only whole numbers parse, so "12.0" or null is logged and yields 0.
        val =Integer.parseInt(pInt);
    }
    catch (Exception e){
        Log.e("ToInt",String.valueOf(pInt));
        Log.e("ToInt",String.valueOf(e.getMessage()));
        return 0;
    }
    return val;
}



}
