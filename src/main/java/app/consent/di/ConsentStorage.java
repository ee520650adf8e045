/*
 * Opens a private SharedPreferences file on construction and copies its written_values string set
 * into a mutable HashSet. The in-memory set can then change without altering the set preferences
 * returned, which must not be modified. An absent key yields an empty set.
 */
package app.consent.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ConsentStorage {
    public final Application application;
    public final SharedPreferences preferences;
    public final Set<String> writtenValues;

    public ConsentStorage(Application application) {
        this.application = application;
        preferences = application.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", Context.MODE_PRIVATE);
        this.writtenValues = new HashSet(preferences.getStringSet("written_values", Collections.emptySet()));
    }
}
