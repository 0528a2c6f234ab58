/*
 * Records daily-puzzle progress: an epoch day number, how many daily levels are completed, and the
 * current streak. getLabel turns the day into display text and getPlayedToday reads the completed
 * count. equals compares the three fields, while hashCode and toString also include a constant
 * total of 5 that has no field behind it.
 */
package com.calrivik.games.pipes.platform;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

public final class DailyProgress {
    public final long day;
    public final int completed;
    public final long streak;

    /**
     * Arguments come as day, streak, completed, which differs from the field order, so callers
     * must not swap the last two.
     */
    public DailyProgress(long day, long streak, int completed) {
        this.day = day;
        this.completed = completed;
        this.streak = streak;
    }

    /** The day as a date, for the daily card. */
    public String getLabel() {
        // Reads day as days since the epoch and formats it in the medium style of the JVM's
        // default locale.
        return LocalDate.ofEpochDay(day).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM));
    }

    /** Whether a daily level of this day is solved. */
    public boolean getPlayedToday() {
        // Any positive count means played; zero or a negative count does not.
        return completed > 0;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DailyProgress) {
                DailyProgress progress = (DailyProgress)other;
                if (this.day != progress.day || this.completed != progress.completed || this.streak != progress.streak) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        // The hash folds day, completed, the fixed total and then streak, following the order
        // toString prints them in.
        int dayHash = Long.hashCode(this.day);
        int completedHash = Integer.hashCode(this.completed);
        // 5 is the fixed daily total
        return Long.hashCode(this.streak) + ((dayHash * 31 + completedHash) * 31 + 5) * 31;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DailyProgress(day=");
        builder.append(day);
        builder.append(", completed=");
        builder.append(completed);
        builder.append(", total=");
        builder.append(5);
        builder.append(", streak=");
        builder.append(streak);
        builder.append(")");
        return builder.toString();
    }
}
