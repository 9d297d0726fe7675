// Stand-in for the EZVIZ camera SDK's EZConstants (com.videogo): the playback rates a player accepts.
package com.videogo.openapi;

public class EZConstants {
    public enum EZPlaybackRate {
        EZ_PLAYBACK_RATE_1(1),
        EZ_PLAYBACK_RATE_2(2),
        EZ_PLAYBACK_RATE_4(4);

        public final int speed;

        EZPlaybackRate(int speed) {
            this.speed = speed;
        }
    }
}
