/*
 * Immutable value of three boolean flags copied from a SettingsFlagsBuilder, with DEFAULT taken
 * from a fresh builder; equality and hashing both use all three flags, so equal objects hash
 * alike.
 */
package app.tracking;

public final class SettingsFlags {
    public static final SettingsFlags DEFAULT;
    public final boolean analyticsEnabled;
    public final boolean adsEnabled;
    public final boolean personalizedAds;

    static {
        SettingsFlagsBuilder builder = new SettingsFlagsBuilder();
        DEFAULT = new SettingsFlags(builder);
    }

    public SettingsFlags(SettingsFlagsBuilder builder) {
        this.analyticsEnabled = builder.analyticsEnabled;
        this.adsEnabled = builder.adsEnabled;
        this.personalizedAds = builder.personalizedAds;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SettingsFlags.class != o.getClass()) {
            return false;
        }
        SettingsFlags that = (SettingsFlags) o;
        return (this.analyticsEnabled == that.analyticsEnabled && this.adsEnabled == that.adsEnabled && this.personalizedAds == that.personalizedAds);
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 0 or 1 in a base-31 sum: analytics true, ads false and personalized
        // true give (31+0)*31+1 = 962.
        return (((this.analyticsEnabled ? 1 : 0) * 31) + (this.adsEnabled ? 1 : 0)) * 31 + (this.personalizedAds ? 1 : 0);
    }
}
