/*
 * Empty marker type, extended by SyncApiHandler and AsyncApiHandler so either one fits a single
 * registerApi overload.
 */
package com.callaro.gppcore.api;

public interface ApiHandler {}
