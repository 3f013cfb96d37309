package com.dalsalor.yiyuan.main.web.jssdk;

/**
 * Makes the {@link Event} that handles a JS bridge action. An action is named after its event
 * class: "share" is {@link ShareEvent}, "gameDetail" is {@link GameDetailEvent}; an unknown
 * action gives null.
 */
public class EventManager {
    private static final EventManager INSTANCE = new EventManager();

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public Event createEvent(String action) {
        if (action == null) {
            return null;
        }
        switch (action) {
            case "account":
                return new AccountEvent();
            case "buyCoupon":
                return new BuyCouponEvent();
            case "gameDetail":
                return new GameDetailEvent();
            case "limit":
                return new LimitEvent();
            case "share":
                return new ShareEvent();
            case "topic":
                return new TopicEvent();
            case "user":
                return new UserEvent();
            case "verified":
                return new VerifiedEvent();
            case "vipWeb":
                return new VipWebEvent();
            default:
                return null;
        }
    }
}
