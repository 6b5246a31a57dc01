/*
 * Holds one reminder row. It has only a constructor and getters, so changing a reminder means
 * building a new object.
 */
package garvidor.companyapp.training.Offline_Reminder.model;

/**
 * A study reminder of a training: its notification text, the weekday (0 = Saturday) and time
 * ("hh:mm") it fires, whether it repeats weekly ("week"), and the day it last fired.
 */
public class Obj_reminder {
    private int id_reminder;
    private String title;
    private String content;
    private String time;
    private int day;
    private int sound;
    private String repeat;
    private int status;
    private int day_push;
    private String id_train;

    /**
     * Arguments must follow the field order exactly. The adjacent ints day and sound, and status
     * and day_push, can be swapped without any compile error.
     */
    public Obj_reminder(int id_reminder, String title, String content, String time, int day, int sound, String repeat, int status, int day_push, String id_train) {
        this.id_reminder = id_reminder;
        this.title = title;
        this.content = content;
        this.time = time;
        this.day = day;
        this.sound = sound;
        this.repeat = repeat;
        this.status = status;
        this.day_push = day_push;
        this.id_train = id_train;
    }

    public int getId_reminder() {
        return id_reminder;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public int getDay() {
        return day;
    }

    public int getSound() {
        return sound;
    }

    public String getRepeat() {
        return repeat;
    }

    public int getStatus() {
        return status;
    }

    public int getDay_push() {
        return day_push;
    }

    public String getId_train() {
        return id_train;
    }
}
