package lib.meta.reflect.core.model.signature.types;

/**
 * Replaces type parameters with type arguments.
 */
public interface TypeSubstitutor {
}
