package app.deviceid;

public abstract class LazyValue<T> {
    public volatile T value;

    public abstract T create(Object... args);

    // Double-checked locking: the value is created once, on first request.
    public final T get(Object... args) {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    this.value = create(args);
                }
            }
        }
        return this.value;
    }
}
