package com.google.firebase.crashlytics.internal.common

/**
 * Firebase installation id (fid) and an optional auth token.
 */
internal data class FirebaseInstallationId(
    val fid: String?, val authToken: String?)
