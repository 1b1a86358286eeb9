// Stand-in for a Firebase (Remote-Config-like) fetcher, merged name f (unreachable here): the members e_2
// kind 26 reads.
package s6;

import com.google.firebase.installations.FirebaseInstallationsApi;

import java.util.concurrent.Executor;

public class f {
    public boolean b;
    public MetadataStore q;
    public Object p;
    public FirebaseInstallationsApi k;
    public Executor h;

    public boolean a() {
        return false;
    }

    public void h() {
    }

    public static class MetadataStore {
        public g_2 c() {
            return new g_2();
        }
    }
}
