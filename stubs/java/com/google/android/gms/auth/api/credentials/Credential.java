/*
 * Stand-in for Google Play Services' Credential (sign-in service, not rebuilt): the constructor and
 * getters CredentialCreator uses; CREATOR is that creator.
 */
package com.google.android.gms.auth.api.credentials;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.credential.parcel.CredentialCreator;

public class Credential implements Parcelable {
    public static final Parcelable.Creator<Credential> CREATOR = new CredentialCreator();

    public final int a;
    private final String id;
    private final String name;
    private final Uri profilePictureUri;
    private final List<IdToken> idTokens;
    private final String password;
    private final String accountType;
    private final String generatedPassword;
    private final String generatedHintId;

    public Credential(int a, String id, String name, Uri profilePictureUri, List<IdToken> idTokens,
                      String password, String accountType, String generatedPassword, String generatedHintId) {
        this.a = a;
        this.id = id;
        this.name = name;
        this.profilePictureUri = profilePictureUri;
        this.idTokens = idTokens;
        this.password = password;
        this.accountType = accountType;
        this.generatedPassword = generatedPassword;
        this.generatedHintId = generatedHintId;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public Uri getProfilePictureUri() { return profilePictureUri; }
    public List<IdToken> getIdTokens() { return idTokens; }
    public String getPassword() { return password; }
    public String getAccountType() { return accountType; }
    public String getGeneratedPassword() { return generatedPassword; }
    public String zzlI() { return generatedHintId; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { CredentialCreator.writeToParcel(this, out, flags); }
}
