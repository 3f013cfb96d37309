// Stand-in for the proprietary cloud-gaming SDK com.nbc.acsdk (native player, codecs, RTMP); plain behaviour, members as the callers use them.
package com.nbc.acsdk.core;

public class Slot {
    public int id;
    public String token;
    public String userId;
    public boolean admin;
    public int perm_control;
}
