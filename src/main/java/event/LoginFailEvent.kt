package event

/** Posted (EventBus) when the sign-in screen closes without a sign-in. */
class LoginFailEvent
