package core.app.common.event.user

/** Posted on the EventBus after a logout (LoginHelper.logout). */
class LogoutEvent
