package sydator.while_.goto_.qtech.try_.ixdevia;

/**
 * A try statement.
 */
public class TryStatement extends Node {
}
