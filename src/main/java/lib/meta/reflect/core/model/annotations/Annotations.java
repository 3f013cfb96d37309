package lib.meta.reflect.core.model.annotations;

/**
 * The annotations on a declaration.
 */
public interface Annotations {
}
