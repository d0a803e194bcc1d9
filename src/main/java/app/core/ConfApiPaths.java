/*
 * Holds REST paths for conference member and recording operations, each ending in source=SDK. The
 * fields are public and not final, so any code can reassign them. All paths except the
 * moderator-transfer one get their values in the static initializer, which runs once when the
 * class is first used.
 */
package app.core;

public class ConfApiPaths {
   public static String MEMBER_DISCONNECT;
   /**
    * The only path set inline, not in the static block.
    */
   public static String MEMBER_TRANSFER_MODERATOR = "/REST/Conference/Member/TransferModerator?source=SDK";
   public static String RECORD_DELETE;
   public static String RECORD_GET_FILE_LIST;
   public static String RECORD_GET_SESSIONS;
   public static String RECORD_PAUSE;
   public static String RECORD_RESUME;
   public static String RECORD_START;
   public static String RECORD_STOP;
   public static String SET_CONFERENCE_LAYOUT;

   static {
      // These assignments complete before any code can read the fields, because class
      // initialization runs first.
      MEMBER_DISCONNECT = "/REST/Conference/Member/Disconnect?source=SDK";
      RECORD_START = "/REST/Conference/Record/Start?source=SDK";
      RECORD_PAUSE = "/REST/Conference/Record/Pause?source=SDK";
      RECORD_RESUME = "/REST/Conference/Record/Resume?source=SDK";
      RECORD_STOP = "/REST/Conference/Record/Stop?source=SDK";
      RECORD_DELETE = "/REST/Conference/Record/Delete?source=SDK";
      RECORD_GET_SESSIONS = "/REST/Conference/Record/GetSessions?source=SDK";
      RECORD_GET_FILE_LIST = "/REST/Conference/Record/GetFileList?source=SDK";
      SET_CONFERENCE_LAYOUT = "/REST/Conference/SetConfLayout?source=SDK";
   }
}
