// Stand-in for Firebase Analytics' consent settings builder (unreachable here): the three flags (analytics, ads,
// ad personalization) that SettingsFlags copies.
package app.tracking;

public class SettingsFlagsBuilder {
    public boolean analyticsEnabled;
    public boolean adsEnabled;
    public boolean personalizedAds;
}
