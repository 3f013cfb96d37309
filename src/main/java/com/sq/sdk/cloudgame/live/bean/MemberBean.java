package com.sq.sdk.cloudgame.live.bean;

/** One member of a shared cloud session, as the member list JSON gives it (Gson). */
public class MemberBean {
    private int id;
    private String uid;
    private String token;
    private boolean admin;
    private transient boolean newAdd;

    public int getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public boolean isAdmin() {
        return admin;
    }

    public boolean isNewAdd() {
        return newAdd;
    }

    public void setNewAdd(boolean newAdd) {
        this.newAdd = newAdd;
    }
}
