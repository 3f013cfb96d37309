package sydator.while_.goto_.qtech.try_.signature;

/**
 * A type as a descriptor names it.
 */
public interface KotlinType {
}
