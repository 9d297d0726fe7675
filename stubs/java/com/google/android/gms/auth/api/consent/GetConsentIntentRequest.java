/*
 * Stand-in for Google Play Services' GetConsentIntentRequest (sign-in service, not rebuilt): the
 * constructor, getters and field f GetConsentIntentRequestCreator uses; CREATOR is that creator.
 */
package com.google.android.gms.auth.api.consent;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.ScopeDetail;

import app.consent.parcel.GetConsentIntentRequestCreator;

public class GetConsentIntentRequest implements Parcelable {
    public static final Parcelable.Creator<GetConsentIntentRequest> CREATOR = new GetConsentIntentRequestCreator();

    private final int versionCode;
    private final String callingPackage;
    private final int callingUid;
    private final String callingAppPackageName;
    private final Account account;
    public final ScopeDetail[] f;
    private final boolean hasResolutionOnly;
    private final int service;

    public GetConsentIntentRequest(int versionCode, String callingPackage, int callingUid, String callingAppPackageName,
                                   Account account, ScopeDetail[] f, boolean hasResolutionOnly, int service) {
        this.versionCode = versionCode;
        this.callingPackage = callingPackage;
        this.callingUid = callingUid;
        this.callingAppPackageName = callingAppPackageName;
        this.account = account;
        this.f = f;
        this.hasResolutionOnly = hasResolutionOnly;
        this.service = service;
    }

    public int getVersionCode() { return versionCode; }
    public String getCallingPackage() { return callingPackage; }
    public int getCallingUid() { return callingUid; }
    public String zzlF() { return callingAppPackageName; }
    public Account getAccount() { return account; }
    public boolean zzlG() { return hasResolutionOnly; }
    public int zzlH() { return service; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { GetConsentIntentRequestCreator.writeToParcel(this, out, flags); }
}
