package core.app.common.event.user

/** Posted on the EventBus once a login has finished (LoginHelper.onLoginSuccess). */
class LoginEvent
