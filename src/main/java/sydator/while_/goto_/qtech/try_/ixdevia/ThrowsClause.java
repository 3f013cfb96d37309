package sydator.while_.goto_.qtech.try_.ixdevia;

/**
 * The throws clause of a method.
 */
public class ThrowsClause extends Node {
}
