package sydator.while_.goto_.qtech.try_.ixdevia;

/**
 * A catch clause of a try statement.
 */
public class CatchClause extends Node {
}
