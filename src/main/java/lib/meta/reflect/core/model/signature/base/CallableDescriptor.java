package lib.meta.reflect.core.model.signature.base;

/**
 * A declaration that can be called: a function or a property accessor.
 */
public interface CallableDescriptor {
}
