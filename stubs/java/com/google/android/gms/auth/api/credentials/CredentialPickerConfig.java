/*
 * Stand-in for Google Play Services' CredentialPickerConfig (sign-in service, not rebuilt): the
 * constructor and getters CredentialPickerConfigCreator uses; CREATOR is that creator.
 */
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import app.credential.parcel.CredentialPickerConfigCreator;

public class CredentialPickerConfig implements Parcelable {
    public static final Parcelable.Creator<CredentialPickerConfig> CREATOR = new CredentialPickerConfigCreator();

    public final int a;
    private final boolean showAddAccountButton;
    private final boolean showCancelButton;

    public CredentialPickerConfig(int a, boolean showAddAccountButton, boolean showCancelButton) {
        this.a = a;
        this.showAddAccountButton = showAddAccountButton;
        this.showCancelButton = showCancelButton;
    }

    public boolean shouldShowAddAccountButton() { return showAddAccountButton; }
    public boolean shouldShowCancelButton() { return showCancelButton; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { CredentialPickerConfigCreator.writeToParcel(this, out, flags); }
}
