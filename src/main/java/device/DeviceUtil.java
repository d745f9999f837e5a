/*
 * Returns a random UUID made on the first call and saved under device_id; later calls read the
 * same value back for as long as the app's data is kept.
 */
package device;

import java.util.UUID;

import settings.SettingsUtil;

/**
 * The device id: made once, at first start, and kept in the settings store.
 */
public class DeviceUtil {

    public static String getDeviceId() {
        String id = SettingsUtil.prefs().getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            SettingsUtil.prefs().edit().putString("device_id", id).apply();
        }
        return id;
    }
}
