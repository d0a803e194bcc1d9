/*
 * Delete listener an AppendixAdapter holds for its rows' delete areas; the new-schedule form's
 * AppendixDeleteHandler is the one DeleteClickListener acts through.
 */
package app.core;

public interface AppendixDeleteListener2 {
}
