/*
 * Stand-in for Google Play Services' EmailSignInConfig (sign-in service, not rebuilt): the
 * constructor and getters EmailSignInConfigCreator uses; CREATOR is that creator.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import auth.signin.parcel.EmailSignInConfigCreator;

public class EmailSignInConfig implements Parcelable {
    public static final Parcelable.Creator<EmailSignInConfig> CREATOR = new EmailSignInConfigCreator();

    public final int a;
    private final Uri serverWidgetUrl;
    private final String modeQueryName;
    private final Uri tosUrl;

    public EmailSignInConfig(int a, Uri serverWidgetUrl, String modeQueryName, Uri tosUrl) {
        this.a = a;
        this.serverWidgetUrl = serverWidgetUrl;
        this.modeQueryName = modeQueryName;
        this.tosUrl = tosUrl;
    }

    public Uri zzlO() { return serverWidgetUrl; }
    public String zzlQ() { return modeQueryName; }
    public Uri zzlP() { return tosUrl; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { EmailSignInConfigCreator.write(this, out, flags); }
}
