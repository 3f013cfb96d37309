package app.settings.store;

import app.settings.store.model.RecordConfig;

/**
 * Process-wide settings of the stream player; the record settings start empty (height 0), which
 * leaves pushing off until they are filled in.
 */
public final class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    private final RecordConfig recordInfo = new RecordConfig();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public RecordConfig getRecordInfo() {
        return recordInfo;
    }
}
