package lib.meta.reflect.core.model.parameters;

/**
 * The receiver parameter of an extension callable.
 */
public interface ReceiverParameterDescriptor {
}
