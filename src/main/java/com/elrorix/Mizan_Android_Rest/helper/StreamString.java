/*
 * Reads a whole stream into one string using the platform default charset.
 */
package com.elrorix.Mizan_Android_Rest.helper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamString {
    public static String Stram2String(InputStream inputStream) {

        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

        String line;
        String result = "";

        try {
            // Lines are joined with their terminators dropped, so the lines "a" and "b" give "ab";
            // on a read error the text read so far is returned.
            while ((line = bufferedReader.readLine()) != null)
                result += line;



            inputStream.close();
            return result;
        } catch (Exception e) {
        }
        return  result;
    }
}
