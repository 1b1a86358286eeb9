/*
 * Checked exception carrying a PlatformError. Its message is the error's message, and getError
 * returns the whole error object.
 */
package com.callaro.gppcore.bridge;

import androidx.annotation.NonNull;

public final class PlatformException extends Exception {

    private final PlatformError error;

    public PlatformException(@NonNull PlatformError error) {
        super(error.getMessage());
        this.error = error;
    }

    @NonNull
    public PlatformError getError() {
        return error;
    }
}
