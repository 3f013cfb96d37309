package lib.meta.reflect.core.model.parameters;

/**
 * A value parameter of a callable, with its default value if it has one.
 */
public interface DefaultCase {
}
