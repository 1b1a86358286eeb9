// Stand-in for Firebase Crashlytics' ApplicationExitInfo model (unreachable here).
package model;

public class ApplicationExitInfoStore {
}
