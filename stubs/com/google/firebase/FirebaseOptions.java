// Stand-in for Firebase core (com.google.firebase.FirebaseOptions): the ids an app is set up with.
// An app needs an application id.
package com.google.firebase;

/**
 * Holds only the application id, project id and API key; Firebase's FirebaseOptions also carries
 * the database URL, GCM sender id and storage bucket.
 */
public final class FirebaseOptions {

    private final String applicationId;
    private final String projectId;
    private final String apiKey;

    private FirebaseOptions(String applicationId, String projectId, String apiKey) {
        this.applicationId = applicationId;
        this.projectId = projectId;
        this.apiKey = apiKey;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public static final class Builder {

        private String applicationId;
        private String projectId;
        private String apiKey;

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public FirebaseOptions build() {
            if (applicationId == null || applicationId.trim().isEmpty()) {
                throw new IllegalStateException("ApplicationId must be set.");
            }
            return new FirebaseOptions(applicationId, projectId, apiKey);
        }
    }
}
