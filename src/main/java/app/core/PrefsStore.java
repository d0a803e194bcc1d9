/*
 * Reads strings from a private SharedPreferences file and gathers removals in one Editor, created
 * on demand, that flush commits. Without a Context, prefs stays null, getString returns "", and
 * remove and flush do nothing.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {
  
  public SharedPreferences prefs = null;
  public SharedPreferences.Editor editor = null;
  public final String prefsName;
  public final Context context;
  
  public PrefsStore(Context context, String fileName) {
    this.prefsName = fileName;
    this.context = context;
    if(context != null)
      this.prefs = context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
  }
  
  public String getString(String key){
    if(prefs != null){
      // A missing key and an empty value both come back as "", never null.
      String value = prefs.getString(key, "");
      if (!StringUtils3.isEmpty(value) )
        return value;
    }
    return "";
  }
  
  public void flush(){
    System.currentTimeMillis();
    if(editor != null)
      editor.commit();
    // The preferences are fetched again after the commit.
    if(prefs != null && context != null)
        prefs = context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
  }
  
  public void remove(String key){
    // An empty key and the key "t" are never removed.
    if(StringUtils3.isEmpty(key) || key.equals("t"))
      return;
    if(editor == null && prefs != null)
      editor = prefs.edit();
    if(editor != null)
      editor.remove(key);
  }
}
