/*
 * Data holder for an id, a clock time string, a message and a voice prompt flag.
 */
package app.core;

public class ClockReminder {
    private int id;
    private String clockTime;
    private String clockMsg;
    private int voicePromptFlag;

}
