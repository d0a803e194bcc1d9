/*
 * Maps numeric error codes to messages from the error_code string array, parsing that array once
 * into a static SparseArray on the first lookup.
 */
package app.core;

import android.util.SparseArray;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.wbss.R;

public class ErrorCodeMessages
{
    public static SparseArray errorcode_map;

    public static String getErrorMessage(FragmentActivity fragmentactivity, int i)
    {
        // The map is built only once, so whatever the first call reads serves all later calls;
        // it is not built while the activity or its resources are null.
        if (errorcode_map == null)
        {
            int j = R.array.error_code;
            String[] messages;
            SparseArray obj;
            if (fragmentactivity == null || fragmentactivity.getResources() == null)
            {
                return "";
            } else
            {
                messages = fragmentactivity.getResources().getStringArray(j);
            }
            obj = new SparseArray(messages.length);
            j = messages.length;
            for (int k = 0; k < j; k++)
            {
                String s = messages[k];
                // each entry is "code|message"
                String[] parts = s.split("\\|", 2);
                obj.put(Integer.valueOf(parts[0]).intValue(), parts[1]);
            }

            errorcode_map = obj;
        }
        String message = (String)errorcode_map.get(i);
        // Unknown codes return an empty string rather than null.
        if (message == null)
        {
            return "";
        } else
        {
            return message;
        }
    }
}
