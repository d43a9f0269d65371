/*
 * String names for storage: file names, a score key, the shared-preferences file name, and the
 * keys that hold launch, rating and enjoyment flags and counters.
 */
package com.garberia.lovetest.utils;

public class Constants {
    public static final String FILE_APPS ="APPS_BFF";
    public static final String SCORE ="score";
    public static final String FILE_HOME_APPS ="HOME_APPS_BFF";

    /**
     * Name of the preferences file that every preference getter and setter in Utility reads and
     * writes, so all the KEY_ values below live in this one store.
     */
    public static final String PREFERENCE_NAME = "com.garberia.bff";
    public static final String KEY_FIRST_LAUNCH = "first_launch";
    public static final String KEY_NUMBER_LAUNCH = "number_launch";
    public static final String KEY_RATED = "app_rated";
    public static final String KEY_NEVER_ASK_RATE = "never_ask_rate";
    public static final String KEY_RATE_LATER = "rate_later";
    /**
     * Utility keeps the count of games finished with success under this key, as an int.
     */
    public static final String KEY_NO_GAME_FINISHED = "complete_all_levels";
    public static final String KEY_NOT_ENJOYING_THANKS = "not_enjoying_thanks";
    public static final String KEY_ASK_IF_ENJOYING = "ask_if_enjoying";
    public static final String KEY_ASKED_TO_RATE_COUNT = "asked-to-rate-count";
}
