/*
 * Stand-in for Google Play Services' CredentialRequest (sign-in service, not rebuilt): the
 * constructor and getters CredentialRequestCreator uses; CREATOR is that creator.
 */
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import app.credential.parcel.CredentialRequestCreator;

public class CredentialRequest implements Parcelable {
    public static final Parcelable.Creator<CredentialRequest> CREATOR = new CredentialRequestCreator();

    public final int a;
    private final boolean supportsPasswordLogin;
    private final String[] accountTypes;
    private final CredentialPickerConfig credentialPickerConfig;
    private final CredentialPickerConfig credentialHintPickerConfig;

    public CredentialRequest(int a, boolean supportsPasswordLogin, String[] accountTypes,
                             CredentialPickerConfig credentialPickerConfig, CredentialPickerConfig credentialHintPickerConfig) {
        this.a = a;
        this.supportsPasswordLogin = supportsPasswordLogin;
        this.accountTypes = accountTypes;
        this.credentialPickerConfig = credentialPickerConfig;
        this.credentialHintPickerConfig = credentialHintPickerConfig;
    }

    public boolean getSupportsPasswordLogin() { return supportsPasswordLogin; }
    public String[] getAccountTypes() { return accountTypes; }
    public CredentialPickerConfig getCredentialPickerConfig() { return credentialPickerConfig; }
    public CredentialPickerConfig getCredentialHintPickerConfig() { return credentialHintPickerConfig; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { CredentialRequestCreator.writeToParcel(this, out, flags); }
}
