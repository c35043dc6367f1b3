/*
 * Turns Volley request failures into messages for the user. HandlerGeneral shows a login toast for
 * HTTP 401 responses; otherwise it decodes the response body, trims it with GetSqlException and
 * shows it in a dialog that cannot be cancelled. IsConnectionException and IsUNAUTHORIZEDException
 * classify an error by its type or status code so callers can branch before showing anything.
 */
package com.elrorix.Mizan_Android_Rest.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.elrorix.Mizan_Android_Rest.R;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.regex.Pattern;

public class ExceptionHandler {
    public static void HandlerGeneral(Context pContext,VolleyError pVolleyError)
    {
        // Errors that carry no network response, such as a plain timeout, fall through here and
        // show nothing.
        if(pVolleyError != null && pVolleyError.networkResponse != null ) {
            String error_content = String.valueOf(pVolleyError.networkResponse.statusCode);
                try {
                  //UnAuthrizine
                   if(IsUNAUTHORIZEDException(pVolleyError))
                   {
                        Toast.makeText(pContext, pContext.getString(R.string.Message_YouHaveToMakeLogin) , Toast.LENGTH_LONG).show();
                   }
                   else {
                   // The body is decoded as UTF-8, and this replaces the status-code string set
                   // above before anything is shown.
                   error_content = new String(pVolleyError.networkResponse.data, "UTF-8");
                   error_content =GetSqlException(error_content);
                   AlertDialog.Builder builder = new AlertDialog.Builder(pContext);
                   builder.setMessage(error_content)
                            .setCancelable(false)
                            .setPositiveButton(pContext.getString(R.string.OK) , new DialogInterface.OnClickListener() {
                               public void onClick(DialogInterface dialog, int id) {

                               }
                           });
                   AlertDialog alert = builder.create();
                   alert.show();
                   }
                } catch (UnsupportedEncodingException e) {
                    if(pContext!=null) {
                        Toast.makeText(pContext.getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
        }
    }
    public static boolean IsConnectionException(VolleyError pVolleyError)
    {
          // Timeouts, missing connections, generic network errors and parse errors all count as
          // connection problems; any other VolleyError, or null, returns false.
          if(pVolleyError instanceof TimeoutError  || pVolleyError instanceof NoConnectionError)
          {
              return true; }
          if(pVolleyError instanceof NetworkError)
          { return true; }
          if(pVolleyError instanceof ParseError)
          { return true; }
          return false;
    }
    public static boolean IsUNAUTHORIZEDException(VolleyError pVolleyError) {
        // With no response there is no status code to check, so the error is not treated as
        // unauthorized.
        if( pVolleyError.networkResponse == null   )
        {   return false;   }
        int code =pVolleyError.networkResponse.statusCode;
        if(code != HttpURLConnection.HTTP_UNAUTHORIZED)  {   return  false;  }
        return true;
    }
   public static String GetSqlException(String pError)
   {
       String FixError = pError;
       // Splits on a literal pipe. With more than three parts, the last part minus its final
       // character is kept, so "a|b|c|Duplicate key." becomes "Duplicate key", while "a|b" is
       // returned unchanged.
       String[] items = pError.split(Pattern.quote("|"));
       if(items.length>3)
       {
          String res = items[items.length-1];
          if(res.length()>1) { res = res.substring(0, res.length() - 1); }
          FixError=res;
       }
       return FixError;
   }

}
