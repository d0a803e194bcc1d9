/*
 * Marks the whiteboard fragment that picks documents to upload for the bottom toolbar: the
 * toolbar starts the file chooser from it, and the chosen file returns to its onActivityResult
 * with request code 0x2a (the file centre's pick, under plugin_select_file_result).
 */
package app.core;

public interface FileSelectCallBack {
}
