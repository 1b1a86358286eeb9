// Stand-in for the settings flags builder (unreachable here): the three flags SettingsFlags copies.
package app.tracking;

public class SettingsFlagsBuilder {
    public boolean analyticsEnabled;
    public boolean adsEnabled;
    public boolean personalizedAds;
}
