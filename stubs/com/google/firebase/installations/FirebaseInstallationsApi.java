// Stand-in for Firebase Installations' API (unreachable here), with its tasks as the merged d4.l.
package com.google.firebase.installations;

import d4.l;

public interface FirebaseInstallationsApi {
    l a();

    l getId();
}
