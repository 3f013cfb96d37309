package sydator.while_.goto_.qtech.try_.ixdevia;

/**
 * The else branch of an if statement.
 */
public class ElseBranch extends Node {
}
