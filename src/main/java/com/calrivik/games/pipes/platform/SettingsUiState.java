/*
 * Holds the settings screen's state: whether colorblind mode is on, whether a reminder is enabled,
 * and the reminder's hour and minute. Two states are equal only when all four fields match, and
 * hashCode folds the same four fields in declaration order. Nothing here checks that the hour and
 * minute fall in a clock range.
 */
package com.calrivik.games.pipes.platform;

public final class SettingsUiState {
    public final boolean colorblind;
    public final boolean reminderEnabled;
    public final int reminderHour;
    public final int reminderMinute;

    public SettingsUiState(boolean colorblind, boolean reminderEnabled, int reminderHour, int reminderMinute) {
        this.colorblind = colorblind;
        this.reminderEnabled = reminderEnabled;
        this.reminderHour = reminderHour;
        this.reminderMinute = reminderMinute;
    }

    /**
     * Compares the fields in declaration order and returns false at the first mismatch; null fails
     * instanceof and gives false.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SettingsUiState)) {
            return false;
        } else {
            SettingsUiState state = (SettingsUiState)other;
            if (this.colorblind != state.colorblind) {
                return false;
            } else if (this.reminderEnabled != state.reminderEnabled) {
                return false;
            } else if (this.reminderHour != state.reminderHour) {
                return false;
            } else {
                return this.reminderMinute == state.reminderMinute;
            }
        }
    }

    /**
     * Folds the fields as ((c * 31 + r) * 31 + h) * 31 + m, where Boolean.hashCode gives 1231 for
     * true and 1237 for false; for example, false, false, 0, 0 gives 1237 * 31 + 1237 = 39584,
     * then 39584 * 31 = 1227104, then 1227104 * 31 = 38040224.
     */
    public int hashCode() {
        int result = Boolean.hashCode(this.colorblind);
        result = result * 31 + Boolean.hashCode(this.reminderEnabled);
        result = result * 31 + Integer.hashCode(this.reminderHour);
        return result * 31 + Integer.hashCode(this.reminderMinute);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SettingsUiState(colorblind=");
        builder.append(colorblind);
        builder.append(", reminderEnabled=");
        builder.append(reminderEnabled);
        builder.append(", reminderHour=");
        builder.append(reminderHour);
        builder.append(", reminderMinute=");
        builder.append(reminderMinute);
        builder.append(")");
        return builder.toString();
    }
}
