/*
 * Stand-in for Google Play Services' FacebookSignInConfig (sign-in service, not rebuilt): the
 * constructor and getters FacebookSignInConfigCreator uses; CREATOR is that creator.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import auth.signin.parcel.FacebookSignInConfigCreator;

public class FacebookSignInConfig implements Parcelable {
    public static final Parcelable.Creator<FacebookSignInConfig> CREATOR = new FacebookSignInConfigCreator();

    public final int a;
    private final Intent intent;
    private final ArrayList<String> permissions;

    public FacebookSignInConfig(int a, Intent intent, ArrayList<String> permissions) {
        this.a = a;
        this.intent = intent;
        this.permissions = permissions;
    }

    public Intent zzlR() { return intent; }
    public List<String> zzlS() { return permissions; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { FacebookSignInConfigCreator.write(this, out, flags); }
}
